/*
 * Shows the current GCM registration id and a scrolling log of GCM events taken from the app bus.
 * onCreate injects the bus and manager and subscribes to two event types, and onDestroy
 * unsubscribes them. onCreateDialog builds and binds the views, and onDismiss releases them.
 * Because events can arrive while no views are bound, onBusEvent drops any event that comes while
 * log is null.
 */
package com.raldavia.gcm;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.base.AppEvents;

import javax.inject.Inject;

import pro.zenroto.toplib.TopBus;

public class GCMTestDialog extends DialogFragment implements TopBus.BusEventReceiver {
	public static final boolean TEST = false;

	@Inject
	TopBus bus;
	@Inject
	GCMManager manager;

	@InjectView(R.id.registrationId)
	TextView registrationId;
	@InjectView(R.id.textView)
	TextView log;
	@InjectView(R.id.scrollView)
	ScrollView scrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must precede the register calls, because it fills the bus and manager fields.
		App.inject(this);

		bus.register(this, AppEvents.GCMMessage.class);
		bus.register(this, AppEvents.GCMRegistrationComplete.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		bus.unregister(this, AppEvents.GCMMessage.class);
		bus.unregister(this, AppEvents.GCMRegistrationComplete.class);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_gcm_test);

		// Views are looked up in the dialog's content, so this must follow setContentView and
		// precede the use of registrationId.
		ButterKnife.inject(this, dialog);

		registrationId.setText(manager.getRegistrationId());

		return dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		ButterKnife.reset(this);
	}

	@Override
	public void onBusEvent(Object event) {
		// log is null before onCreateDialog binds views and after onDismiss resets them, and
		// events in either window are ignored.
		if (log == null) return;

		if (event instanceof AppEvents.GCMRegistrationComplete) {
			String id = ((AppEvents.GCMRegistrationComplete)event).registrationId;
			registrationId.setText(id);
			log.append("\n=== new registration id: " + id + "\n");
		}else if (event instanceof AppEvents.GCMMessage) {
			log.append("\n=== message\n");
			Bundle bundle = ((AppEvents.GCMMessage)event).extras;
			if (bundle == null) {
				log.append("= null\n");
			}else{
				for (String key : bundle.keySet()) {
					log.append(key + " = " + bundle.getString(key) + "\n");
				}
			}
		}
		// The scroll is posted, not run now, so it happens after the appended text; it is posted
		// for every event, including types matched by neither branch.
		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The dialog may have been dismissed, and its views reset, since this was posted.
				if (scrollView != null)
					scrollView.fullScroll(View.FOCUS_DOWN);
			}
		}, 10);
	}
}
