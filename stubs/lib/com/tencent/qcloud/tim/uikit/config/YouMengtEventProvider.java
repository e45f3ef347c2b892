// Stand-in for TUIKit's YouMengtEventProvider (TUIKit is a source module no registry serves): the
// ids of the statistics events the pages report.
package com.tencent.qcloud.tim.uikit.config;

public class YouMengtEventProvider {
    public static final String MINE_TAB = "mine_tab";
}
