package com.zy.gamapp.ui.mine.editInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom picker of the profile editor: one page per PickerItem of setDataList. A page lists the
 * item's options ("不选" too when it is not required); a tap chooses one (TYPE_SINGLE) or toggles
 * one (TYPE_MULTI). Confirm hands the page's choice to the listener (value, and for TYPE_MULTI the
 * list of values, else null) and turns to the next page, or closes after the last. A page with
 * nothing chosen is passed over.
 */
public class EditInfoPickerDialog extends BasePopupView {
    public interface OnPickListener {
        void onPick(String field, String value, List<String> valueList);
    }

    private final OnPickListener listener;
    private final List<EditInfoPagerAdapter.PickerItem> dataList = new ArrayList<>();
    private final List<String> chosen = new ArrayList<>();
    private int page;
    /** The gender (1 a man) whose height and weight choices the items carry. */
    private int gender;

    public EditInfoPickerDialog(Context context, OnPickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_info_picker;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setDataList(List<EditInfoPagerAdapter.PickerItem> list) {
        dataList.clear();
        dataList.addAll(list);
        page = 0;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.picker_sure).setOnClickListener(v -> confirm());
        showPage();
    }

    private void showPage() {
        EditInfoPagerAdapter.PickerItem item = dataList.get(page);
        ((TextView) findViewById(R.id.picker_title)).setText(item.getTitle());
        TextView subtitle = findViewById(R.id.picker_subtitle);
        subtitle.setText(item.getSubtitle());
        subtitle.setVisibility(TextUtils.isEmpty(item.getSubtitle()) ? GONE : VISIBLE);
        chosen.clear();
        chosen.addAll(item.getSelected());
        List<String> options = new ArrayList<>(item.getOptions());
        if (!item.isRequired() && item.getType() == EditInfoPagerAdapter.PickerItem.TYPE_SINGLE) {
            options.add("不选");
        }
        LinearLayout box = findViewById(R.id.picker_options);
        box.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (String option : options) {
            TextView row = new TextView(getContext());
            row.setText(option);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setOnClickListener(v -> choose(item, option));
            box.addView(row);
        }
        markChosen();
    }

    private void choose(EditInfoPagerAdapter.PickerItem item, String option) {
        if (item.getType() == EditInfoPagerAdapter.PickerItem.TYPE_MULTI) {
            if (!chosen.remove(option)) {
                chosen.add(option);
            }
        } else {
            chosen.clear();
            chosen.add(option);
        }
        markChosen();
    }

    private void markChosen() {
        LinearLayout box = findViewById(R.id.picker_options);
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView row = (TextView) box.getChildAt(i);
            boolean on = chosen.contains(row.getText().toString());
            row.setSelected(on);
            row.setTextColor(on ? Color.parseColor("#FFFF4F7B") : Color.parseColor("#FF181818"));
            row.setBackgroundColor(on ? Color.parseColor("#FFFFEEF2") : Color.TRANSPARENT);
        }
    }

    private void confirm() {
        EditInfoPagerAdapter.PickerItem item = dataList.get(page);
        if (!chosen.isEmpty()) {
            boolean multi = item.getType() == EditInfoPagerAdapter.PickerItem.TYPE_MULTI;
            listener.onPick(item.getKey(), multi ? TextUtils.join(",", chosen) : chosen.get(0), multi ? new ArrayList<>(chosen) : null);
        }
        if (++page < dataList.size()) {
            showPage();
        } else {
            dismiss();
        }
    }
}
