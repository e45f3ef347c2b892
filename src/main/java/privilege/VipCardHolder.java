package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** The card of the VIP profile card. */
public class VipCardHolder extends PrivilegeHolder {
    public VipCardHolder(@NonNull View itemView) {
        super(itemView);
    }
}
