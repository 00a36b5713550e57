/*
 * Shows either an about page or an agreement page from the server's pages response, with a button
 * to switch between them. The presenter created here loads the pages and passes the response to
 * publish, which animates the views' visibility and fills them in. The information flag chooses
 * the page and is saved and restored by Icepick.
 */
package com.raldavia.info;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.network.ServerAPI;
import com.raldavia.utils.HtmlFormatter;

import icepick.Icepick;
import icepick.Icicle;

import nucleus.presenter.Presenter;
import nucleus.presenter.PresenterCreator;

import pro.zenroto.toplib.view.ViewFn;

public class InfoActivity extends BaseActivity {
	public static final String RULES_EXTRA_KEY = "rules";

	@InjectView(R.id.title)
	TextView title;

	@InjectView(R.id.text)
	TextView text;

	@InjectView(R.id.buttonToggle)
	TextView buttonToggle;

	@Icicle
	boolean information;

	private ServerAPI.PagesResponse data;

	@Override
	protected PresenterCreator getPresenterCreator() {
		return new PresenterCreator() {
			@Override
			public Presenter createPresenter() {
				return new PagesPresenter();
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		ButterKnife.inject(this);

		// A rules extra of true starts on the agreement page, and false or absent starts on about;
		// the restore below then replaces this with any saved value.
		information = !getIntent().getBooleanExtra(RULES_EXTRA_KEY, false);

		Icepick.restoreInstanceState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	public void publish(ServerAPI.PagesResponse data) {
		this.data = data;

		ViewFn.animateViewVisibility(buttonToggle, data != null);
		ViewFn.animateViewVisibility(title, data != null);

		// The fields are filled only when the visibility call for text returns true.
		if (ViewFn.animateViewVisibility(text, data != null)) {
			publish();
		}
	}

	private void publish() {
		for (ServerAPI.PagesResponse.Page page : data.pages) {
			// && binds tighter than ||, so this matches id about when information is set, or id
			// agreement when it is not. If no page matches, title and text keep their old
			// contents.
			if (information && page.id.equals("about") || !information && page.id.equals("agreement")) {
				text.setText(HtmlFormatter.format(getResources(), page.content));
				title.setText(page.title);
				break;
			}
		}
		buttonToggle.setText(information ? R.string.rules : R.string.information);
	}

	@OnClick(R.id.buttonToggle)
	void onButtonToggle() {
		information = !information;
		publish();
	}
}
