package com.zy.gamapp.ui.mine.editInfo;

import java.util.ArrayList;
import java.util.List;

/** The pages of the profile editor; each page is one PickerItem (a field and its choices). */
public class EditInfoPagerAdapter {

    /** One field to pick: its key in the profile, one choice (TYPE_SINGLE) or several (TYPE_MULTI). */
    public static class PickerItem {
        public static final int TYPE_SINGLE = 1;
        public static final int TYPE_MULTI = 2;

        private String key;
        private int type = TYPE_SINGLE;
        private String title;
        private String subtitle;
        private List<String> options = new ArrayList<>();
        private List<String> selected = new ArrayList<>();
        /** A field that is not required also offers "不选". */
        private boolean required = true;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
        public List<String> getOptions() { return options; }

        public void setOptions(List<String> options) {
            this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
        }

        public List<String> getSelected() { return selected; }

        public void setSelected(List<String> selected) {
            this.selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        }

        public boolean isRequired() { return required; }
        public void setRequired(boolean required) { this.required = required; }
    }
}
