package com.raldavia.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.raldavia.base.App;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import pro.zenroto.toplib.DeleteOnEnter;

/**
 * Downloads the newer version into the app's storage with progress, then hands it to the system
 * installer. The app's root presenter provides it, so the download goes on while the screen is
 * recreated, and the new UpdateDialog takes it over.
 */
public class UpdatePresenter extends Presenter<UpdateDialog> {
    /** Progress before the first byte arrived. */
    public static final int CONNECTING = -1;
    public static final int FAILED = -2;
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    @Inject
    App app;
    @Inject
    OkHttpClient client;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private Call call;
    private int progress = CONNECTING;
    private boolean completed;

    @Override
    protected void onCreate(Bundle savedState) {
        App.inject(this);
    }

    @Override
    protected void onTakeView(UpdateDialog view) {
        view.publishProgress(progress, completed);
    }

    public void download(String url) {
        File directory = new File(app.getFilesDir(), UpdateFileProvider.DIRECTORY);
        directory.mkdirs();
        final File file = new File(directory, Uri.parse(url).getLastPathSegment());
        // The installer reads it after this run, so it is removed on a later start.
        DeleteOnEnter.deleteOnEnter(app, file.getPath());
        call = client.newCall(new Request.Builder().url(url).build());
        new Thread() {
            @Override
            public void run() {
                try {
                    Response response = call.execute();
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());
                    long length = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long loaded = 0;
                        int percent = CONNECTING;
                        for (int n; !cancelled && (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            loaded += n;
                            if (percent != (int) (loaded * 100 / length))
                                publish(percent = (int) (loaded * 100 / length), false, file);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (cancelled)
                        file.delete();
                    else
                        publish(100, true, file);
                } catch (IOException e) {
                    file.delete();
                    publish(FAILED, false, file);
                }
            }
        }.start();
    }

    /**
     * Stops the download; its file is removed. A file already handed to the installer stays until
     * a later start.
     */
    public void cancel() {
        cancelled = true;
        if (call != null)
            call.cancel();
    }

    private void publish(final int progress, final boolean completed, final File file) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled)
                    return;
                UpdatePresenter.this.progress = progress;
                UpdatePresenter.this.completed = completed;
                if (completed)
                    install(file);
                if (getView() != null)
                    getView().publishProgress(progress, completed);
            }
        });
    }

    /**
     * The installer gets the file by a content URI that it is allowed to read: from Android 7 on
     * no file path may leave the app.
     */
    private void install(File file) {
        app.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UpdateFileProvider.getUri(file), APK_TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
