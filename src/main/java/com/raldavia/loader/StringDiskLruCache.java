package com.raldavia.loader;

import com.jakewharton.disklrucache.DiskLruCache;
import com.raldavia.base.App;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import pro.zenroto.toplib.log.ulog;

/**
 * Strings kept on disk in the app's cache folder. Each entry also keeps the time it was written;
 * an entry older than VALIDITY_MS is still returned but no longer valid.
 */
@Singleton
public class StringDiskLruCache {

    private static final long VALIDITY_MS = 60 * 60 * 1000;
    private static final long MAX_SIZE = 4 * 1024 * 1024;
    private static final int VALUE = 0;
    private static final int TIME = 1;

    private final DiskLruCache cache;

    @Inject
    public StringDiskLruCache(App app) {
        try {
            cache = DiskLruCache.open(new File(app.getCacheDir(), "strings"), 1, 2, MAX_SIZE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String get(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(key);
        if (snapshot == null)
            return null;
        try {
            return snapshot.getString(VALUE);
        } finally {
            snapshot.close();
        }
    }

    public boolean isValid(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(key);
        if (snapshot == null)
            return false;
        try {
            return System.currentTimeMillis() - Long.parseLong(snapshot.getString(TIME)) < VALIDITY_MS;
        } finally {
            snapshot.close();
        }
    }

    public void put(String key, String value) throws IOException {
        DiskLruCache.Editor editor = cache.edit(key);
        if (editor == null)
            return; // another edit of this key is in progress
        editor.set(VALUE, value);
        editor.set(TIME, Long.toString(System.currentTimeMillis()));
        editor.commit();
    }

    /**
     * A null key names no entry (a loader that keeps nothing on disk).
     */
    public void remove(String key) {
        if (key == null)
            return;
        try {
            cache.remove(key);
        } catch (IOException e) {
            ulog.printException(e);
        }
    }
}
