/*
 * Checks a family id and forwards it to the family screen under the extra "familyId".
 */
package family;

import android.content.Context;

import com.zy.gamapp.ui.screen.FamilyActivity;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

/** Opens a family's page. */
public class FamilyHelper {
    public static void openFamily(Context context, long familyId) {
        // A missing context or an id of 0 or below opens nothing.
        if (context == null || familyId <= 0) {
            return;
        }
        PlainScreenActivity.open(context, FamilyActivity.class, "familyId", familyId);
    }
}
