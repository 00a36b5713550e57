package com.raldavia.main;

import android.content.pm.PackageManager;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.client.Response;

/**
 * Asks the server for the latest version of the app and tells its receivers only when that version
 * is newer than the one running.
 */
@Singleton
public class UpdateCheckerLoader extends RetrofitLoader<ServerAPI.GetUpdateAvailableResponse> {

    @Inject
    App app;

    @Inject
    public UpdateCheckerLoader(MembersInjector<UpdateCheckerLoader> injector) {
        super(ServerAPI.GetUpdateAvailableResponse.class, injector);
    }

    @Override
    protected void forceLoad() {
        api.getUpdateAvailable(app.getString(R.string.ref_id), this);
    }

    @Override
    public void success(ServerAPI.GetUpdateAvailableResponse result, Response response) {
        if (result != null && result.current > getVersionCode())
            updateFromResponse(result, response);
        onLoadComplete();
    }

    /**
     * The path of the newer version's file on the update server.
     */
    public String getDownloadUrl() {
        ServerAPI.GetUpdateAvailableResponse data = getData();
        return data == null ? null : data.download_url;
    }

    private int getVersionCode() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Not kept on disk: each start asks the server again.
     */
    @Override
    protected String getCacheKey() {
        return null;
    }
}
