/*
 * Replaces a collection's contents with count references to one object and returns it.
 */
package pro.zenroto.toplib;

import java.util.Collection;

public class CollectionsFn {

	public static <T> Collection<T> fill(Collection<T> collection, T object, int count) {
		collection.clear();
		for (int i = 0; i < count; i++) {
			collection.add(object);
		}
		return collection;
	}
}
