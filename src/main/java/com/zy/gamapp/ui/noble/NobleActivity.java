/*
 * A plain screen titled 贵族, with no start helper of its own.
 */
package com.zy.gamapp.ui.noble;

import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Plain screen: 贵族. */
public class NobleActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "贵族";
    }
}
