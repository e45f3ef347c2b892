// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry here): a popup
// whose content (getImplLayoutId()) sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
