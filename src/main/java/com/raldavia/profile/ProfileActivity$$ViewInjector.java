/*
 * Binds ProfileActivity's view fields and click handlers to its inflated layout. inject first lets
 * BaseActivity's injector bind the superclass views. It then looks up each required view by id in
 * source, casts it to the field's type and, for buttons, attaches an OnClickListener that calls
 * the matching activity method. reset undoes only the field assignments: after resetting the
 * superclass it nulls every reference inject set. inject must run once the layout is in place,
 * since every lookup is required and a missing id stops the binding.
 */
package com.raldavia.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldavia.R;
import com.raldavia.base.BaseActivity$$ViewInjector;
import com.raldavia.view.CustomEditText;

import pro.zenroto.toplib.view.CheckableTextView;

/**
 * Direct reference to any bindings in ProfileActivity.
 */
public class ProfileActivity$$ViewInjector {
    /**
     * finder decides how source is searched; ProfileActivity passes itself through
     * ButterKnife.inject(this) right after setContentView. Each description string names the field
     * and method only for the failure message.
     */
    public static void inject(ButterKnife.Finder finder, final ProfileActivity target, Object source) {
        // The superclass is bound first, so its fields exist before any handler of this class can
        // run.
        BaseActivity$$ViewInjector.inject(finder, target, source);

        // One local is reused for every view that needs a listener as well as a field, or a
        // listener alone.
        View view;
        view = finder.findRequiredView(source, R.id.buttonPostProfile, "field 'buttonPostProfile' and method 'onButtonPostProfile'");
        target.buttonPostProfile = view;
        // The listener captures the final target, so each click calls the activity instance bound
        // here.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonPostProfile();
                    }
                });
        view = finder.findRequiredView(source, R.id.profileContent, "field 'profileContent'");
        target.profileContent = view;
        target.avatar = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.login = (TextView) finder.findRequiredView(source, R.id.textLogin, "field 'login'");
        target.textId = (TextView) finder.findRequiredView(source, R.id.textId, "field 'textId'");
        target.textRegistrationDate = (TextView) finder.findRequiredView(source, R.id.textRegistrationDate, "field 'textRegistrationDate'");
        target.textAdmiralsCount = (TextView) finder.findRequiredView(source, R.id.tv_profile_admirals, "field 'textAdmiralsCount'");
        target.nickname = (CustomEditText) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        // The male and female boxes share onGenderChange. Each listener passes the clicked view
        // p0, cast back to CheckableTextView, so the handler can tell which box fired by comparing
        // it with its own fields.
        view = finder.findRequiredView(source, R.id.checkBoxMale, "field 'male' and method 'onGenderChange'");
        target.male = (CheckableTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onGenderChange((CheckableTextView) p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.checkBoxFemale, "field 'female' and method 'onGenderChange'");
        target.female = (CheckableTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onGenderChange((CheckableTextView) p0);
                    }
                });
        target.birthday = (TextView) finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
        // Layout containers are kept as plain View because the activity only changes their
        // visibility.
        view = finder.findRequiredView(source, R.id.confirmedEmailLayout, "field 'confirmedEmailLayout'");
        target.confirmedEmailLayout = view;
        target.confirmedEmail = (TextView) finder.findRequiredView(source, R.id.confirmedEmail, "field 'confirmedEmail'");
        view = finder.findRequiredView(source, R.id.emailLayout, "field 'emailLayout'");
        target.emailLayout = view;
        target.email = (CustomEditText) finder.findRequiredView(source, R.id.email, "field 'email'");
        // The field buttonConfirmEmail is bound to id buttonRequestEmailConfirmation; the field is
        // what the activity enables, disables and dims.
        view = finder.findRequiredView(source, R.id.buttonRequestEmailConfirmation, "field 'buttonConfirmEmail' and method 'onButtonPostEmailConfirmation'");
        target.buttonConfirmEmail = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonPostEmailConfirmation();
                    }
                });
        target.receiveEmails = (CheckableTextView) finder.findRequiredView(source, R.id.receiveEmails, "field 'receiveEmails'");
        view = finder.findRequiredView(source, R.id.confirmedPhoneLayout, "field 'confirmedPhoneLayout'");
        target.confirmedPhoneLayout = view;
        target.confirmedPhone = (TextView) finder.findRequiredView(source, R.id.confirmedPhone, "field 'confirmedPhone'");
        view = finder.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout'");
        target.phoneLayout = view;
        // The phone field is bound to the id phoneNumber, not phone.
        target.phone = (CustomEditText) finder.findRequiredView(source, R.id.phoneNumber, "field 'phone'");
        view = finder.findRequiredView(source, R.id.buttonRequestPhoneConfirmation, "field 'buttonRequestPhoneConfirmation' and method 'onButtonConfirmPhone'");
        target.buttonRequestPhoneConfirmation = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonConfirmPhone();
                    }
                });
        view = finder.findRequiredView(source, R.id.phoneConfirmationLayout, "field 'phoneConfirmationLayout'");
        target.phoneConfirmationLayout = view;
        target.phoneConfirmationCode = (CustomEditText) finder.findRequiredView(source, R.id.phoneConfirmationCode, "field 'phoneConfirmationCode'");
        // The field is named buttonPostConfirmationCode but bound to id
        // buttonPostPhoneConfirmationCode, and its click sends the typed code.
        view = finder.findRequiredView(source, R.id.buttonPostPhoneConfirmationCode, "field 'buttonPostConfirmationCode' and method 'onButtonPostPhoneConfirmationCode'");
        target.buttonPostConfirmationCode = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonPostPhoneConfirmationCode();
                    }
                });
        // The three password inputs are read together by onButtonChangePassword and cleared once a
        // request is sent.
        target.oldPassword = (CustomEditText) finder.findRequiredView(source, R.id.oldPassword, "field 'oldPassword'");
        target.newPassword = (CustomEditText) finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
        target.newPassword2 = (CustomEditText) finder.findRequiredView(source, R.id.newPassword2, "field 'newPassword2'");
        view = finder.findRequiredView(source, R.id.buttonChangePassword, "field 'buttonChangePassword' and method 'onButtonChangePassword'");
        target.buttonChangePassword = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonChangePassword();
                    }
                });
        view = finder.findRequiredView(source, R.id.bonusLayout, "field 'bonusLayout'");
        target.bonusLayout = view;
        // bonusImage and bonusResponse sit inside bonusLayout and are filled by the bonus status
        // and activation methods.
        target.bonusImage = (ImageView) finder.findRequiredView(source, R.id.bonusImage, "field 'bonusImage'");
        target.bonusResponse = (TextView) finder.findRequiredView(source, R.id.bonusResponse, "field 'bonusResponse'");
        view = finder.findRequiredView(source, R.id.pointsExchangeLayout, "field 'pointsExchangeLayout'");
        target.pointsExchangeLayout = view;
        // In the exchange block exchangePointsNumber is the input; exchangeRate,
        // exchangeRubelsNumber and balance are outputs the activity writes.
        target.exchangeRate = (TextView) finder.findRequiredView(source, R.id.exchangeRate, "field 'exchangeRate'");
        target.exchangePointsNumber = (CustomEditText) finder.findRequiredView(source, R.id.exchangePointsNumber, "field 'exchangePointsNumber'");
        target.exchangeRubelsNumber = (TextView) finder.findRequiredView(source, R.id.exchangeRubelsNumber, "field 'exchangeRubelsNumber'");
        target.balance = (TextView) finder.findRequiredView(source, R.id.balance, "field 'balance'");
        target.currency_TV = (TextView) finder.findRequiredView(source, R.id.tv_profile_currency, "field 'currency_TV'");
        // The last three buttons get only listeners. No field holds them, so reset has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.buttonChangeDate, "method 'onButtonChangeDate'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonChangeDate();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonExchangePoints, "method 'onButtonExchangePoints'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonExchangePoints();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonActivateBonus, "method 'onButtonActivateBonus'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onButtonActivateBonus();
                    }
                });
    }

    /**
     * The superclass is reset first, mirroring the order of inject. Listeners set on the views are
     * not removed here; only the activity's references are nulled.
     */
    public static void reset(ProfileActivity target) {
        BaseActivity$$ViewInjector.reset(target);

        target.buttonPostProfile = null;
        target.profileContent = null;
        target.avatar = null;
        target.login = null;
        target.textId = null;
        target.textRegistrationDate = null;
        target.textAdmiralsCount = null;
        target.nickname = null;
        target.male = null;
        target.female = null;
        target.birthday = null;
        target.confirmedEmailLayout = null;
        target.confirmedEmail = null;
        target.emailLayout = null;
        target.email = null;
        target.buttonConfirmEmail = null;
        target.receiveEmails = null;
        target.confirmedPhoneLayout = null;
        target.confirmedPhone = null;
        target.phoneLayout = null;
        target.phone = null;
        target.buttonRequestPhoneConfirmation = null;
        target.phoneConfirmationLayout = null;
        target.phoneConfirmationCode = null;
        target.buttonPostConfirmationCode = null;
        target.oldPassword = null;
        target.newPassword = null;
        target.newPassword2 = null;
        target.buttonChangePassword = null;
        target.bonusLayout = null;
        target.bonusImage = null;
        target.bonusResponse = null;
        target.pointsExchangeLayout = null;
        target.exchangeRate = null;
        target.exchangePointsNumber = null;
        target.exchangeRubelsNumber = null;
        target.balance = null;
        target.currency_TV = null;

    }

}
