/*
 * Shows the signup bonuses delivered by its presenter as tappable tiles and draws a selection
 * marker over the chosen one. publishBonuses inflates one tile per bonus, tagged with its Bonus; a
 * click stores that bonus's id in selectedBonusId, which Icepick saves and restores. A
 * SelectionTracer, created through setSelection, finds the tile whose tag id matches and moves the
 * marker onto it on every pre-draw. Injection and view binding happen on attach, so picasso and
 * bonuses are null before then.
 */
package com.raldavia.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.network.ServerAPI;
import com.squareup.picasso.Picasso;

import icepick.Icepick;
import icepick.Icicle;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;
import nucleus.view.NucleusLayout;

import pro.zenroto.toplib.view.ViewFn;

public class BonusSelectionView extends NucleusLayout<BonusSelectionPresenter> {

    @Inject
    Picasso picasso;

    @InjectView(R.id.bonuses)
    ViewGroup bonuses;

    @Icicle
    String selectedBonusId;

    SelectionTracer selectionTracer;

    public String getSelectedBonusId() {
        return selectedBonusId;
    }

    public BonusSelectionView(Context context) {
        super(context);
    }

    public BonusSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BonusSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelection(RelativeLayout rootRelativeLayout, View bonusSelection) {
        selectionTracer = new SelectionTracer(rootRelativeLayout, bonusSelection);
    }

    @Override
    protected PresenterCreator<BonusSelectionPresenter> getPresenterCreator() {
        return new PresenterCreator<BonusSelectionPresenter>() {
            @Override
            public BonusSelectionPresenter createPresenter() {
                return new BonusSelectionPresenter();
            }
        };
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Icepick first takes out selectedBonusId and returns the nested parent state, which the
        // superclass then restores; saving wraps in the reverse order.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    /**
     * Reads the Bonus stored as the tile's tag in publishBonuses, records its id, and moves the
     * marker at once instead of waiting for the next pre-draw.
     */
    View.OnClickListener onBonusClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            ServerAPI.GetBonusesResponse.Bonus bonus = (ServerAPI.GetBonusesResponse.Bonus) view.getTag();
            selectedBonusId = bonus.id;
            selectionTracer.update();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        // In the layout editor only the superclass attach runs; injection and ButterKnife binding
        // are skipped.
        if (!isInEditMode()) {
            App.inject(this);
            ButterKnife.inject(this);
        }

        super.onAttachedToWindow();
        // Places the marker once now, then registers the tracer so it is re-placed before every
        // frame; invalidate requests a frame so the pre-draw callback fires.
        if (!isInEditMode() && selectionTracer != null) {
            selectionTracer.update();
            getViewTreeObserver().addOnPreDrawListener(selectionTracer);
            invalidate();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(selectionTracer);
    }

    public void publishBonuses(ServerAPI.GetBonusesResponse data) {
        boolean dataIsValid = data != null && data.signup_bonuses != null;

        // Old tiles are cleared and rebuilt only when ViewFn.animateViewVisibility returns true
        // for this data.
        if (ViewFn.animateViewVisibility(this, dataIsValid)) {
            bonuses.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            for (ServerAPI.GetBonusesResponse.Bonus bonus : data.signup_bonuses) {
                View view = inflater.inflate(R.layout.item_bonus, bonuses, false);
                // onBonusClick and SelectionTracer.update read this tag back to match tiles
                // against selectedBonusId.
                view.setTag(bonus);
                view.setOnClickListener(onBonusClick);
                ImageView image = ButterKnife.findById(view, R.id.imageView);
                picasso.load("https://server.example" + bonus.icon).into(image);
                bonuses.addView(view);
            }

            // The old tiles were replaced, so the marker is re-placed over the new tile for the
            // saved id, for example after a state restore.
            if (selectionTracer != null) {
                selectionTracer.update();
            }
        }
    }

    private class SelectionTracer implements ViewTreeObserver.OnPreDrawListener {

        RelativeLayout rootRelativeLayout;
        View bonusSelection;
        View red;

        public SelectionTracer(RelativeLayout rootRelativeLayout, View bonusSelection) {
            this.rootRelativeLayout = rootRelativeLayout;
            this.bonusSelection = bonusSelection;
            // Requires the view's context to be an Activity; any other context makes this cast
            // throw ClassCastException.
            red = ((Activity) getContext()).findViewById(R.id.red);
        }

        @Override
        public boolean onPreDraw() {
            // Returning true lets the frame draw, so the marker follows its tile each frame as
            // layout changes.
            update();
            return true;
        }

        public void update() {
            // When no tile has the selected id, the marker keeps its last position and visibility;
            // with no selection it is hidden.
            if (selectedBonusId != null) {
                for (int i = 0; i < bonuses.getChildCount(); i++) {
                    View child = bonuses.getChildAt(i);
                    ServerAPI.GetBonusesResponse.Bonus bonus = (ServerAPI.GetBonusesResponse.Bonus) child.getTag();
                    if (selectedBonusId.equals(bonus.id)) {
                        setSelectionTo(child);
                        return;
                    }
                }
            } else {
                bonusSelection.setVisibility(View.GONE);
            }
        }

        /**
         * Last applied position and size; layout is requested only when one of them changes, so a
         * pre-draw with nothing moved does no layout work.
         */
        int prevLeftMargin, prevTopMargin, prevSize;

        // Centers the selection marker over the given child, relative to the root layout.
        private void setSelectionTo(View child) {
            if (bonusSelection.getVisibility() != View.VISIBLE) ViewFn.fadeIn(bonusSelection);

            int childLocation[] = new int[2];
            child.getLocationInWindow(childLocation);

            int rootLocation[] = new int[2];
            rootRelativeLayout.getLocationInWindow(rootLocation);

            // Example: tile at window (300, 500), root at (0, 100) and a 100x80 tile give left 300
            // and top 400, then centre 350, 440.
            int left = childLocation[0] - rootLocation[0];
            int top = childLocation[1] - rootLocation[1];

            left += child.getWidth() / 2;
            top += child.getHeight() / 2;

            // The marker is a square 1.3 times this view's height centred on the tile: a height of
            // 100 gives size 130, so left 285 and top 375.
            int avatarSize = (int) (BonusSelectionView.this.getHeight() * 1.3F);
            left -= avatarSize / 2;
            top -= avatarSize / 2;

            if (prevLeftMargin != left || prevTopMargin != top || prevSize != avatarSize) {
                prevLeftMargin = left;
                prevTopMargin = top;
                prevSize = avatarSize;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bonusSelection.getLayoutParams();
                lp.width = prevSize;
                lp.height = prevSize;
                lp.leftMargin = prevLeftMargin;
                lp.topMargin = prevTopMargin;
                
                // Right and bottom margins make margin, size and margin span the root; with root
                // width 1080 the right margin is 1080 - (285 + 130) = 665.
                lp.rightMargin = rootRelativeLayout.getWidth() - (lp.leftMargin + lp.width);
                lp.bottomMargin = rootRelativeLayout.getHeight() - (lp.topMargin + lp.height);
                bonusSelection.requestLayout();
            }
        }
    }
}
