/*
 * Presenter for ActionsActivity whose only own part is handing its injected ActionsLoader to
 * RetrofitPresenter through getLoader.
 */
package com.raldavia.actions;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.loader.RetrofitPresenter;
import com.raldavia.network.ServerAPI.ActionsResponse;

import javax.inject.Inject;

/**
 * Handles loading asynchronous data for a view.
 */
public class ActionsPresenter extends RetrofitPresenter<ActionsActivity, ActionsResponse> {
  @Inject ActionsLoader loader;

  @Override protected RetrofitLoader<ActionsResponse> getLoader() {
    return loader;
  }
}
