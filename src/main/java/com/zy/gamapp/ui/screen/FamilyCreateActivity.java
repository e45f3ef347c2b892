/*
 * Shows the title 创建家族, then each intent extra as key: value, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 创建家族. */
public class FamilyCreateActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "创建家族";
    }
}
