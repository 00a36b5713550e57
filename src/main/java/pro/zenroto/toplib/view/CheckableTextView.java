/*
 * Keeps a checked flag on a TextView and feeds it into the drawable state, so state lists keyed on
 * state_checked redraw when it changes. setChecked is the one place that changes the flag, and it
 * refreshes drawables only on a real change. performClick toggles first when toggleOnClick is set,
 * then runs normal click handling. init reads that setting once, at construction.
 */
package pro.zenroto.toplib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import pro.zenroto.toplib.R;

/**
 * TextView with a checked state that its drawables can show through state_checked. A click
 * toggles it before the click listener runs, unless the layout sets app:clickable to false.
 */
public class CheckableTextView extends TextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;
    private boolean toggleOnClick = true;

    /**
     * Built from code without attributes, so init is skipped and toggleOnClick keeps its default
     * of true.
     */
    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // With defStyle as the default style attribute, a missing clickable attribute yields true
        // below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckableTextView, defStyle, 0);
        toggleOnClick = a.getBoolean(R.styleable.CheckableTextView_clickable, true);
        a.recycle();
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means the click listener already sees the new state:
        // an unchecked view reports isChecked() true inside onClick.
        if (toggleOnClick)
            toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // refreshDrawableState calls onCreateDrawableState again, which is where the new flag
            // is read.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One slot is reserved beyond the caller's extraSpace, so mergeDrawableStates has room to
        // add state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked)
            mergeDrawableStates(state, CHECKED_STATE_SET);
        return state;
    }
}
