/*
 * Shows the title 搜索, then each intent extra as key: value, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 搜索. */
public class SearchActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "搜索";
    }
}
