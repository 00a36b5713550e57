/*
 * Presenter that injects itself, then registers a broker that hands the bonus response to the view
 * once the BonusLoader has finished, and asks the loader to load.
 */
package com.raldavia.registration;

import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.network.ServerAPI;

import javax.inject.Inject;

import nucleus.presenter.Presenter;
import nucleus.presenter.broker.LoaderBroker;

public class BonusSelectionPresenter extends Presenter<BonusSelectionView> {

    @Inject
    BonusLoader bonusLoader;

    @Override
    protected void onCreate(Bundle savedState) {
        App.inject(this);

        addViewBroker(new LoaderBroker<BonusSelectionView>(bonusLoader) {
            @Override
            protected void onPresent(BonusSelectionView view) {
                // Until loading completes the view receives null, which publishBonuses treats as
                // no data to show.
                ServerAPI.GetBonusesResponse bonuses = isLoadingComplete() ? getData(bonusLoader) : null;
                view.publishBonuses(bonuses);
            }
        });

        bonusLoader.requestLoad();
    }
}
