/*
 * Walks a view tree and adds up the memory held by bitmaps shown in backgrounds and ImageView
 * drawables. Each bitmap is logged at debug level with its byte size, dimensions and a dotted path
 * to its view. report(View) resets the running total, descends through reportView and the private
 * report overload, and logs the total at the end. Layer drawables are opened layer by layer, and
 * state-list drawables contribute only their current state.
 */
package pro.zenroto.toplib.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;


import pro.zenroto.toplib.log.ulog;

public class BitmapDrawableReporter {

    Resources res;
    /**
     * Holds the byte count summed over one report(View) run; it is added to even when debug
     * logging is off.
     */
    int total;

    public BitmapDrawableReporter(Resources res) {
        this.res = res;
    }


    private String getViewName(View view) {
        String id = "(" + getViewId(view) + ")";
        // With no id, the string is "()" (length 2) and is dropped, giving "ImageView"; with an id
        // the result is "ImageView(icon)".
        return view.getClass().getSimpleName() + (id.length() == 2 ? "" : id);
    }

    private String getViewId(View view) {
        int id = view.getId();
        return id == View.NO_ID ? "" : res.getResourceEntryName(id);
    }

    private String getViewPath(View view) {
        ViewParent vp = view.getParent();
        // Recurses up the parents and stops below the activity content view or at a non-View
        // parent, so a button inside a LinearLayout placed in content reads
        // "LinearLayout.Button(ok)".
        return vp instanceof View && ((View)vp).getId() != android.R.id.content
                ? (getViewPath((View)vp) + "." + getViewName(view))
                : getViewName(view);
    }

    private void report(View view, Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable)drawable;
            int width = 0;
            int height = 0;
            int size = 0;

            // A drawable without a bitmap is logged with zeros.
            Bitmap b = bd.getBitmap();
            if (b != null) {
                width = b.getWidth();
                height = b.getHeight();
                size = b.getByteCount();
            }

            if (ulog.debug()) {
                ulog.println(getClass(), "BitmapDrawable - %,d (%s), width: %d, height: %d, view: %s", size
                        , getViewId(view), width, height, getViewPath(view));
            }

            total += size;
        }
        else
        if (drawable instanceof LayerDrawable) {
            LayerDrawable l = (LayerDrawable)drawable;
            int count = l.getNumberOfLayers();
            for (int c = 0; c < count; c++) {
                report(view, l.getDrawable(c));
            }
        }
        else
        if (drawable instanceof StateListDrawable) {
            StateListDrawable sld = (StateListDrawable)drawable;
            report(view, sld.getCurrent());
        }
    }

    private void reportView(View view) {
        report(view, view.getBackground());
        // A null background or drawable matches no branch in report and is skipped; an ImageView's
        // children are not searched.
        if (view instanceof ImageView) {
            report(view, ((ImageView)view).getDrawable());
        }
        else
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup)view;
            int count = g.getChildCount();
            for (int c = 0; c < count; c++) {
                reportView(g.getChildAt(c));
            }
        }
    }

    public void report(View view) {
        total = 0;
        reportView(view);
        if (ulog.debug()) {
            ulog.println(getClass(), "report, total: %,d", total);
        }
    }
}
