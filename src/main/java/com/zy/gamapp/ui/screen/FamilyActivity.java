/*
 * Shows the title 家族, then each intent extra as key: value, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 家族. */
public class FamilyActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "家族";
    }
}
