// Stand-in for UMeng share's UMShareAPI, a share and sign-in service that can't be had here.
// isInstall asks the package manager for the platform's app. Sign-in (getPlatformInfo) answers with
// the account id set by setSignInUid (a test sets it; nothing else can), and otherwise that the
// user cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static String signInUid;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** The platform account id the next sign-in answers with; null: the user cancels. */
    public static void setSignInUid(String uid) {
        signInUid = uid;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This answers at once on the caller's thread and never opens the platform's app, as UMeng
     * does.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (signInUid == null) {
            listener.onCancel(platform, 2);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", signInUid);
        data.put("openid", signInUid);
        listener.onComplete(platform, 2, data);
    }

    /**
     * The body is empty, unlike UMeng, which needs this call from the activity to pass on the
     * platform's answer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
