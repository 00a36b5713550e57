package com.raldavia.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.info.InfoActivity;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;
import com.raldavia.view.CustomEditText;

import java.util.HashMap;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;

/**
 * Registration screen: email, password, the signup bonus chosen in the BonusSelectionView, the
 * rules confirmation and the wish to receive emails go to RegistrationPresenter. The screen
 * closes once the new user is signed in.
 */
public class RegistrationActivity extends BaseActivity<RegistrationPresenter> {

    @InjectView(R.id.red)
    RelativeLayout root;
    @InjectView(R.id.bonusSelection)
    View bonusSelection;
    @InjectView(R.id.bonusesLayout)
    BonusSelectionView bonusSelectionView;
    @InjectView(R.id.email)
    CustomEditText email;
    @InjectView(R.id.password)
    CustomEditText password;
    @InjectView(R.id.checkboxRulesConfirmed)
    CheckBox rulesConfirmed;
    @InjectView(R.id.rulesConfirmed2)
    CheckBox receiveEmails;

    @Inject
    NetworkErrorHandler errorHandler;

    /**
     * Keys are the request parameter names, so a server error for a parameter shows on its field.
     */
    HashMap<String, CustomEditText> formFields;

    @Override
    protected PresenterCreator<RegistrationPresenter> getPresenterCreator() {
        return new PresenterCreator<RegistrationPresenter>() {
            @Override
            public RegistrationPresenter createPresenter() {
                return new RegistrationPresenter();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.inject(this);
        // Before the view is attached, so its marker follows the chosen bonus from the first draw.
        bonusSelectionView.setSelection(root, bonusSelection);

        formFields = new HashMap<String, CustomEditText>();
        formFields.put("email", email);
        formFields.put("password", password);
    }

    @OnClick(R.id.buttonRegister)
    void onButtonRegister() {
        ServerAPI.SignupParams params = new ServerAPI.SignupParams(email.getText().toString(), password.getText().toString());
        params.bonus = bonusSelectionView.getSelectedBonusId();
        params.rule_confirmed = rulesConfirmed.isChecked();
        params.receive_emails = receiveEmails.isChecked();
        getPresenter().onSignup(params);
    }

    @OnClick(R.id.buttonRulesLink)
    void onButtonRulesLink() {
        startActivity(new Intent(this, InfoActivity.class).putExtra(InfoActivity.RULES_EXTRA_KEY, true));
    }

    public void handleErrors(ServerAPI.ErrorDescription[] errors) {
        errorHandler.handle(errors, formFields);
    }
}
