// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by any registry here): scales the
// density so that the screen's width (or height) equals the design size in dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    /**
     * Sets density, densityDpi and scaledDensity of the activity's and the application's resources
     * so that sizeInDp dp span the screen's width (isBaseOnWidth) or height. The font scale the
     * user chose is kept.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float fontScale = metrics.scaledDensity / metrics.density;
        float density = screenPx / sizeInDp;
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        apply(metrics, density, densityDpi, density * fontScale);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, densityDpi, density * fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
