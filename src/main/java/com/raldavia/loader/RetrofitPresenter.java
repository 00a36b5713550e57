package com.raldavia.loader;

import android.os.Bundle;

import com.raldavia.base.App;

import nucleus.presenter.Presenter;
import nucleus.presenter.broker.LoaderBroker;

/**
 * Presenter of a view that shows one RetrofitLoader's data: it requests a load when created and
 * publishes the loader's data, null until it has loaded, whenever the view is taken or the data
 * changes.
 */
public abstract class RetrofitPresenter<V extends SimpleLoaderTarget<T>, T> extends Presenter<V> {

    protected abstract RetrofitLoader<T> getLoader();

    @Override
    protected void onCreate(Bundle savedState) {
        App.inject(this);
        addViewBroker(new LoaderBroker<V>(getLoader()) {
            @Override
            protected void onPresent(V target) {
                target.publish(getLoader().getData());
            }
        });
        getLoader().requestLoad();
    }
}
