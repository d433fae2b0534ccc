// Stand-in for the Banner 1.x library (not served by any registry): a tap on the banner's page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
