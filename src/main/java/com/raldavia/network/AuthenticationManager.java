package com.raldavia.network;

import com.raldavia.base.App;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import pro.zenroto.toplib.ObjectStream;

/**
 * Signed-in state: the login response (api token and profile) is kept in a file, so the user
 * stays signed in across restarts. Listeners hear every sign in and sign out.
 */
@Singleton
public class AuthenticationManager {

    private static final String FILE_NAME = "authentication";

    private final ObjectStream stream;
    private ServerAPI.LoginResponse login;
    private final ArrayList<Callback> listeners = new ArrayList<Callback>();

    @Inject
    public AuthenticationManager(App app) {
        stream = new ObjectStream(app, FILE_NAME);
        if (stream.exists())
            login = (ServerAPI.LoginResponse) stream.readObject();
    }

    public boolean isAuthenticated() {
        return login != null && login.token != null;
    }

    /**
     * Null while signed out; the server then answers as to a guest.
     */
    public String getServerApiToken() {
        return isAuthenticated() ? login.token : null;
    }

    /**
     * The profile that came with the sign in, or null while signed out.
     */
    public ServerAPI.ProfileResponse getProfile() {
        return isAuthenticated() ? login.profile : null;
    }

    public void onSignIn(ServerAPI.LoginResponse response) {
        login = response;
        stream.writeObject(response);
        notifyListeners();
    }

    public void onSignOut() {
        login = null;
        stream.writeObject(null);
        notifyListeners();
    }

    public void addStateListener(Callback callback) {
        listeners.add(callback);
    }

    public void removeStateListener(Callback callback) {
        listeners.remove(callback);
    }

    private void notifyListeners() {
        boolean authenticated = isAuthenticated();
        // A copy, so a listener may remove itself while it is told.
        for (Callback callback : new ArrayList<Callback>(listeners))
            callback.onAuthStateChanged(authenticated);
    }

    public static interface Callback {
        void onAuthStateChanged(boolean authenticated);
    }
}
