package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** Medals obtained since the last look: hasPopup when there are any, badges lists them. */
public class MedalWallGallery extends BaseResponse<MedalWallGallery> {
    private boolean hasPopup;
    private List<Badge> badges;

    public boolean getHasPopup() { return hasPopup; }
    public List<Badge> getBadges() { return badges; }

    public static class Badge {
        private String name;

        public String getName() { return name; }
    }
}
