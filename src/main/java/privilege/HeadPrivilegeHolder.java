package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** A card around the avatar (avatar frame, visitors). */
public class HeadPrivilegeHolder extends PrivilegeHolder {
    public HeadPrivilegeHolder(@NonNull View itemView) {
        super(itemView);
    }
}
