/*
 * Registered in place of a pre-draw listener, it forwards each callback to that listener through a
 * weak reference, so the view tree observer does not keep the listener reachable. Once the
 * listener has been collected, the delegate unregisters itself and lets the frame draw.
 */
package pro.zenroto.toplib.view;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class OnPreDrawWeakDelegate implements ViewTreeObserver.OnPreDrawListener {

    View view;
    WeakReference<ViewTreeObserver.OnPreDrawListener> ref;

    public OnPreDrawWeakDelegate(View view, ViewTreeObserver.OnPreDrawListener listener) {
        this.view = view;
        this.ref = new WeakReference<ViewTreeObserver.OnPreDrawListener>(listener);
    }

    @Override
    public boolean onPreDraw() {
        ViewTreeObserver.OnPreDrawListener listener = ref.get();
        if (listener == null) {
            // listener was collected, unregister this delegate
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            view = null;
            return true;
        }
        return listener.onPreDraw();
    }
}
