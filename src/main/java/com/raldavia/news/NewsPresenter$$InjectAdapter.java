/*
 * Dagger binding that builds NewsPresenter objects and fills their injected fields. attach must
 * run first: it resolves bindings for the ServerAPI, AuthenticationManager and NetworkErrorHandler
 * fields and for the members of the Presenter superclass. get then creates an instance with the
 * no-argument constructor and hands it to injectMembers, which sets the three fields and
 * afterwards injects the superclass members.
 */
package com.raldavia.news;

import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class NewsPresenter$$InjectAdapter extends Binding<NewsPresenter>
    implements Provider<NewsPresenter>, MembersInjector<NewsPresenter> {
  private Binding<ServerAPI> api;
  private Binding<AuthenticationManager> auth;
  private Binding<NetworkErrorHandler> handler;
  private Binding<Presenter> supertype;

  /**
   * The false flag marks the binding as not a singleton, so each get call returns a new presenter.
   */
  public NewsPresenter$$InjectAdapter() {
    super("com.raldavia.news.NewsPresenter", "members/com.raldavia.news.NewsPresenter",
        false, NewsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    api = (Binding<ServerAPI>) linker.requestBinding("com.raldavia.network.ServerAPI",
        NewsPresenter.class, getClass().getClassLoader());
    auth = (Binding<AuthenticationManager>) linker.requestBinding("com.raldavia.network.AuthenticationManager",
        NewsPresenter.class, getClass().getClassLoader());
    handler = (Binding<NetworkErrorHandler>) linker.requestBinding("com.raldavia.network.NetworkErrorHandler",
        NewsPresenter.class, getClass().getClassLoader());
    // The members key asks only for injection of Presenter's fields, not for a way to construct a
    // Presenter.
    supertype = (Binding<Presenter>) linker.requestBinding("members/nucleus.presenter.Presenter",
        NewsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of bindings/providers for
   * this type according to the dependency graph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All four bindings are members dependencies; none is a get dependency because the constructor
    // takes no arguments.
    injectMembersBindings.add(api);
    injectMembersBindings.add(auth);
    injectMembersBindings.add(handler);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@literal @}Inject annotated fields, and any
   * {@literal @}Inject annotated methods.
   */
  @Override public NewsPresenter get() {
    NewsPresenter result = new NewsPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(NewsPresenter object) {
    object.api = api.get();
    object.auth = auth.get();
    object.handler = handler.get();
    supertype.injectMembers(object);
  }
}
