// Stand-in for the Banner library's tap listener (see com.youth.banner.Banner).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
