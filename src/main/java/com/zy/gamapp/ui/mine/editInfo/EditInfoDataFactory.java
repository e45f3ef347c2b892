/*
 * Builds the single-choice PickerItems that the profile editor's picker shows, each with a key, a
 * title, options and the current value preselected. JOBS and PLACES hold two-level choices. pairs
 * flattens such a map into "group-member" strings, and range produces numbered options such as
 * heights. Each Presets method picks its options through these helpers and hands them to single,
 * which fills a new PickerItem. The maps are filled in the static block when the class is
 * initialized, which happens before any Presets method can read them.
 */
package com.zy.gamapp.ui.mine.editInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The choices of the profile's fields. */
public class EditInfoDataFactory {
    /** Job categories and their jobs; a job is stored as "category-job". */
    static final Map<String, List<String>> JOBS = new LinkedHashMap<>();
    /** Provinces and their cities; a home is stored as "province-city". */
    static final Map<String, List<String>> PLACES = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps this insertion order, so pairs lists categories in the order they
        // are put here; the first job option is 互联网-程序员.
        JOBS.put("互联网", Arrays.asList("程序员", "产品经理", "设计师", "运营"));
        JOBS.put("教育", Arrays.asList("教师", "培训师"));
        JOBS.put("医疗", Arrays.asList("医生", "护士"));
        JOBS.put("金融", Arrays.asList("银行职员", "投资顾问"));
        JOBS.put("其他", Arrays.asList("自由职业", "学生"));
        // Provinces with a single city still go through pairs, giving options such as 北京-北京.
        PLACES.put("北京", Collections.singletonList("北京"));
        PLACES.put("上海", Collections.singletonList("上海"));
        PLACES.put("浙江", Arrays.asList("杭州", "宁波", "温州"));
        PLACES.put("江苏", Arrays.asList("南京", "苏州"));
        PLACES.put("广东", Arrays.asList("广州", "深圳"));
    }

    /** A one-choice field with these options and the current value selected. */
    static EditInfoPagerAdapter.PickerItem single(String key, String title, List<String> options, String current) {
        EditInfoPagerAdapter.PickerItem item = new EditInfoPagerAdapter.PickerItem();
        item.setKey(key);
        item.setType(EditInfoPagerAdapter.PickerItem.TYPE_SINGLE);
        item.setTitle(title);
        item.setOptions(options);
        // A null or empty current value leaves nothing selected, so the dialog's page starts empty
        // and is passed over on confirm unless a row is tapped; any other value is selected even
        // when it is not among the options.
        item.setSelected(current == null || current.isEmpty() ? null : Collections.singletonList(current));
        return item;
    }

    /** from..to (inclusive) followed by the unit. */
    static List<String> range(int from, int to, String unit) {
        // Both ends are included: range(155, 200, "cm") gives 46 entries from 155cm to 200cm. When
        // from is greater than to, the list is empty.
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    /** "group-member" for every member of every group. */
    static List<String> pairs(Map<String, List<String>> groups) {
        List<String> list = new ArrayList<>();
        // Groups are walked in map order and members in list order, so PLACES yields 9 entries
        // (1+1+3+2+2), starting 北京-北京, 上海-上海, 浙江-杭州.
        groups.forEach((group, members) -> members.forEach(member -> list.add(group + "-" + member)));
        return list;
    }

    /** The pickers of the profile editor's fields, with the current value selected. Gender 1 is a man. */
    public static class Presets {
        public static EditInfoPagerAdapter.PickerItem createHeightItem(int gender, String current) {
            // Gender 1 gets 155 to 200 cm (46 options); any other value, 0 included, gets 145 to
            // 185 cm (41 options).
            return single("highly", "身高", gender == 1 ? range(155, 200, "cm") : range(145, 185, "cm"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createWeightItem(int gender, String current) {
            // Gender 1 gets 45 to 110 kg (66 options); any other value gets 35 to 85 kg (51
            // options).
            return single("weight", "体重", gender == 1 ? range(45, 110, "kg") : range(35, 85, "kg"), current);
        }

        /**
         * For the fixed lists below, the order given here is the order in which the dialog lists
         * its rows.
         */
        public static EditInfoPagerAdapter.PickerItem createPurposeItem(String current) {
            return single("purpose", "交友目的", Arrays.asList("找对象", "交朋友", "找玩伴", "随便聊聊"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createEmotionalStatusItem(String current) {
            return single("emotionalStatus", "情感状态", Arrays.asList("单身", "恋爱中", "已婚", "离异"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createReceivingDateItem(String current) {
            return single("receivingDate", "接受约会", Arrays.asList("接受", "看缘分", "不接受"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createEducationItem(String current) {
            return single("educationBackground", "学历", Arrays.asList("高中及以下", "大专", "本科", "硕士", "博士"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createIncomeItem(String current) {
            return single("monthlyIncome", "月收入", Arrays.asList("5千以下", "5千-1万", "1-2万", "2-5万", "5万以上"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createLivingItem(String current) {
            return single("living", "居住情况", Arrays.asList("独居", "与父母同住", "与朋友合租", "宿舍"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createCohabitationItem(String current) {
            return single("cohabitation", "婚前同居", Arrays.asList("接受", "看情况", "不接受"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createBuyHomeItem(String current) {
            return single("buyHome", "是否购房", Arrays.asList("已购房", "未购房", "计划购房"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createBuyCarItem(String current) {
            return single("buyCar", "是否购车", Arrays.asList("已购车", "未购车", "计划购车"), current);
        }

        public static EditInfoPagerAdapter.PickerItem createJobItem(String category, String job) {
            // The current value is rebuilt as category-job, so it matches an option only when both
            // parts come from JOBS; for example, 教育 and 教师 preselect 教育-教师.
            return single("job", "职业", pairs(JOBS), category + "-" + job);
        }

        public static EditInfoPagerAdapter.PickerItem createHomeAddressItem(String province, String city) {
            // Same joining as for jobs: 浙江 and 杭州 preselect 浙江-杭州, one of the 9 options from
            // pairs(PLACES).
            return single("homeAddress", "家乡", pairs(PLACES), province + "-" + city);
        }
    }
}
