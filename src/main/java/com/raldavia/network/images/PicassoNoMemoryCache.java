/*
 * Picasso memory cache that stores nothing: get always misses, set drops the bitmap and both sizes
 * report zero, so no bitmap is reused from memory.
 */
package com.raldavia.network.images;

import android.graphics.Bitmap;

import com.squareup.picasso.Cache;

public class PicassoNoMemoryCache implements Cache {

	@Override
	public Bitmap get(String key) {
		return null;
	}

	@Override
	public void set(String key, Bitmap bitmap) {

	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public int maxSize() {
		return 0;
	}

	@Override
	public void clear() {

	}
}
