package com.raldavia.network;

import java.lang.ref.WeakReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds the callback weakly, so a pending request does not keep it alive. Once it is collected,
 * results are dropped.
 */
public class RetrofitWeakDelegate<T> implements Callback<T> {

    WeakReference<Callback<T>> ref;

    public RetrofitWeakDelegate(Callback<T> target) {
        ref = new WeakReference<Callback<T>>(target);
    }

    @Override
    public void success(T t, Response response) {
        Callback<T> target = ref.get();
        if (target != null)
            target.success(t, response);
    }

    @Override
    public void failure(RetrofitError error) {
        Callback<T> target = ref.get();
        if (target != null)
            target.failure(error);
    }
}
