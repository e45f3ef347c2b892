/*
 * Shows hobby names with checkboxes and lets the user select at most four. The selection lives in
 * selectedItems, which convert reads to set each checkbox and the row click handler updates. Taps
 * on the checkbox itself are forwarded to the row, so the row click is the one place that decides
 * the checked state.
 */
package app.nearby;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.feature.profile.R;

import java.util.ArrayList;
import java.util.List;

public class HobbyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	/**
	 * Holds the selected hobby strings; setSelectedItems replaces this reference, so the adapter
	 * then reads and changes the caller's list directly.
	 */
	public List<String> selectedItems = new ArrayList<>();

	public HobbyAdapter() {
		super(R.layout.item_multiple_hobby);
	}

	public void clearSelection() {
		if(selectedItems != null) {
			selectedItems.clear();
		}
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, String item) {
		holder.setText(R.id.item_title, item);
		CheckBox checkBox = holder.getView(R.id.item_cb);
		// Rows are recycled, so the checkbox state is rebuilt from the selection on every bind.
		checkBox.setChecked(selectedItems != null && selectedItems.contains(item));
		checkBox.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A finished tap unchecks first and then lets the row click set the final state; the
				// touch is consumed, so the checkbox can't toggle on its own past the limit.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					checkBox.setChecked(false);
					holder.itemView.performClick();
				}
				return true;
			}
		});
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedItems == null || !selectedItems.contains(item)) {
					//最多选择4个
					int selectLimit = 4;
					// With a limit of 4, a fifth selection (size already 4) is refused: the box
					// stays unchecked and a toast shows the limit.
					if(selectedItems.size() > selectLimit - 1){
						checkBox.setChecked(false);
						ToastUtil.toastShortMessage("最多选择" + selectLimit + "个");
					}else{
						checkBox.setChecked(true);
						selectedItems.add(item);
					}
				} else if (selectedItems.contains(item)) {
					checkBox.setChecked(false);
					// Strings are compared by equals, so duplicate hobby names share one selection
					// entry.
					selectedItems.remove(item);
				}
			}
		});
	}

	public List<String> getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(List<String> selectedItems) {
		this.selectedItems = selectedItems;
	}
}
