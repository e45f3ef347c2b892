package com.zy.gamapp.ui.mine.minefragment;

import com.bcm.panliao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.model.MineMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab's menu grid. Entries are told apart by their tag (what NewMineFragment opens for
 * them); the flag-controlled entries (family, noble, crystal) are added at a place or removed.
 */
public class MineMenuAdapter extends BaseQuickAdapter<MineMenu.Menu, BaseViewHolder> {
    public static final String MENU_TYPE_FAMILY_PLAZA = "family";
    public static final String TYPE_NOBLE = "noble";
    public static final String TYPE_CRYSTAL = "drill";
    public static final String TYPE_TASK = "daily_task";
    static final String TYPE_DRESS_UP = "dress_up";

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    /** The entries every user has. */
    public List<MineMenu.Menu> defaultMenus() {
        List<MineMenu.Menu> menus = new ArrayList<>();
        menus.add(new MineMenu.Menu("我的活动", "my_activity", R.mipmap.zentetec_ic_mine_my_activity));
        menus.add(new MineMenu.Menu("每日任务", TYPE_TASK, R.mipmap.zentetec_ic_mine_daily_task));
        menus.add(new MineMenu.Menu("礼物墙", "gift_wall", R.mipmap.zentetec_ic_mine_gift_wall));
        menus.add(new MineMenu.Menu("守护", "guard", R.mipmap.zentetec_ic_mine_guard));
        menus.add(new MineMenu.Menu("道具中心", "prop_center", R.mipmap.zentetec_ic_mine_prop_center));
        menus.add(new MineMenu.Menu("装扮", TYPE_DRESS_UP, R.mipmap.zentetec_ic_mine_dress_up));
        return menus;
    }

    /** Adds the entry at index (or last, when the grid is shorter) unless the grid already has it. */
    public void addMenu(String title, String type, int iconRes, int index) {
        if (indexOf(type) < 0) {
            addData(Math.min(index, getData().size()), new MineMenu.Menu(title, type, iconRes));
        }
    }

    public void removeMenu(String type) {
        int index = indexOf(type);
        if (index >= 0) {
            removeAt(index);
        }
    }

    /** The dot on the dress-up entry (new decorations). */
    public void setDecorateDotVisible(boolean visible) {
        setDotVisible(visible, TYPE_DRESS_UP);
    }

    public void setDotVisible(boolean visible, String type) {
        int index = indexOf(type);
        if (index >= 0 && getData().get(index).isDot() != visible) {
            getData().get(index).setDot(visible);
            notifyItemChanged(index);
        }
    }

    private int indexOf(String type) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getTag().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenu.Menu item) {
        holder.setText(R.id.menu_title, item.getTitle())
                .setImageResource(R.id.menu_icon, item.getIconRes())
                .setVisible(R.id.menu_dot, item.isDot());
    }
}
