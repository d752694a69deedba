// Stand-in for Boxing (com.bilibili.boxing), the media picker no registry serves here: the pick is
// handed to Android's own image picker (ACTION_GET_CONTENT), and its answer becomes one ImageMedia
// whose file is copied into the app's cache. Only the members the app calls.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Boxing {
    private static Context appContext;

    private Boxing() {
    }

    /** Keeps the application context that reading a picked file needs. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Boxing of() {
        return new Boxing();
    }

    /** Opens the image picker; the answer comes to activity.onActivityResult with requestCode. */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked image, or an empty list when the answer carries none. */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        // No answer gives an empty list here, never null, unlike Boxing, whose getResult gives
        // null for a null intent.
        if (uri == null) {
            return medias;
        }
        File file = new File(appContext.getCacheDir(), "boxing_" + System.currentTimeMillis());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            return medias;
        }
        // The path is the cache copy's, not the picked file's own.
        medias.add(new ImageMedia(file.getPath()));
        return medias;
    }
}
