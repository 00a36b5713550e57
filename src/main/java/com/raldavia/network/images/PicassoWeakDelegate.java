/*
 * Forwards Picasso success and error callbacks to a weakly held callback, so a pending load does
 * not keep it reachable; once it is collected, both calls do nothing.
 */
package com.raldavia.network.images;

import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

public class PicassoWeakDelegate implements Callback {

	WeakReference<Callback> ref;

	public PicassoWeakDelegate(Callback sub) {
		ref = new WeakReference<>(sub);
	}

	@Override
	public void onSuccess() {

		Callback sub = ref.get();

		if (sub != null)
			sub.onSuccess();
	}

	@Override
	public void onError() {

		Callback sub = ref.get();

		if (sub != null)
			sub.onError();
	}


}
