/*
 * Dagger binding that builds PicassoDownloader: attach looks up the bindings for App and
 * OkHttpDownloader, getDependencies reports both to the graph, and get passes their values to the
 * constructor, so attach must run before get.
 */
package com.raldavia.network.images;

import com.raldavia.base.App;
import com.squareup.picasso.OkHttpDownloader;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides a binding for {@link com.raldavia.network.images.PicassoDownloader}.
 */
public final class PicassoDownloader$$InjectAdapter extends Binding<PicassoDownloader> implements Provider<PicassoDownloader> {
	private Binding<App> app;
	private Binding<OkHttpDownloader> downloader;

	public PicassoDownloader$$InjectAdapter() {
		// true marks the binding as a singleton, matching @Singleton on the class; the first
		// string is the provider key and the second the members-injection key.
		super("com.raldavia.network.images.PicassoDownloader", "members/com.raldavia.network.images.PicassoDownloader", true, PicassoDownloader.class);
	}

	@Override public void attach(Linker linker) {
		app = (Binding<App>) linker.requestBinding(
				"com.raldavia.base.App", PicassoDownloader.class, getClass().getClassLoader());
		downloader = (Binding<OkHttpDownloader>) linker.requestBinding(
				"com.squareup.picasso.OkHttpDownloader", PicassoDownloader.class, getClass().getClassLoader());
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(app);
		getBindings.add(downloader);
	}

	@Override public PicassoDownloader get() {
		PicassoDownloader result = new PicassoDownloader(app.get(), downloader.get());
		return result;
	}
}
