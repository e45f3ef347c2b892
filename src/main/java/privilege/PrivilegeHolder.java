package privilege;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bcm.panliao.R;
import com.zy.gamapp.model.responseBean.VipResponse;

/** One VIP privilege card; its layout says how the privilege looks, the holder writes its name. */
public class PrivilegeHolder extends RecyclerView.ViewHolder {
    public PrivilegeHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(VipResponse.VipPrivilege privilege, int position) {
        ((TextView) itemView.findViewById(R.id.privilege_name)).setText(privilege.getName());
    }
}
