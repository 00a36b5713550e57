/*
 * Links InfoActivity to the shared PagesLoader: once injected, it adds a broker that passes the
 * loader's data to publish, then asks the loader to load.
 */
package com.raldavia.info;

import android.os.Bundle;

import com.raldavia.base.App;

import javax.inject.Inject;

import nucleus.presenter.Presenter;
import nucleus.presenter.broker.LoaderBroker;

public class PagesPresenter extends Presenter<InfoActivity> {
	@Inject
	PagesLoader pagesLoader;

	@Override
	protected void onCreate(Bundle b) {
		App.inject(this);
		addViewBroker(new LoaderBroker<InfoActivity>(pagesLoader) {
			@Override
			protected void onPresent(InfoActivity target) {
				target.publish(pagesLoader.getData());
			}
		});
		pagesLoader.requestLoad();
	}
}
