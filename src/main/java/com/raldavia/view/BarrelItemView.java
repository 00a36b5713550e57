/*
 * A FrameLayout with no behaviour of its own; the three constructors let it be built in code or
 * inflated from XML, with or without a default style.
 */
package com.raldavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of one item of a BarrelView.
 */
public class BarrelItemView extends FrameLayout {

    public BarrelItemView(Context context) {
        super(context);
    }

    public BarrelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrelItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
