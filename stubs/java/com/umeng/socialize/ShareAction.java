// Stand-in for UMeng share's ShareAction, a share service that can't be had here: share() hands
// the text to Android's ACTION_SEND, addressed to the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (platform != null) {
            send.setPackage(platform.getPackageName());
        }
        // If the platform's app is missing, startActivity throws ActivityNotFoundException,
        // whereas UMeng's share() reports that failure to its listener.
        activity.startActivity(send);
    }
}
