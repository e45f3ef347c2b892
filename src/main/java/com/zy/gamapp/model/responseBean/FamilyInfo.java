/* The family a FAMILY guide row recommends; the percentages are fractions (0..1). */
package com.zy.gamapp.model.responseBean;

public class FamilyInfo {
    /**
     * The id is kept as a long, so ids past the int range fit.
     */
    private long familyId;
    /**
     * The number of members in the family.
     */
    private int memberNum;
    private String familyName;
    private String declaration;
    private String coverImage;
    /**
     * 0.25 stands for a quarter of the members; multiply by 100 for a percentage.
     */
    private double samePorvMemberPercent;
    private String province;
    /**
     * This is read the same way as samePorvMemberPercent: 0.6 stands for 60%.
     */
    private double diffGenderPercent;

    public long getFamilyId() {
        return familyId;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public double getSamePorvMemberPercent() {
        return samePorvMemberPercent;
    }

    public String getProvince() {
        return province;
    }

    public double getDiffGenderPercent() {
        return diffGenderPercent;
    }
}
