package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** The card of the priority recommendation. */
public class PriorityRecommendHolder extends PrivilegeHolder {
    public PriorityRecommendHolder(@NonNull View itemView) {
        super(itemView);
    }
}
