/* The recommend list's filter (event 41): recommend mode, or home town, job, height and age range. */
package com.zy.gamapp.model.requestBean;

import java.util.List;

public class HomeFilterBean {
    /**
     * Recommend mode is the default, so a new filter with nothing set asks for the recommend list.
     */
    private boolean recommend = true;
    private String homeAddress;
    private String job;
    /**
     * The height range is held as two strings, the start and the end bound.
     */
    private String startHighly;
    private String endHighly;
    /**
     * This is null until a value is set.
     */
    private List<Integer> ageRange;

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getStartHighly() {
        return startHighly;
    }

    public String getEndHighly() {
        return endHighly;
    }

    public List<Integer> getAgeRange() {
        return ageRange;
    }
}
