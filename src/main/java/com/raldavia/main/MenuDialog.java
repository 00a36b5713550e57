/*
 * Shows the main menu as a dialog whose buttons open other screens or sign the user out. auth is
 * injected in onCreate, before onCreateDialog builds the dialog, binds its views and hides the
 * signed-in-only sections when auth reports no session. Each navigation button closes the dialog
 * and then starts the chosen activity.
 */
package com.raldavia.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;
import com.raldavia.actions.ActionsActivity;
import com.raldavia.base.App;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.info.InfoActivity;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.news.NewsActivity;
import com.raldavia.profile.ProfileActivity;
import com.raldavia.tournament.TournamentActivity;

import javax.inject.Inject;

import pro.zenroto.toplib.log.ulog;

public class MenuDialog extends DialogFragment {

	@InjectView(R.id.authorizedOnly) View authorizedOnly;
	@InjectView(R.id.authorizedOnly2) View authorizedOnly2;
	@Inject AuthenticationManager auth;

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// Must run before onCreateDialog, which reads auth.
		App.inject(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedState) {
		if (ulog.verbose())
			ulog.println(getClass(), "onCreateDialog");

		Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_menu);
		// Runs after setContentView so the ids it looks up exist in the dialog.
		ButterKnife.inject(this, dialog);

		// The views stay visible for a signed-in user; GONE also frees the layout space they would
		// take.
		if(!auth.isAuthenticated()) {
			authorizedOnly.setVisibility(View.GONE);
			authorizedOnly2.setVisibility(View.GONE);
		}

		return dialog;
	}

	private void onActivitySelected(Class<? extends Activity> clazz) {
		// The dialog is dismissed first, then the new activity is started from the hosting
		// activity's context.
		dismiss();
		startActivity(new Intent(getActivity(), clazz));
	}

	@OnClick(R.id.buttonActions) void onButtonActions() {
		onActivitySelected(ActionsActivity.class);
	}

	@OnClick(R.id.buttonTournament) void onButtonTournament() {
		onActivitySelected(TournamentActivity.class);
	}

	@OnClick(R.id.buttonInfo) void onButtonInfo() {
		onActivitySelected(InfoActivity.class);
	}

	@OnClick(R.id.buttonProfile) void onButtonProfile() {
		onActivitySelected(ProfileActivity.class);
	}

	@OnClick(R.id.buttonMoney) void onButtonMoney() {
		onActivitySelected(CashierActivity.class);
	}

	@OnClick(R.id.buttonNews) void onButtonNews() {
		onActivitySelected(NewsActivity.class);
	}

	@OnClick(R.id.buttonExit) void onButtonExit() {
		// Unlike the other buttons, this neither dismisses the dialog nor starts an activity.
		auth.onSignOut();
	}
}
