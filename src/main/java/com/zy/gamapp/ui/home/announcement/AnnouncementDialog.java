package com.zy.gamapp.ui.home.announcement;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamlib.base.view.BaseXpopup;
import com.zy.gamlib.bean.AnnouncementResponse;

import java.util.List;

/** System announcements for one page position, queued in PopManager and shown one after another. */
public class AnnouncementDialog extends BaseXpopup {
    public AnnouncementDialog(Context context) {
        super(context);
        setConfirmText("我知道了");
    }

    public void setList(List<AnnouncementResponse.Announcement> list) {
        StringBuilder text = new StringBuilder();
        for (AnnouncementResponse.Announcement announcement : list) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            if (announcement.getTitle() != null) {
                text.append(announcement.getTitle()).append('\n');
            }
            text.append(announcement.getContent() == null ? "" : announcement.getContent());
        }
        setTitle("公告");
        setContent(text.toString());
    }

    /** The page (fragment) the announcements belong to: they leave the queue when it is destroyed. */
    public void bindOwner(LifecycleOwner owner) {
        bindLifecycle(owner);
    }
}
