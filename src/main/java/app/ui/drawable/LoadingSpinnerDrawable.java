/*
 * Draws a spinner of twelve capsule shapes spaced 30 degrees apart around the centre of the
 * bounds, each one more opaque than the one before. A looping linear animator passes an angle to
 * onAnimationUpdate, which snaps it to a multiple of 30 degrees and asks for a redraw, so the ring
 * jumps one whole capsule at a time. start attaches this listener and stop detaches it.
 */
package app.ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * 自定义加载动效
 */

public class LoadingSpinnerDrawable extends PaintedDrawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;
    public ValueAnimator animator;

    public Path dotPath = new Path();

    public LoadingSpinnerDrawable() {
        super();
        // Runs from 30 to 3600, which is ten full turns, over ten seconds; a null interpolator
        // makes the progress linear.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The capsule radius scales with width and is at least 1; at width 220 it is 10, and the
        // capsule spans x 160 to 220 on the vertical centre.
        float radius = Math.max(1, width / 22f);
        // The path is rebuilt only when the size of the bounds changes, and each draw otherwise
        // reuses it.
        if (lastWidth != width || lastHeight != height) {
            dotPath.reset();
            dotPath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            dotPath.addRect(width - 5 * radius, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            dotPath.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        // The rotations are undone by restore, so they do not carry over to later drawing on this
        // canvas.
        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((5 + i) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(dotPath, paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle to a multiple of 30, so 95 becomes 90.
        rotationAngle = ((Integer) (animation.getAnimatedValue())) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
