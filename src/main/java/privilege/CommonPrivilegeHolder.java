package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** A privilege card that shows only its name and layout (diamond pack, free video, gift, read state). */
public class CommonPrivilegeHolder extends PrivilegeHolder {
    public CommonPrivilegeHolder(@NonNull View itemView) {
        super(itemView);
    }
}
