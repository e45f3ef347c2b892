package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** The card of the opening broadcast. */
public class VipBroadcastHolder extends PrivilegeHolder {
    public VipBroadcastHolder(@NonNull View itemView) {
        super(itemView);
    }
}
