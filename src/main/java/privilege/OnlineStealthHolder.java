package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** The card of hiding online from chosen users. */
public class OnlineStealthHolder extends PrivilegeHolder {
    public OnlineStealthHolder(@NonNull View itemView) {
        super(itemView);
    }
}
