/*
 * A plain screen subclass whose only override supplies the title 家族广场.
 */
package com.zy.gamapp.family;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 家族广场. */
public class FamilyPlazaActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "家族广场";
    }
}
