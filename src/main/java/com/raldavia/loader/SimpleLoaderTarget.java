package com.raldavia.loader;

/**
 * A view that shows one loader's data; null means there is nothing to show yet.
 */
public interface SimpleLoaderTarget<T> {
    void publish(T content);
}
