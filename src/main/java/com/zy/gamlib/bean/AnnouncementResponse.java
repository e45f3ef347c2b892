package com.zy.gamlib.bean;

import java.util.List;

/** System announcements, posted as a sticky event; each names the pages ("1,2,...") it pops up on. */
public class AnnouncementResponse {
    private List<Announcement> systemNotices;

    public List<Announcement> getSystemNotices() { return systemNotices; }

    public static class Announcement {
        private String id;
        private String title;
        private String content;
        private String popupPositions;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getPopupPositions() { return popupPositions; }
    }
}
