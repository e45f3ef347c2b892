/*
 * Interim stand-in, staged by build/prepare.sh only while the first-commit ManHomeFragment is
 * listed in build/excluded.txt: the home lists read ManHomeFragment.currentTabId (the tab showing),
 * and until ManHomeFragment joins the build HomeActivity shows the recommend tab (type 1) alone.
 */
package com.zy.gamapp.ui.home.homefragment;

public class ManHomeFragment {
    public static int currentTabId = 1;
}
