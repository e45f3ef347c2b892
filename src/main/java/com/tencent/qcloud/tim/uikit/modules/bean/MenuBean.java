package com.tencent.qcloud.tim.uikit.modules.bean;

/** The chat's menu entries; each a name and an icon address. */
public class MenuBean {

    public static class Menu {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
