package com.raldavia.network;

import android.widget.EditText;
import android.widget.Toast;

import com.raldavia.R;
import com.raldavia.base.App;

import java.util.Map;

import javax.inject.Inject;

import pro.zenroto.toplib.log.ulog;

import retrofit.RetrofitError;

/**
 * Turns a failed request into the server's error list and shows each error where it belongs.
 */
public class NetworkErrorHandler {

    private final App app;

    @Inject
    public NetworkErrorHandler(App app) {
        this.app = app;
    }

    /**
     * The errors of the response body; without a network a message says so and the list is empty.
     * Never null.
     */
    public ServerAPI.ErrorDescription[] handle(RetrofitError error) {
        if (ulog.error())
            ulog.println(getClass(), "handle: %s %s", error.getKind(), error.getMessage());
        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            Toast.makeText(app, R.string.connecting_error, Toast.LENGTH_SHORT).show();
            return new ServerAPI.ErrorDescription[0];
        }
        ServerAPI.ErrorResponse response = null;
        try {
            response = (ServerAPI.ErrorResponse) error.getBodyAs(ServerAPI.ErrorResponse.class);
        } catch (RuntimeException e) {
            ulog.printException(e);
        }
        if (response == null || response.errors == null) {
            ServerAPI.ErrorDescription description = new ServerAPI.ErrorDescription();
            description.message = app.getString(R.string.unknown_error);
            return new ServerAPI.ErrorDescription[]{description};
        }
        return response.errors;
    }

    /**
     * Shows each error on the field its field names; an error that names no shown field is shown as
     * a message.
     */
    public void handle(ServerAPI.ErrorDescription[] errors, Map<String, ? extends EditText> fields) {
        for (ServerAPI.ErrorDescription error : errors) {
            EditText field = error.field == null ? null : fields.get(error.field);
            if (field != null) {
                field.setError(error.message);
                field.requestFocus();
            } else if (error.message != null) {
                Toast.makeText(app, error.message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
