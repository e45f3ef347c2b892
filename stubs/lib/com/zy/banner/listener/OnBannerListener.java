/* Stand-in for the banner library's page tap listener (com.zy.banner): the page's data, position and view. */
package com.zy.banner.listener;

import android.view.View;

public interface OnBannerListener<T> {
    void onBannerClick(T data, int position, View view);
}
