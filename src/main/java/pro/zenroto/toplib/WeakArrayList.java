/*
 * List of weak references: getWeak yields null after collection, and clearWeak drops such entries,
 * walking backward so removals keep unvisited indices.
 */
package pro.zenroto.toplib;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WeakArrayList<T> extends ArrayList<WeakReference<T>> {

    public void clearWeak() {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i).get() == null) remove(i);
        }
    }

    public void addWeak(T t) {
        add(new WeakReference<T>(t));
    }

    public T getWeak(int index) {
        return get(index).get();
    }
}
