/* Marks a list row as a guide: scene "LIVE" (with live), "FAMILY" (with family) or "BANNER". */
package com.zy.gamapp.model.responseBean;

import androidx.annotation.Nullable;

public class UserGuideBean {
    private String scene;
    private LiveInfo live;
    private FamilyInfo family;

    public UserGuideBean() {
    }

    public UserGuideBean(String scene, @Nullable LiveInfo live, @Nullable FamilyInfo family) {
        this.scene = scene;
        this.live = live;
        this.family = family;
    }

    public String getScene() {
        return scene;
    }

    public LiveInfo getLive() {
        return live;
    }

    public FamilyInfo getFamily() {
        return family;
    }
}
