package com.raldavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip of items that an adapter supplies. Its one child is the row that holds them.
 */
public class BarrelView extends HorizontalScrollView {

    private LinearLayout container;

    public BarrelView(Context context) {
        super(context);
        init(context);
    }

    public BarrelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarrelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the adapter's items, reusing the views already shown, and scrolls so that the item at
     * position, moved by offset items, is at the left edge.
     */
    public void publish(final int position, final float offset, BarrelAdapter adapter) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < container.getChildCount() ? container.getChildAt(i) : null;
            View view = adapter.getView(i, old, container);
            if (view != old) {
                if (old != null)
                    container.removeViewAt(i);
                container.addView(view, i);
            }
        }
        while (container.getChildCount() > count)
            container.removeViewAt(count);

        post(new Runnable() {
            @Override
            public void run() {
                View first = container.getChildAt(position);
                if (first != null)
                    scrollTo((int) (first.getLeft() + offset * first.getWidth()), 0);
            }
        });
    }
}
