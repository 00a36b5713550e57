/*
 * Profile screen that shows account data from its presenter and lets the user edit nickname,
 * gender, birthday, phone, email and password, request and enter confirmations, activate a bonus
 * and exchange points. onCreate inflates and binds the views, builds formFields and restores rate,
 * maxPoints and view visibility. The presenter then fills the screen through publish,
 * publishExchangeRate and the other public methods, and the click handlers send ServerAPI
 * parameter objects back through getPresenter(). canListenInput gates the text watchers so text
 * set from code triggers no recalculation, and isActivityRunning gates the exchange dialog.
 */
package com.raldavia.profile;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;
import com.raldavia.profile_mini.ProfileMiniView;
import com.raldavia.utils.Currency;
import com.raldavia.view.CustomDialog;
import com.raldavia.view.CustomEditText;
import com.squareup.picasso.Picasso;

import icepick.Icepick;
import icepick.Icicle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import nucleus.presenter.PresenterCreator;

import pro.zenroto.toplib.view.CheckableTextView;
import pro.zenroto.toplib.view.SimpleTextWatcher;
import pro.zenroto.toplib.view.ViewFn;

/**
 * Implementing DatePickerCallingActivity lets the date dialog return its choice as a packed int
 * through onDatePickerAccept.
 */
public class ProfileActivity extends BaseActivity<ProfilePresenter>
        implements AdmiralDatePickerDialog.DatePickerCallingActivity
{

    @InjectView(R.id.profileContent)
    View profileContent;

    @InjectView(R.id.buttonPostProfile)
    View buttonPostProfile;
    @InjectView(R.id.buttonChangePassword)
    View buttonChangePassword;
    @InjectView(R.id.buttonRequestEmailConfirmation)
    View buttonConfirmEmail;
    @InjectView(R.id.buttonRequestPhoneConfirmation)
    View buttonRequestPhoneConfirmation;
    @InjectView(R.id.buttonPostPhoneConfirmationCode)
    View buttonPostConfirmationCode;

    @InjectView(R.id.avatar)
    ImageView avatar;
    @InjectView(R.id.textLogin)
    TextView login;
    @InjectView(R.id.textId)
    TextView textId;
    @InjectView(R.id.textRegistrationDate)
    TextView textRegistrationDate;
    @InjectView(R.id.tv_profile_admirals)
    TextView textAdmiralsCount;

    @InjectView(R.id.nickname)
    CustomEditText nickname;
    @InjectView(R.id.checkBoxMale)
    CheckableTextView male;
    @InjectView(R.id.checkBoxFemale)
    CheckableTextView female;
    @InjectView(R.id.birthday)
    TextView birthday;
    @InjectView(R.id.confirmedEmailLayout)
    View confirmedEmailLayout;
    @InjectView(R.id.confirmedEmail)
    TextView confirmedEmail;
    @InjectView(R.id.emailLayout)
    View emailLayout;
    @InjectView(R.id.email)
    CustomEditText email;
    @InjectView(R.id.receiveEmails)
    CheckableTextView receiveEmails;
    @InjectView(R.id.confirmedPhoneLayout)
    View confirmedPhoneLayout;
    @InjectView(R.id.confirmedPhone)
    TextView confirmedPhone;
    @InjectView(R.id.phoneLayout)
    View phoneLayout;
    @InjectView(R.id.phoneNumber)
    CustomEditText phone;
    @InjectView(R.id.phoneConfirmationLayout)
    View phoneConfirmationLayout;
    @InjectView(R.id.phoneConfirmationCode)
    CustomEditText phoneConfirmationCode;
    /**
     * Keys are server parameter names. handleErrors passes this map on so that an error naming a
     * field can appear on that input. The map is null until onCreate builds it.
     */
    HashMap<String, CustomEditText> formFields;

    @InjectView(R.id.oldPassword)
    CustomEditText oldPassword;
    @InjectView(R.id.newPassword)
    CustomEditText newPassword;
    @InjectView(R.id.newPassword2)
    CustomEditText newPassword2;

    @InjectView(R.id.bonusLayout)
    View bonusLayout;
    @InjectView(R.id.bonusImage)
    ImageView bonusImage;
    @InjectView(R.id.bonusResponse)
    TextView bonusResponse;

    @InjectView(R.id.pointsExchangeLayout)
    View pointsExchangeLayout;
    @InjectView(R.id.exchangeRate)
    TextView exchangeRate;
    @InjectView(R.id.exchangePointsNumber)
    CustomEditText exchangePointsNumber;
    @InjectView(R.id.exchangeRubelsNumber)
    TextView exchangeRubelsNumber;
    @InjectView(R.id.balance)
    TextView balance;

    @InjectView(R.id.tv_profile_currency)
    TextView currency_TV;
    @Inject
    Picasso picasso;
    @Inject
    NetworkErrorHandler errorHandler;
    @Inject
    Currency currency;
    /**
     * rate and maxPoints survive recreation through the Icicle helper, so the exchange math still
     * works after a restore.
     */
    @Icicle
    float rate;
    @Icicle
    int maxPoints;

    /**
     * False until onAttachedToWindow and while publish fills the form, so text set from code does
     * not run the watchers.
     */
    boolean canListenInput;
    /**
     * True between onResume and onPause; showExchangeComplete opens its dialog only while this is
     * set.
     */
    private boolean isActivityRunning;

    @Override
    protected PresenterCreator<ProfilePresenter> getPresenterCreator()
    {
        return new PresenterCreator<ProfilePresenter>()
        {
            @Override
            public ProfilePresenter createPresenter()
            {
                return new ProfilePresenter();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Views must be bound before formFields is built, or the map would hold nulls.
        ButterKnife.inject(this);

        // An anonymous HashMap subclass filled in its initializer block; it keeps a reference to
        // this activity.
        formFields = new HashMap<String, CustomEditText>()
        {
            {
                put("phone", phone);
                put("nickname", nickname);
                put("email", email);
                put("current_password", oldPassword);
                put("password", newPassword);
                put("password_confirmation", newPassword2);
                put("confirmation_code", phoneConfirmationCode);
                put("points", exchangePointsNumber);
            }
        };

        // The phone and email watchers re-check whether their confirm buttons may be enabled as
        // the user types.
        phone.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                if (canListenInput)
                    updateConfirmationButtonsAvailability();
            }
        });
        email.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                if (canListenInput)
                    updateConfirmationButtonsAvailability();
            }
        });
        // Recomputes the converted amount each time the points input changes.
        exchangePointsNumber.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                if (canListenInput)
                    updateResultRubles();
            }
        });

        // Reads back the two @Icicle fields and the content tree's view visibility from the bundle
        // onSaveInstanceState wrote.
        Icepick.restoreInstanceState(this, savedInstanceState);
        ViewFn.restoreTreeVisibility(findViewById(android.R.id.content), savedInstanceState);

        // Sets the confirm buttons' starting state directly, because the watchers stay silent
        // until canListenInput turns true.
        updateConfirmationButtonsAvailability();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        canListenInput = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
        ViewFn.saveTreeVisibility(findViewById(android.R.id.content), outState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        isActivityRunning = true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        isActivityRunning = false;
    }

    /**
     * A button is enabled at full opacity only when its field has text; otherwise it is disabled
     * at half opacity. For example, an empty email field dims the email confirm button.
     */
    private void updateConfirmationButtonsAvailability()
    {
        boolean enablePhoneConf = phone.getText().length() > 0;
        boolean enableEmailConf = email.getText().length() > 0;
        buttonRequestPhoneConfirmation.setEnabled(enablePhoneConf);
        buttonRequestPhoneConfirmation.setAlpha(enablePhoneConf ? 1 : 0.5f);
        buttonConfirmEmail.setEnabled(enableEmailConf);
        buttonConfirmEmail.setAlpha(enableEmailConf ? 1 : 0.5f);
    }

    @OnClick(R.id.buttonPostProfile)
    void onButtonPostProfile()
    {
        ServerAPI.PostProfile params = new ServerAPI.PostProfile();
        params.nickname = nickname.getText().toString();
        params.email = email.getText().toString();
        // An empty email input falls back to the confirmed email text, so a confirmed address is
        // still sent.
        if (params.email.length() == 0)
        {
            params.email = confirmedEmail.getText().toString();
        }
        params.phone = phone.getText().toString();

        // date is packed as yyyyMMdd with a zero-based month
        final int date = getDateFromView();
        // Example: 19900407 gives year 1990, month (199004 % 100) + 1 = 5 and day 7. A date of 0
        // from a failed parse sends year 0, month 1 and day 0.
        params.birthdate_y = date / 10000;
        params.birthdate_m = (date / 100) % 100 + 1;
        params.birthdate_d = date % 100;
        // Gender is read from the male box alone; unchecked means FEMALE.
        params.gender = male.isChecked() ? ServerAPI.PostProfile.MALE : ServerAPI.PostProfile.FEMALE;
        params.receive_emails = receiveEmails.isChecked();
        getPresenter().onPostProfile(params);
    }

    /**
     * Parses the birthday text with the default-locale date format, which onDatePickerAccept also
     * uses to write it. Any failure, such as the "?" placeholder, yields 0.
     */
    private int getDateFromView()
    {
        try
        {
            Date birth = SimpleDateFormat.getDateInstance().parse(birthday.getText().toString());
            // Date's getters return years since 1900 and a month from 0. For example, 7 May 1990
            // gives 1990*10000 + 4*100 + 7 = 19900407.
            return (birth.getYear() + 1900) * 10000 + birth.getMonth() * 100 + birth.getDate();
        }
        catch (Exception ignore)
        {
        }
        return 0;
    }

    @OnClick(R.id.buttonChangeDate)
    void onButtonChangeDate()
    {
        AdmiralDatePickerDialog pickerDialog = new AdmiralDatePickerDialog();
        // The dialog opens on the date now shown, or gets 0 when the text cannot be parsed.
        pickerDialog.setArguments(getDateFromView());
        pickerDialog.show(getFragmentManager(), null);
    }

    @OnClick({R.id.checkBoxMale, R.id.checkBoxFemale})
    void onGenderChange(CheckableTextView checkableTextView)
    {
        // Keeps the two boxes opposite: the box not clicked is set to the inverse of the clicked
        // box's state.
        if (checkableTextView == male)
        {
            female.setChecked(!male.isChecked());
        }
        else
        {
            male.setChecked(!female.isChecked());
        }
    }

    @OnClick(R.id.buttonChangePassword)
    void onButtonChangePassword()
    {
        ServerAPI.ChangePassword params = new ServerAPI.ChangePassword();
        params.current_password = oldPassword.getText().toString();
        params.password = newPassword.getText().toString();
        params.password_confirmation = newPassword2.getText().toString();
        // An empty new password stops here with an error on that field. Otherwise the request is
        // sent and all three fields are cleared at once, before any reply arrives.
        if (params.password.length() == 0)
        {
            newPassword.setError(getString(R.string.need_new_password));
            newPassword.requestFocus();
        }
        else
        {
            getPresenter().onPostPassword(params);
            oldPassword.setText("");
            newPassword.setText("");
            newPassword2.setText("");
        }
    }

    @OnClick(R.id.buttonRequestEmailConfirmation)
    void onButtonPostEmailConfirmation()
    {
        getPresenter().onPostRequestEmailConfirmation();
    }

    @OnClick(R.id.buttonRequestPhoneConfirmation)
    void onButtonConfirmPhone()
    {
        getPresenter().onPostRequestPhoneConfirmation(phone.getText().toString());
    }

    @OnClick(R.id.buttonPostPhoneConfirmationCode)
    void onButtonPostPhoneConfirmationCode()
    {
        getPresenter().onPostPhoneConfirmationCode(phoneConfirmationCode.getText().toString());
    }

    @OnClick(R.id.buttonExchangePoints)
    void onButtonExchangePoints()
    {
        getPresenter().onExchangePoints(getExchangePointsNumber());
    }

    @OnClick(R.id.buttonActivateBonus)
    void onButtonActivateBonus()
    {
        getPresenter().activateBonus();
    }

    /**
     * Empty or non-numeric input, and values beyond int range, read as 0.
     */
    private int getExchangePointsNumber()
    {
        try
        {
            return Integer.parseInt(exchangePointsNumber.getText().toString());
        }
        catch (Exception ignore)
        {
        }
        return 0;
    }

    @Override
    public void onDatePickerAccept(int date)
    {
        // Unpacks the layout getDateFromView builds: 19900407 gives new Date(90, 4, 7), keeping
        // the month zero-based as Date expects.
        Date selected = new Date(date / 10000 - 1900, (date / 100) % 100, date % 100);
        birthday.setText(SimpleDateFormat.getDateInstance().format(selected));
    }

    public void publish(ServerAPI.ProfileResponse content, boolean phoneConfirmationRequested)
    {
        // The call's boolean picks the branch. The else branch reads content, so it relies on that
        // call returning false when content is null; on false the post button is disabled and
        // dimmed.
        if (!ViewFn.animateViewVisibility(profileContent, content != null))
        {
            buttonPostProfile.setEnabled(false);
            buttonPostProfile.setAlpha(0.5f);
        }
        else
        {
            // Watchers are muted while fields are filled from the response and unmuted at the end.
            canListenInput = false;
            for (CustomEditText field : formFields.values())
            {
                // Clears errors left by an earlier handleErrors.
                field.setError(null);
            }
            updateConfirmationButtonsAvailability();
            // Status ids below 1 are raised to 1 before the icon lookup.
            avatar.setImageResource(ProfileMiniView.statusMap.get(Math.max(1, content.status_id)));
            login.setText(content.login);
            textId.setText(Integer.toString(content.id));
            textRegistrationDate.setText(content.registered_at.format());
            nickname.setText(content.nickname);
            male.setChecked(content.male);
            female.setChecked(!content.male);
            birthday.setText(content.birthdate == null ? "?" : content.birthdate.format());
            receiveEmails.setChecked(content.receive_emails);
            // Phone and email each have a confirmed layout and an editable layout, shown for
            // opposite values of the confirmed flag. Text is written only in the branch whose call
            // returns true, and the code entry shows only when a code was requested.
            if (ViewFn.setViewVisibility(confirmedPhoneLayout, content.phone_confirmed))
            {
                confirmedPhone.setText(content.phone);
            }
            if (ViewFn.setViewVisibility(phoneLayout, !content.phone_confirmed))
            {
                phone.setText(content.phone);
                phoneConfirmationLayout.setVisibility(phoneConfirmationRequested ? View.VISIBLE : View.GONE);
            }
            if (ViewFn.setViewVisibility(confirmedEmailLayout, content.email_confirmed))
            {
                confirmedEmail.setText(content.email);
            }
            if (ViewFn.setViewVisibility(emailLayout, !content.email_confirmed))
            {
                email.setText(content.email);
            }
            canListenInput = true;
        }
    }

    public void handleErrors(ServerAPI.ErrorDescription[] errors)
    {
        // Field errors are routed through errorHandler with formFields; the
        // mailing_template_missing code also gets a toast.
        errorHandler.handle(errors, formFields);
        for (ServerAPI.ErrorDescription error : errors)
        {
            if ("mailing_template_missing".equals(error.code))
            {
                Toast.makeText(this, R.string.email_confirmation_not_supported, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setAcceptEnabled(boolean enabled)
    {
        // Sets all five action buttons together. On re-enable the phone and email confirm buttons
        // are checked again, so an empty field keeps its button off.
        for (View button : new View[]{
                buttonPostProfile, buttonChangePassword, buttonConfirmEmail,
                buttonRequestPhoneConfirmation, buttonPostConfirmationCode}
                )
        {
            button.setEnabled(enabled);
            button.setAlpha(enabled ? 1 : 0.5f);
        }

        if (enabled)
        {
            updateConfirmationButtonsAvailability();
        }
    }

    public void showPostSuccessful(ProfilePresenter.PostType postType)
    {
        // Builds the lookup map on each call; a post type with no entry gives null and no toast.
        Integer messageId = new HashMap<ProfilePresenter.PostType, Integer>()
        {
            {
                put(ProfilePresenter.PostType.PASSWORD, R.string.password_changed);
                put(ProfilePresenter.PostType.PROFILE, R.string.password_saved);
                put(ProfilePresenter.PostType.PHONE_CONFIRMATION_REQUEST, R.string.phone_query_sent);
                put(ProfilePresenter.PostType.PHONE_CONFIRMATION_CODE, R.string.phone_confirmed);
                put(ProfilePresenter.PostType.EMAIL_CONFIRMATION_REQUEST, R.string.email_query_sent);
            }
        }.get(postType);
        if (messageId != null)
        {
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    public void publishBonusStatus(ServerAPI.GetBonusActivationStatusResponse data)
    {
        if (ViewFn.animateViewVisibility(bonusLayout, data != null && data.bonus != null))
        {
            // Clears the previous icon before Picasso loads the new one into the view.
            bonusImage.setImageResource(0);
            picasso.load("https://app-server.example" + data.bonus.icon).into(bonusImage);
        }
    }

    public void publishBonusActivationResponse(ServerAPI.PostBonusActivateResponse response)
    {
        // An unknown status leaves textId at 0, and nothing is shown.
        int textId = 0;
        if ("confirm_email".equals(response.status)) textId = R.string.need_confirm_email;
        else if ("confirm_phone".equals(response.status)) textId = R.string.need_confirm_phone;
        else if ("bonus_activated".equals(response.status)) textId = R.string.bonus_activated;
        else if ("make_deposit".equals(response.status)) textId = R.string.add_deposit;

        if (textId != 0)
        {
            bonusResponse.setVisibility(View.VISIBLE);
            if (textId == R.string.bonus_activated)
            {
                // Only bonus_activated appends the server message, on a new line, when one is
                // present.
                String text = getString(textId) + (response.message != null ? "\n" + response.message : "");
                bonusResponse.setText(text);
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            }
            else
            {
                bonusResponse.setText(textId);
                Toast.makeText(this, textId, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void publishExchangeRate(Float points, Float rate)
    {
        // Runs only when the call returns true; both values must be non-null here.
        if (ViewFn.animateViewVisibility(pointsExchangeLayout, points != null && rate != null))
        {
            this.rate = rate;
            // Points are rounded to a whole number, for example 12.6 becomes 13, and the input is
            // prefilled with that maximum.
            this.maxPoints = Math.round(points);
            final int numerator = getResources().getInteger(R.integer.points_rate_numerator);
            exchangePointsNumber.setText(maxPoints + "");
            // The int 100 * numerator is divided by the float rate: a numerator of 1 and a rate of
            // 2.5 give 40.
            exchangeRate.setText(String.format(getString(R.string.l_exchange_rate), numerator, currency.get(), Math.round(100 * numerator / rate)));
            balance.setText(getString(R.string.c_no_more_then) + maxPoints + getString(R.string.c_points));
            updateResultRubles();
            textAdmiralsCount.setText(maxPoints + "");
            currency_TV.setText(currency.get());
        }
    }

    /**
     * Clamps the entered points to maxPoints and shows rate times points divided by 100 with two
     * decimals. Example: rate 2.5 and 300 points against a maxPoints of 200 rewrites the field to
     * 200 and shows 5.00.
     */
    private void updateResultRubles()
    {
        int inputPoints = getExchangePointsNumber();
        if (maxPoints < inputPoints)
        {
            inputPoints = maxPoints;
            // Muted while the clamped value is written back, since the field's watcher would call
            // this method again. The previous flag is restored rather than set to true, so a
            // caller that muted it stays muted.
            final boolean prevCanListenInput = canListenInput;
            canListenInput = false;
            exchangePointsNumber.setText(maxPoints + "");
            canListenInput = prevCanListenInput;
        }
        final float kopeyki = rate * inputPoints;
        exchangeRubelsNumber.setText(String.format("%.2f", kopeyki / 100));
    }

    public void showExchangeComplete(ServerAPI.PostExchangeResponse response)
    {
        // The points field is reset to the rounded total from the response, and the dialog is
        // shown only while the activity is resumed.
        exchangePointsNumber.setText("" + Math.round(response.total_points));
        if (isActivityRunning)
        {
            String message = response.exchanged
                    ? String.format(getString(R.string.c_deleted_added_admirals), response.points, response.amount / 100, currency.get())
                    : getString(R.string.not_anough_admirals);
            CustomDialog.showSimpleText(this, message);
        }
    }
}
