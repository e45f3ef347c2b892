// Stand-in for TUICore (Tencent, not served by any registry here): the states a list can show in
// place of its rows.
package com.tencent.qcloud.tuicore.util

enum class State {
    EMPTY,
    ERROR
}
