package com.raldavia.base;

import android.app.Application;
import android.util.Log;

import dagger.ObjectGraph;

import nucleus.presenter.Presenter;
import nucleus.view.PresenterProvider;

import pro.zenroto.toplib.DeleteOnEnter;
import pro.zenroto.toplib.log.FileLogProvider;
import pro.zenroto.toplib.log.ulog;

/**
 * Holds the object graph built from AppModule and the root presenter that every screen's presenter
 * is provided by. The host creates it before any activity.
 */
public class App extends Application implements PresenterProvider<Presenter> {

    private static App instance;

    private ObjectGraph graph;
    private final Presenter rootPresenter = new Presenter();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // ulog keeps its providers in static fields, so they are reset before this app's log file
        // is added.
        ulog.reset();
        ulog.addProvider(new FileLogProvider(this));
        ulog.setLevel(Log.DEBUG);

        graph = ObjectGraph.create(new AppModule(this));
        graph.inject(this);

        // Files queued on an earlier run (a downloaded update) are removed on this start.
        DeleteOnEnter.onEnter(this);
    }

    /**
     * Fills the @Inject members of target from the app's graph.
     */
    public static void inject(Object target) {
        instance.graph.inject(target);
    }

    @Override
    public Presenter getPresenter() {
        return rootPresenter;
    }
}
