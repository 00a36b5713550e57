/*
 * A RelativeLayout that traces its construction and its measure, layout, attach, detach, size and
 * state-saving callbacks at verbose level. Everything is passed through to RelativeLayout
 * unchanged. Each callback makes the super call and the verbose check, and it formats and sends a
 * message only when the check passes. When verbose logging is off, tracing costs one comparison
 * per callback. The separate constructor messages show which inflation path created the view.
 */
package pro.zenroto.toplib.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import pro.zenroto.toplib.log.ulog;

public class LogRelativeLayout extends RelativeLayout {

    public LogRelativeLayout(Context context) {
        super(context);
        if (ulog.verbose()) {
            ulog.println(getClass(), "constructor 1");
        }
    }

    public LogRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (ulog.verbose()) {
            ulog.println(getClass(), "constructor 2");
        }
    }

    public LogRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (ulog.verbose()) {
            ulog.println(getClass(), "constructor 3");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ulog.verbose()) {
            // MeasureSpec.toString renders each spec's mode together with its size in pixels.
            ulog.println(getClass(), "onMeasure %s, %s", View.MeasureSpec.toString(widthMeasureSpec),
                    View.MeasureSpec.toString(heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // changed is true when this pass gave the view a new size or position.
        if (ulog.verbose()) {
            ulog.println(getClass(), "onLayout, changed: %b, left: %d, top: %d, right: %d, bottom: %d",
                    changed, l, t, r, b);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (ulog.verbose()) {
            ulog.println(getClass(), "onFinishInflate");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (ulog.verbose()) {
            ulog.println(getClass(), "onDetachedFromWindow");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (ulog.verbose()) {
            ulog.println(getClass(), "onAttachedToWindow");
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Logged before super, so the message comes before any saving done by RelativeLayout; the
        // same holds for restoring below.
        if (ulog.verbose()) {
            ulog.println(getClass(), "onSaveInstanceState");
        }
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (ulog.verbose()) {
            ulog.println(getClass(), "onRestoreInstanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (ulog.verbose()) {
            // Only the event is logged; the new and old sizes are not.
            ulog.println(getClass(), "onSizeChanged");
        }
    }
}
