/* Stand-in for the banner library's page listener (youth5201314 Banner, shipped as com.zy.banner). */
package com.zy.banner.listener;

public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
