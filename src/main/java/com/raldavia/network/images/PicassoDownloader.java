package com.raldavia.network.images;

import com.raldavia.base.App;
import com.raldavia.network.ServerAPI;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PicassoDownloader {

	App app;
	String endpoint = ServerAPI.IMAGES_ROOT;

	private Picasso picasso;

	@Inject
	public PicassoDownloader(App app, OkHttpDownloader downloader) {
		Picasso.Builder builder = new Picasso.Builder(app);

		// With a null downloader, Picasso keeps its own default.
		if (downloader != null)
			builder.downloader(downloader);

		picasso = builder.build();
	}
	/**
	 * Plain concatenation with no separator, so the path must begin with "/", e.g. "/img/a.png"
	 * becomes IMAGES_ROOT + "/img/a.png".
	 */
	public RequestCreator load(String path) {
		return picasso.load(endpoint + path);
	}
}
