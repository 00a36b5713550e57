/*
 * A drawable that paints nothing and reports its constructor and each framework callback at debug
 * level. The log shows when, and with what arguments, a host view sizes, draws, tints or queries
 * it. Only setBounds keeps the base behaviour, so the bounds reported are also the ones stored.
 */
package pro.zenroto.toplib.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import pro.zenroto.toplib.log.ulog;

public class LoggingDrawable extends Drawable {

    public LoggingDrawable() {
        if (ulog.debug()) {
            ulog.println(getClass(), "constructor");
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        if (ulog.debug()) {
            ulog.println(getClass(), "setBounds, left: %d, top: %d, right: %d, bottom: %d",
                    left, top, right, bottom);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (ulog.debug()) {
            ulog.println(getClass(), "draw, width: %d, height: %d", canvas.getWidth(), canvas.getHeight());
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (ulog.debug()) {
            ulog.println(getClass(), "setAlpha, alpha: %d", alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (ulog.debug()) {
            ulog.println(getClass(), "setColorFilter");
        }
    }

    @Override
    public int getOpacity() {
        if (ulog.debug()) {
            ulog.println(getClass(), "getOpacity");
        }
        // Reporting TRANSPARENT matches drawing nothing, so views behind it are not treated as
        // covered.
        return PixelFormat.TRANSPARENT;
    }
}
