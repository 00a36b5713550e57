/*
 * Static helpers for view trees: forcing re-layout, deferred scrolling, fade animations,
 * visibility toggles, relative positions, and saving and restoring the visibility of every view
 * with an id. The fade helpers keep the running ViewPropertyAnimator in the view's
 * R.id.viewAnimation tag. Each fade or visibility change begins with clearAnimation, so a new
 * request cancels the one still running. Visibility is saved into a Bundle as two parallel lists
 * and restored by matching ids under a root view.
 */
package pro.zenroto.toplib.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import pro.zenroto.toplib.R;

public class ViewFn {

    public static final long FADE_OUT_DURATION = 300;
    public static final long FADE_IN_DURATION = 300;
    private static final String TREE_IDS_KEY = "tree_ids";
    private static final String TREE_VISIBILITY_KEY = "tree_visibility";

    /**
     * Children are requested before their parent, depth first.
     */
    public static void requestLayoutTree(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup)v;
            int count = g.getChildCount();
            for (int c = 0; c < count; c++) {
                requestLayoutTree(g.getChildAt(c));
            }
        }
        v.requestLayout();
    }

    public static void setScrollX(final View view, final int scrollX) {
        // re-layout the tree, then apply the scroll position twice after short delays
        view.postDelayed(new Runnable() {
            // Both runnables are posted to the view, so they run on its UI thread at least 10 ms
            // and 20 ms after the call.
            @Override
            public void run() {
                ViewFn.requestLayoutTree(view);
                view.setScrollX(scrollX);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setScrollX(scrollX);
                    }
                }, 10);
            }
        }, 10);
    }

    /**
     * Cancels both a view Animation and the tagged property animator, then clears the tag so a
     * later call finds nothing to cancel.
     */
    public static void clearAnimation(View view) {
        view.clearAnimation();

        ViewPropertyAnimator anim = (ViewPropertyAnimator)view.getTag(R.id.viewAnimation);
        if (anim != null) {
            anim.cancel();
            view.setTag(R.id.viewAnimation, null);
        }
    }

    /**
     * Only alpha goes to 0, over 300 ms; the view stays VISIBLE and still receives touches.
     */
    public static void fadeOut(View view) {
        clearAnimation(view);

        ViewPropertyAnimator anim = view.animate().alpha(0.0f).setDuration(FADE_OUT_DURATION);
        view.setTag(R.id.viewAnimation, anim);
        anim.start();
    }

    public static void fadeIn(View view) {
        clearAnimation(view);

        // A view already VISIBLE at alpha 1 is left alone. Otherwise alpha restarts from 0, so a
        // view stopped at 0.5 during a fade-out first jumps to 0 and then fades in over 300 ms.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() != 1.0f) {

            view.setVisibility(View.VISIBLE);

            view.setAlpha(0.0f);
            ViewPropertyAnimator anim = view.animate().alpha(1.0f).setDuration(FADE_IN_DURATION);
            view.setTag(R.id.viewAnimation, anim);
            anim.start();
        }
    }

    public static void unfade(View view) {
        clearAnimation(view);

        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Showing fades in, while hiding is immediate and uses invisibleMode (GONE by default). The
     * flag is returned so the call can sit inside a condition.
     */
    public static boolean animateViewVisibility(View view, boolean visible, int invisibleMode) {

        clearAnimation(view);
        if (visible) {
            ViewFn.fadeIn(view);
        }
        else {
            view.setVisibility(invisibleMode);
        }
        return visible;
    }

    public static boolean animateViewVisibility(View view, boolean visible) {

        return animateViewVisibility(view, visible, View.GONE);
    }

    private static boolean setViewVisibility(View view, boolean visible, int invisibleMode) {

        clearAnimation(view);
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
        else {
            view.setVisibility(invisibleMode);
        }
        return visible;
    }

    public static boolean setViewVisibility(View view, boolean visible) {

        return setViewVisibility(view, visible, View.GONE);
    }

    /**
     * Subtracts window coordinates: a view at (120, 300) under a root at (20, 100) yields left 100
     * and top 200. The AtomicIntegers serve as out-parameters.
     */
    public static void getRelativeLocation(View root, View view, AtomicInteger left,
                                           AtomicInteger top) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);

        left.set(location[0] - rootLocation[0]);
        top.set(location[1] - rootLocation[1]);
    }

    /**
     * Pre-order walk that records only views with an id, keeping each id and its visibility at the
     * same index.
     */
    private static void getTreeVisibility(View view, ArrayList<Integer> ids,
        ArrayList<Integer> visibility) {
        int id = view.getId();
        if (id != View.NO_ID) {
            ids.add(id);
            visibility.add(view.getVisibility());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int count = group.getChildCount();
            for (int c = 0; c < count; c++) {
                getTreeVisibility(group.getChildAt(c), ids, visibility);
            }
        }
    }

    public static void saveTreeVisibility(View root, Bundle outState) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ArrayList<Integer> visibility = new ArrayList<Integer>();
        getTreeVisibility(root, ids, visibility);
        outState.putIntegerArrayList(TREE_IDS_KEY, ids);
        outState.putIntegerArrayList(TREE_VISIBILITY_KEY, visibility);
    }

    public static void restoreTreeVisibility(View root, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ArrayList<Integer> ids = savedInstanceState.getIntegerArrayList(TREE_IDS_KEY);
            ArrayList<Integer> visibility =
                    savedInstanceState.getIntegerArrayList(TREE_VISIBILITY_KEY);

            if (ids != null && visibility != null) {
                // The shorter list bounds the loop, and any saved id missing from the tree is
                // skipped. When two views share an id, findViewById returns the same view for both
                // entries, so the later entry's visibility is the one that remains.
                int count = Math.min(ids.size(), visibility.size());
                for (int c = 0; c < count; c++) {
                    View view = root.findViewById(ids.get(c));
                    if (view != null) {
                        view.setVisibility(visibility.get(c));
                    }
                }
            }
        }
    }
}
