/*
 * Connects the sign-in screen to its presenter. onCreate sets the layout, binds the views and then
 * maps request parameter names to the two fields. The login button validates locally and hands the
 * text to the presenter, whose failure path comes back through handleErrors. Nucleus builds the
 * presenter from getPresenterCreator, and BaseActivity has injected errorHandler before this
 * onCreate runs.
 */
package com.raldavia.auth;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;
import com.raldavia.view.CustomEditText;

import java.util.HashMap;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;

/**
 * Sign-in screen: login and password go to LoginPresenter; an empty field is refused before
 * anything is sent. The screen closes once the user is signed in.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> {

    @InjectView(R.id.login)
    CustomEditText login;
    @InjectView(R.id.password)
    CustomEditText password;

    @Inject
    NetworkErrorHandler errorHandler;

    /**
     * Keys are the request parameter names, so a server error for a parameter shows on its field.
     */
    HashMap<String, CustomEditText> formFields;

    @Override
    protected PresenterCreator<LoginPresenter> getPresenterCreator() {
        return new PresenterCreator<LoginPresenter>() {
            @Override
            public LoginPresenter createPresenter() {
                return new LoginPresenter();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the bindings look up required ids in the layout that
        // is set.
        ButterKnife.inject(this);

        // Built after binding, so the map holds the bound views rather than nulls.
        formFields = new HashMap<String, CustomEditText>();
        formFields.put("login", login);
        formFields.put("password", password);
    }

    @OnClick(R.id.buttonLogin)
    void onButtonLogin() {
        // The checks run in order, so with both fields empty only login gets the error and the
        // focus. Nothing is sent until both fields hold at least one character; a password of two
        // spaces passes.
        if (login.getText().length() == 0) {
            login.setError(getString(R.string.validation_enter_login));
            login.requestFocus();
        } else if (password.getText().length() == 0) {
            password.setError(getString(R.string.validation_enter_password));
            password.requestFocus();
        } else {
            getPresenter().onLogin(login.getText().toString(), password.getText().toString());
        }
    }

    @OnClick(R.id.buttonRecovery)
    void onButtonRecovery() {
        startActivity(new Intent(this, RecoveryActivity.class));
    }

    /**
     * Called from LoginPresenter.failure; the errors are passed together with formFields, whose
     * keys "login" and "password" tie them to the fields.
     */
    public void handleErrors(ServerAPI.ErrorDescription[] errors) {
        errorHandler.handle(errors, formFields);
    }
}
