/*
 * Keeps a load result in memory and in a string disk cache, so receivers can get stored data
 * before or instead of a fresh load. The constructor injects the cache and Gson, then reads and
 * parses any stored JSON. Subclasses implement forceLoad and hand results to updateFromJson, which
 * stores and publishes them. They must also call onLoadComplete, because the loading flag blocks
 * every later forceLoad until it is cleared. isCacheValid decides whether data served from the
 * cache also triggers a background reload.
 */
package com.raldavia.data;

import com.google.gson.Gson;
import com.raldavia.loader.StringDiskLruCache;

import dagger.MembersInjector;

import java.lang.reflect.Type;

import javax.inject.Inject;

import nucleus.model.Loader;

import pro.zenroto.toplib.log.ulog;

public abstract class CachingLoader<ResultType> extends Loader<ResultType> {

    /**
     * The flags are bit masks and can be combined. For example, flags 5 with stale cached data
     * delivers the data, starts one reload, and the UPDATE branch then skips because loading is
     * already true.
     */
    public static final int GET_CACHE_OR_LOAD = 1;
    public static final int UPDATE = 4;

    @Inject
    protected StringDiskLruCache cache;
    @Inject
    protected Gson gson;

    /**
     * Stays null until loadCache or updateFromJson sets it, and invalidate resets it to null.
     */
    private ResultType data;
    /**
     * Set just before forceLoad and cleared only by onLoadComplete.
     */
    private boolean loading;
    private Type type;
    /**
     * False when there is no cache entry or the cache reports the entry as not valid.
     */
    private boolean isCacheValid;

    /**
     * Injection has to come before loadCache, which reads both the cache and gson; type must be
     * set first because Gson parses into it.
     */
    public CachingLoader(Type type, MembersInjector injector) {
        this.type = type;
        injector.injectMembers(this);
        loadCache();
    }

    public ResultType getData() {
        return data;
    }

    public void register(Receiver<ResultType> receiver, int flags) {
        register(receiver);
        if ((flags & GET_CACHE_OR_LOAD) != 0) {
            // With no data, requestLoad starts a load. Otherwise this receiver gets the cached
            // data at once, and a reload runs only when that data is stale.
            if (data == null) {
                requestLoad();
            } else {
                receiver.onLoadComplete(this, data);
                if (!isCacheValid)
                    reload();
            }
        }
        // Fetches fresh data even while data is present; a load already running is not repeated.
        if ((flags & UPDATE) != 0)
            reload();
    }

    public void requestLoad() {
        ResultType cachedData = getData();
        // Present data goes to every registered receiver, not only the caller.
        if (cachedData != null)
            notifyReceivers(cachedData);
        else {
            if (!loading) {
                loading = true;
                forceLoad();
            }
        }
    }

    public void reload() {
        if (!loading) {
            loading = true;
            forceLoad();
        }
    }

    protected abstract void forceLoad();

    protected void onLoadComplete() {
        loading = false;
    }

    /**
     * A null key skips the cache. A failure in the cache or in Gson is logged and leaves data
     * null, so the first register starts a load.
     */
    private void loadCache() {
        try {
            String key = getCacheKey();
            if (key != null) {
                String s = cache.get(key);
                if (s == null)
                    isCacheValid = false;
                else {
                    isCacheValid = cache.isValid(key);
                    data = gson.fromJson(s, type);
                }
            }
        } catch (Exception e) {
            ulog.printException(e);
        }
    }

    public void invalidate() {
        cache.remove(getCacheKey());
        data = null;
        isCacheValid = false;
    }

    /**
     * The in-memory data is set before the disk write, so receivers still get the result if the
     * write fails. json must parse back into type for the next loadCache to work.
     */
    public void updateFromJson(ResultType result, String json) {
        data = result;
        isCacheValid = true;
        try {
            String key = getCacheKey();
            if (key != null)
                cache.put(key, json);
        } catch (Exception e) {
            ulog.printException(e);
        }
        notifyReceivers(result);
    }

    /**
     * Defaults to the lower-cased simple class name, for example GamesLoader becomes
     * "gamesloader", so classes with the same simple name share one entry.
     */
    protected String getCacheKey() {
        return this.getClass().getSimpleName().toLowerCase();
    }
}
