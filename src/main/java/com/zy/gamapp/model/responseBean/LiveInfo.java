/* The live room a LIVE guide row points at. */
package com.zy.gamapp.model.responseBean;

public class LiveInfo {
    /**
     * The user id is a string here, unlike FamilyInfo's long id.
     */
    private String userId;
    private String nickName;
    private String declaration;
    private String headImgUrl;
    /**
     * The age is kept as text, not a number, so it is shown exactly as given.
     */
    private String age;
    private String job;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getAge() {
        return age;
    }

    public String getJob() {
        return job;
    }
}
