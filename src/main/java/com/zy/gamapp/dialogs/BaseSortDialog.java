package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small menu under the view it is shown at: one row per added item (icon and title). A tap on a
 * row closes the menu and hands the row and its title to the listener.
 */
public class BaseSortDialog extends BasePopupView {
    private final List<Object[]> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, String title);
    }

    public BaseSortDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_base_sort;
    }

    /** Adds a row; a selected one shows as selected. */
    public void addItem(String title, int iconRes, boolean selected) {
        items.add(new Object[]{title, iconRes, selected});
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = (LinearLayout) getPopupContentView();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (Object[] item : items) {
            TextView row = new TextView(getContext());
            row.setText((String) item[0]);
            row.setTextColor(0xFF181818);
            row.setTextSize(14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesWithIntrinsicBounds((int) item[1], 0, 0, 0);
            row.setCompoundDrawablePadding(pad / 2);
            row.setPadding(pad, pad, pad * 2, pad);
            row.setSelected((boolean) item[2]);
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(v, (String) item[0]);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
