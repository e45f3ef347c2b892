package com.zy.gamapp.model;

/** The mine tab's menu grid: its entries. */
public class MineMenu {
    /** One entry: its title, icon, the tag that says what it opens, and whether it shows a dot. */
    public static class Menu {
        private final String title;
        private final String tag;
        private final int iconRes;
        private boolean dot;

        public Menu(String title, String tag, int iconRes) {
            this.title = title;
            this.tag = tag;
            this.iconRes = iconRes;
        }

        public String getTitle() { return title; }
        public String getTag() { return tag; }
        public int getIconRes() { return iconRes; }
        public boolean isDot() { return dot; }
        public void setDot(boolean dot) { this.dot = dot; }
    }
}
