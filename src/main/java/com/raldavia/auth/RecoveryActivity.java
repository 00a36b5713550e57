/*
 * Connects the recovery screen to its presenter. The recover button validates the email locally
 * and passes it to RecoveryPresenter, which answers with showRecoverySent on success or
 * handleErrors on failure. Nucleus builds the presenter from getPresenterCreator. BaseActivity has
 * injected errorHandler before this onCreate binds the views.
 */
package com.raldavia.auth;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;
import com.raldavia.view.CustomEditText;

import java.util.Collections;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;

/**
 * Password recovery screen: the email goes to RecoveryPresenter; an empty one is refused before
 * anything is sent. Once the server has taken the request the screen says so and closes.
 */
public class RecoveryActivity extends BaseActivity<RecoveryPresenter> {

    @InjectView(R.id.email)
    CustomEditText email;

    @Inject
    NetworkErrorHandler errorHandler;

    @Override
    protected PresenterCreator<RecoveryPresenter> getPresenterCreator() {
        return new PresenterCreator<RecoveryPresenter>() {
            @Override
            public RecoveryPresenter createPresenter() {
                return new RecoveryPresenter();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery);
        // Bound after setContentView; onButtonRecover and handleErrors both read email and need it
        // set.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.buttonRecover)
    void onButtonRecover() {
        // Only an empty field is refused; the text is not checked for an email shape, so "abc" is
        // sent as it is.
        if (email.getText().length() == 0) {
            email.setError(getString(R.string.empty_email));
            email.requestFocus();
        } else {
            getPresenter().onRecover(email.getText().toString());
        }
    }

    public void showRecoverySent() {
        // The long toast is shown with this activity as its context just before finish closes it.
        Toast.makeText(this, R.string.password_recover_query, Toast.LENGTH_LONG).show();
        finish();
    }

    public void handleErrors(ServerAPI.ErrorDescription[] errors) {
        // The single-entry map is fixed here: "email" is the only parameter name that has a field
        // on this screen.
        errorHandler.handle(errors, Collections.singletonMap("email", email));
    }
}
