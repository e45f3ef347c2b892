package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** The card of the shining nickname. */
public class VipNicknameHolder extends PrivilegeHolder {
    public VipNicknameHolder(@NonNull View itemView) {
        super(itemView);
    }
}
