/*
 * Variant of the game info dialog with its own layout, offering to reload the game in real-money
 * or demo mode through the activity's presenter, then closing.
 */
package com.raldavia.game;

import butterknife.OnClick;

import com.raldavia.R;

public class DemoCompleteDialog extends GameInfoDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_demo_complete;
    }

    @OnClick(R.id.buttonPlayForMoney)
    void onButtonPlayForMoney() {
        // The host must be a GameActivity or the cast fails. load gets false here and true in
        // onButtonPlayDemo.
        GameActivity activity = (GameActivity) getActivity();
        activity.getPresenter().load(false);
        dismiss();
    }

    @OnClick(R.id.buttonPlayDemo)
    void onButtonPlayDemo() {
        GameActivity activity = (GameActivity) getActivity();
        activity.getPresenter().load(true);
        dismiss();
    }
}
