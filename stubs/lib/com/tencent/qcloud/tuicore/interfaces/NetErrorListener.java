// Stand-in for TUICore (Tencent, not served by any registry here): the retry callback of an error
// state view; code is the error code the state was shown for.
package com.tencent.qcloud.tuicore.interfaces;

public interface NetErrorListener {
    void onNetError(int code);
}
