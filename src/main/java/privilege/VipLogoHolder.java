package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** The card of the VIP mark. */
public class VipLogoHolder extends PrivilegeHolder {
    public VipLogoHolder(@NonNull View itemView) {
        super(itemView);
    }
}
