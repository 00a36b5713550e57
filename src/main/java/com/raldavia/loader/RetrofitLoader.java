package com.raldavia.loader;

import com.raldavia.data.CachingLoader;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import java.lang.reflect.Type;

import javax.inject.Inject;

import pro.zenroto.toplib.log.ulog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * CachingLoader that loads through ServerAPI: a subclass's forceLoad passes this loader as the
 * request's callback. Data that belongs to the signed-in user is dropped when the user changes.
 */
public abstract class RetrofitLoader<T> extends CachingLoader<T> implements Callback<T>, AuthenticationManager.Callback {

    @Inject
    protected ServerAPI api;
    @Inject
    protected AuthenticationManager auth;

    public RetrofitLoader(Type type, MembersInjector injector) {
        super(type, injector);
        // auth is set: CachingLoader's constructor injected the members.
        auth.addStateListener(this);
    }

    @Override
    public void success(T result, Response response) {
        updateFromResponse(result, response);
        onLoadComplete();
    }

    @Override
    public void failure(RetrofitError error) {
        if (ulog.error())
            ulog.println(getClass(), "load failed: %s", error.getMessage());
        onLoadComplete();
    }

    /**
     * Stores result with the JSON it was read from, which the RestAdapter keeps in memory as it
     * logs every body; a body that is not kept is written again from result.
     */
    public void updateFromResponse(T result, Response response) {
        String json = response != null && response.getBody() instanceof TypedByteArray
                ? new String(((TypedByteArray) response.getBody()).getBytes(), java.nio.charset.Charset.forName("UTF-8"))
                : gson.toJson(result);
        updateFromJson(result, json);
    }

    @Override
    public void onAuthStateChanged(boolean authenticated) {
        invalidate();
    }
}
