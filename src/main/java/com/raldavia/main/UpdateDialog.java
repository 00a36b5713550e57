package com.raldavia.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldavia.R;
import com.raldavia.base.App;

import nucleus.presenter.PresenterCreator;

/**
 * Offers the newer version; once the user agrees, shows the progress of its download, which an
 * UpdatePresenter runs. Its state keeps the step and the presenter, so a recreated screen shows
 * the same step of the same download.
 */
public class UpdateDialog extends Dialog {
    private static final String URL_KEY = "update_url";
    private static final String PRESENTER_KEY = "update_presenter";

    private static final PresenterCreator<UpdatePresenter> PRESENTER_CREATOR = new PresenterCreator<UpdatePresenter>() {
        @Override
        public UpdatePresenter createPresenter() {
            return new UpdatePresenter();
        }
    };

    private final MainActivity activity;
    private String updateUrl;
    private UpdatePresenter presenter;

    private View questionLayout;
    private View progressLayout;
    private ProgressBar progressBar;
    private TextView statusText;

    public UpdateDialog(MainActivity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    public void setUpdateUrl(String url) {
        updateUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        questionLayout = findViewById(R.id.questionLayout);
        progressLayout = findViewById(R.id.progressLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        statusText = (TextView) findViewById(R.id.statusText);
        findViewById(R.id.buttonUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePresenter(null);
                presenter.download(updateUrl);
            }
        });
        findViewById(R.id.buttonCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.buttonCancelDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePresenter download = presenter;
                presenter = null;
                download.cancel();
                download.destroy();
                dismiss();
            }
        });

        // Restored: the URL, and the download if one was started.
        if (savedInstanceState != null) {
            updateUrl = savedInstanceState.getString(URL_KEY);
            if (savedInstanceState.getBundle(PRESENTER_KEY) != null)
                takePresenter(savedInstanceState.getBundle(PRESENTER_KEY));
        }
    }

    /**
     * A null state provides a new presenter; a saved one finds the presenter that still runs.
     */
    private void takePresenter(Bundle presenterState) {
        presenter = (UpdatePresenter) ((App) activity.getApplication()).getPresenter().provide(PRESENTER_CREATOR, presenterState);
        questionLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        presenter.takeView(this);
    }

    /**
     * Progress in percent, or UpdatePresenter.CONNECTING / FAILED.
     */
    void publishProgress(int progress, boolean completed) {
        progressBar.setProgress(Math.max(progress, 0));
        if (completed)
            statusText.setText(R.string.downloading_completed);
        else if (progress == UpdatePresenter.FAILED)
            statusText.setText(R.string.connecting_error);
        else if (progress == UpdatePresenter.CONNECTING)
            statusText.setText(R.string.l_loading_update);
        else
            statusText.setText(getContext().getString(R.string.downloading, progress));
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putString(URL_KEY, updateUrl);
        if (presenter != null)
            state.putBundle(PRESENTER_KEY, presenter.save());
        return state;
    }

    /**
     * Also called when the screen goes away: a running download then goes on without this view.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null)
            presenter.dropView(this);
        activity.removeUpdateDialog();
    }
}
