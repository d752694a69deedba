// Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize.bean), a service that can't be had
// here: the platforms the app names, each with the Android package of its app.
package com.umeng.socialize.bean;

/**
 * Only five platforms are listed here; UMeng's SHARE_MEDIA has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
