/*
 * Shows 视频列表 as its first line, then any extras it was opened with, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 视频列表. */
public class VideoListActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "视频列表";
    }
}
