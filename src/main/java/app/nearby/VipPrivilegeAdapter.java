/*
 * Builds a banner of VIP privilege cards with a different layout and holder per privilege.
 * getItemViewType maps each privilege name to a type from 0 to 12, and onCreateHolder turns that
 * type into a layout and holder class. onBindView then lets the holder fill itself with
 * holder.bind. The name matching and the type switch must stay in step, because a type with no
 * case falls to the empty layout.
 */
package app.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import banner.BaseBannerAdapter;
import privilege.ChatBubbleHolder;
import privilege.CommonPrivilegeHolder;
import privilege.HeadPrivilegeHolder;
import privilege.OnlineStealthHolder;
import privilege.PriorityRecommendHolder;
import privilege.PrivilegeHolder;
import privilege.VipBroadcastHolder;
import privilege.VipCardHolder;
import privilege.VipLogoHolder;
import privilege.VipNicknameHolder;

import com.zy.gamapp.feature.membership.R;
import com.zy.gamapp.model.responseBean.VipResponse;

import java.util.List;

public class VipPrivilegeAdapter extends BaseBannerAdapter<VipResponse.VipPrivilege, PrivilegeHolder> {

    /**
     * Holds the same list reference given to the super constructor; getItemViewType reads names
     * from it.
     */
    public List<VipResponse.VipPrivilege> privileges;
    public Context context;

    public VipPrivilegeAdapter(Context context, List<VipResponse.VipPrivilege> privileges) {
        super(privileges);
        this.privileges = privileges;
        this.context = context;
    }


    @Override
    public PrivilegeHolder onCreateHolder(ViewGroup parent, int viewType) {
        PrivilegeHolder holder = null;
        // Types 0, 1, 7 and 11 share CommonPrivilegeHolder and types 4 and 8 share
        // HeadPrivilegeHolder, differing only in layout.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_money_gift, parent, false);
                holder = new CommonPrivilegeHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_free_chat, parent, false);
                holder = new CommonPrivilegeHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_vip_logo, parent, false);
                holder = new VipLogoHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_vip_nickname, parent, false);
                holder = new VipNicknameHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_head, parent, false);
                holder = new HeadPrivilegeHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_vip_card, parent, false);
                holder = new VipCardHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_chat_bubble, parent, false);
                holder = new ChatBubbleHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_vip_gift, parent, false);
                holder = new CommonPrivilegeHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_visitor, parent, false);
                holder = new HeadPrivilegeHolder(view);
                break;
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_priority_recommend, parent, false);
                holder = new PriorityRecommendHolder(view);
                break;
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_vip_broadcast, parent, false);
                holder = new VipBroadcastHolder(view);
                break;
            case 11:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_msg_read, parent, false);
                holder = new CommonPrivilegeHolder(view);
                break;
            case 12:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_online_stealth, parent, false);
                holder = new OnlineStealthHolder(view);
                break;
            // Any other type gets the empty layout with the base PrivilegeHolder, so an unknown
            // privilege still renders.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.layout_vip_privilege_empty, parent, false);
                holder = new PrivilegeHolder(view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindView(PrivilegeHolder holder, VipResponse.VipPrivilege data, int position, int size) {
        // The holder receives the item and its position and does all view binding itself.
        holder.bind(data, position);
    }


    @Override
    public int getItemViewType(int position) {
        // With no privileges there is no name to read, so the base type is used.
        if (privileges == null || privileges.isEmpty()) {
            return super.getItemViewType(getRealPosition(position));
        }
        // The banner position is converted with getRealPosition before indexing the list. The name
        // must be non-null, since equals is called on it.
        String privilegeName = privileges.get(getRealPosition(position)).getName();
        if (privilegeName.equals("钻石礼包")) {
            return 0;
        } else if (privilegeName.contains("免费视频")) {
            return 1;
        } else if (privilegeName.equals("尊贵标识")) {
            return 2;
        } else if (privilegeName.equals( "超闪昵称")) {
            return 3;
        } else if (privilegeName.equals("专属头像框")) {
            return 4;
        } else if (privilegeName.equals("会员资料卡")) {
            return 5;
        } else if (privilegeName.equals("聊天气泡")) {
            return 6;
        } else if (privilegeName.equals("会员礼物")) {
            return 7;
        } else if (privilegeName.equals("访客记录")) {
            return 8;
        } else if (privilegeName.equals("优先推荐")) {
            return 9;
        } else if (privilegeName.equals("开通广播")) {
            return 10;
        } else if (privilegeName.equals("消息状态")) {
            return 11;
        } else if (privilegeName.equals("在线对其隐身")) {
            return 12;
        } else {
            // Unmatched names use the base type for the raw position and fall through to the
            // default case unless that value is 0 to 12.
            return super.getItemViewType(position);
        }
    }
}
