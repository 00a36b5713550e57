/*
 * A RelativeLayout that measures itself at exactly the limited width when its parent offers more
 * than the limit or leaves the width unconstrained. Limiting applies only once both values have
 * been set from layout attributes. In every other case the parent's width spec passes through
 * unchanged.
 */
package pro.zenroto.toplib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import pro.zenroto.toplib.R;

public class WidthLimitingLayout extends RelativeLayout {

    int layout_limit;
    int layout_limited_width;

    /**
     * Built without attributes, both values stay 0, so no limiting happens.
     */
    public WidthLimitingLayout(Context context) {
        super(context);
    }

    public WidthLimitingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttributes(context, attrs, 0);
    }

    public WidthLimitingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        processAttributes(context, attrs, defStyle);
    }

    private void processAttributes(Context context, AttributeSet attrs, int defStyle) {

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.WidthLimitingLayout, defStyle, 0);

        // A value of 0 means unset and disables limiting.
        layout_limit = a.getDimensionPixelSize(R.styleable.WidthLimitingLayout_layout_limit, 0);
        layout_limited_width = a.getDimensionPixelSize(R.styleable.WidthLimitingLayout_layout_limited_width, 0);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // force the limited width when the available width exceeds the limit or is unspecified
        if (layout_limit != 0 && layout_limited_width != 0) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);

            // For a limit of 600 px and a limited width of 480 px, an offer of 720 becomes EXACTLY
            // 480, an offer of 500 passes through, and UNSPECIFIED becomes EXACTLY 480.
            if (size > layout_limit || mode == View.MeasureSpec.UNSPECIFIED) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(layout_limited_width,
                        View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
