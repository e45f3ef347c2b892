package interpolator;

import android.animation.TimeInterpolator;

/**
 * One pulse a cycle: 0 at the start, 1 halfway, 0 again at the end (a sine arch), so a repeating
 * scale animation swells and shrinks back without a jump.
 */
public class PulseInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
