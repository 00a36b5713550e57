/*
 * Connects the profile screen to the server: three loaders fetch the profile, bonus status and
 * exchange rate, and their data is pushed to the attached ProfileActivity, while the post methods
 * send profile, password and confirmation requests. The shared postType field marks a post
 * awaiting its reply, which keeps the accept button disabled until success or failure clears it.
 * published and viewIsValid together stop the profile from being pushed again into a view that
 * already shows it, and only viewIsValid is kept across recreation. Bonus activation and point
 * exchange use their own callbacks, wrapped in RetrofitWeakDelegate, and reload loaders after both
 * success and failure.
 */
package com.raldavia.profile;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.RetrofitWeakDelegate;
import com.raldavia.network.ServerAPI;
import com.raldavia.profile_mini.ProfileLoader;

import icepick.Icepick;
import icepick.Icicle;

import javax.inject.Inject;

import nucleus.model.Loader;
import nucleus.presenter.Presenter;
import nucleus.presenter.broker.LoaderBroker;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@SuppressWarnings("unused")
public class ProfilePresenter extends Presenter<ProfileActivity> implements Loader.Receiver<ServerAPI.ProfileResponse>, Callback {

    /**
     * Preference key set after a successful PHONE_CONFIRMATION_REQUEST post and read on every
     * publish, so the flag outlives this presenter.
     */
    private static final String PHONE_CONFIRMATION_REQUESTED_KEY = "phone_confirmation_requested";
    @Inject
    ServerAPI api;
    @Inject
    AuthenticationManager auth;
    @Inject
    NetworkErrorHandler errorHandler;

    @Inject
    ProfileLoader loader;

    @Inject
    BonusStatusLoader bonusStatusLoader;

    @Inject
    SharedPreferences pref;

    @Inject
    ExchangeRateLoader exchangeRateLoader;

    /**
     * Not saved in the Bundle, so after recreation it starts false and the first publish runs even
     * if viewIsValid was restored as true.
     */
    boolean published;

    @Icicle
    boolean viewIsValid;

    /**
     * Non-null while a post awaits its reply; success passes it to showPostSuccessful before
     * clearing it.
     */
    private PostType postType;

    /**
     * Bonus status is reloaded after success and failure alike, so the screen reflects the server
     * after any activation attempt.
     */
    Callback<ServerAPI.PostBonusActivateResponse> postBonusActivateListener = new Callback<ServerAPI.PostBonusActivateResponse>() {
        @Override
        public void success(ServerAPI.PostBonusActivateResponse postBonusActivateResponse, Response response) {
            bonusStatusLoader.reload();
            ProfileActivity view = getView();
            if (view != null) {
                view.publishBonusActivationResponse(postBonusActivateResponse);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            bonusStatusLoader.reload();
        }
    };

    /**
     * On success both the rate and the profile are reloaded, because the profile supplies the
     * point balance shown beside the rate; on failure only the rate is reloaded.
     */
    Callback<ServerAPI.PostExchangeResponse> exchangeResponseCallback = new Callback<ServerAPI.PostExchangeResponse>() {
        @Override
        public void success(ServerAPI.PostExchangeResponse postExchangeResponse, Response response) {
            exchangeRateLoader.reload();
            loader.reload();
            ProfileActivity view = getView();
            if (view != null) {
                view.showExchangeComplete(postExchangeResponse);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            exchangeRateLoader.reload();
        }
    };

    public enum PostType {
        PROFILE,
        PASSWORD,
        PHONE_CONFIRMATION_REQUEST,
        PHONE_CONFIRMATION_CODE,
        EMAIL_CONFIRMATION_REQUEST
    }

    @Override
    protected void onCreate(Bundle savedState) {
        App.inject(this);

        addViewBroker(new LoaderBroker<ProfileActivity>(bonusStatusLoader) {
            @Override
            public void onPresent(ProfileActivity target) {
                ServerAPI.GetBonusActivationStatusResponse response = bonusStatusLoader.getData();
                target.publishBonusStatus(response);
            }
        });

        // Waits on both loaders: until both have finished, the view receives nulls; once both are
        // complete, it gets the profile's points and the current rate.
        addViewBroker(new LoaderBroker<ProfileActivity>(loader, exchangeRateLoader) {
            @Override
            protected void onPresent(ProfileActivity target) {
                if (!isLoadingComplete()) {
                    target.publishExchangeRate(null, null);
                } else {
                    target.publishExchangeRate(getData(ProfilePresenter.this.loader).points,
                            getData(ProfilePresenter.this.exchangeRateLoader).rate);
                }
            }
        });

        // Registration happens only when no profile is cached yet, and onLoadComplete unregisters
        // after the first delivery, so later reloads do not call back here.
        if (loader.getData() == null) {
            loader.register(this);
        }
        loader.requestLoad();

        // Bonus status and exchange rate are invalidated before loading, while the profile loader
        // is not, so it may serve data it already holds.
        bonusStatusLoader.invalidate();
        bonusStatusLoader.requestLoad();

        exchangeRateLoader.invalidate();
        exchangeRateLoader.requestLoad();

        // Runs after the loaders are set up and only restores viewIsValid; a null savedState
        // leaves it false.
        Icepick.restoreInstanceState(this, savedState);
    }

    @Override
    protected Bundle onSave() {
        Bundle bundle = new Bundle();

        Icepick.saveInstanceState(this, bundle);

        return bundle;
    }

    @Override
    public void onTakeView(ProfileActivity profile) {
        publishDataToView();
        updateAcceptButton();
    }

    public void onPostProfile(ServerAPI.PostProfile postProfile) {
        // Setting postType before the call disables the accept button, so a second submit cannot
        // start while this one is pending; this presenter is the callback for all five post kinds.
        postType = PostType.PROFILE;
        updateAcceptButton();
        api.postProfile(auth.getServerApiToken(), postProfile, this);
    }

    public void onPostPassword(ServerAPI.ChangePassword body) {
        postType = PostType.PASSWORD;
        updateAcceptButton();
        api.postPassword(auth.getServerApiToken(), body, this);
    }

    public void onPostRequestEmailConfirmation() {
        postType = PostType.EMAIL_CONFIRMATION_REQUEST;
        updateAcceptButton();
        api.postRequestEmailConfirmation(auth.getServerApiToken(), this);
    }

    public void onPostRequestPhoneConfirmation(String msisdn) {
        postType = PostType.PHONE_CONFIRMATION_REQUEST;
        updateAcceptButton();
        api.postRequestPhoneConfirmation(auth.getServerApiToken(), new ServerAPI.PostRequestPhoneConfirmation(msisdn), this);
    }

    public void onPostPhoneConfirmationCode(String code) {
        postType = PostType.PHONE_CONFIRMATION_CODE;
        updateAcceptButton();
        api.postPhoneConfirmationCode(auth.getServerApiToken(), new ServerAPI.PostPhoneConfirmationCode(code), this);
    }

    @Override
    public void onLoadComplete(Loader loader, ServerAPI.ProfileResponse data) {
        publishDataToView();
        updateAcceptButton();
        loader.unregister(this);
    }

    void publishDataToView() {
        // Publishing is skipped only when both flags are true; for example, success sets
        // viewIsValid to false, so the next call republishes even though published is already
        // true.
        if (published && viewIsValid) {
            return;
        }
        ProfileActivity view = getView();
        if (view != null) {
            // Both flags are set only when a view is attached; without one, publishing waits until
            // onTakeView.
            view.publish(loader.getData(), pref.getBoolean(PHONE_CONFIRMATION_REQUESTED_KEY, false));
            viewIsValid = true;
            published = true;
        }
    }

    private void updateAcceptButton() {
        ProfileActivity view = getView();
        if (view != null) {
            view.setAcceptEnabled(postType == null && loader.getData() != null);
        }
    }

    @Override
    public void success(Object o, Response response) {
        viewIsValid = false;
        // Only posts that return a profile update the cached data; any other response body becomes
        // null and leaves the loader untouched.
        ServerAPI.ProfileResponse profile = o instanceof ServerAPI.ProfileResponse ? (ServerAPI.ProfileResponse) o : null;
        if (profile != null) {
            loader.updateFromResponse(profile, response);
        }
        // postType still holds the kind of the finished post here; it is cleared only after
        // showPostSuccessful has received it.
        if (postType == PostType.PHONE_CONFIRMATION_REQUEST) {
            pref.edit().putBoolean(PHONE_CONFIRMATION_REQUESTED_KEY, true).apply();
        }
        publishDataToView();
        ProfileActivity view = getView();
        if (view != null) {
            view.showPostSuccessful(postType);
        }
        postType = null;
        updateAcceptButton();
    }

    @Override
    public void failure(RetrofitError error) {
        // Clearing postType first lets updateAcceptButton enable the button again, provided
        // profile data is loaded.
        postType = null;
        ServerAPI.ErrorDescription[] errors = errorHandler.handle(error);
        ProfileActivity view = getView();
        if (view != null) {
            view.handleErrors(errors);
            updateAcceptButton();
        }
    }

    public void activateBonus() {
        // No postType is set, so bonus activation and point exchange never disable the accept
        // button.
        api.postBonusActivate(auth.getServerApiToken(), new RetrofitWeakDelegate<>(postBonusActivateListener));
    }

    public void onExchangePoints(int points) {
        ServerAPI.PostExchangeParams body = new ServerAPI.PostExchangeParams();
        body.points = points;
        api.postExchangePoints(auth.getServerApiToken(), body, new RetrofitWeakDelegate<>(exchangeResponseCallback));
    }
}
