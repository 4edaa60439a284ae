/*
 * Changes a view's scale on both axes through two ObjectAnimators that every instance shares, and
 * each constructor retargets them to its own view. scaleBy applies a factor at once with zero
 * duration. settle animates each axis back into the range 1 to maxScale over 600 ms with a
 * decelerating curve. Both methods set duration and interpolator on every call because the same
 * animators serve both paths.
 */
package app.motion;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Scales a view with the shared scale animators, either instantly by a factor
 * or animated back into the range between 1.0 and the maximum scale.
 */
public final class ViewScaleAnimator implements ScaleAnimator {

    private static final long ANIMATION_DURATION_MS = 600L;
    public static final ObjectAnimator sharedScaleXAnimator;
    public static final ObjectAnimator sharedScaleYAnimator;

    static {
        ObjectAnimator animatorX = new ObjectAnimator();
        animatorX.setProperty(View.SCALE_X);
        sharedScaleXAnimator = animatorX;
        ObjectAnimator animatorY = new ObjectAnimator();
        animatorY.setProperty(View.SCALE_Y);
        sharedScaleYAnimator = animatorY;
    }
    public final View targetView;
    public final ObjectAnimator scaleXAnimator;
    public final ObjectAnimator scaleYAnimator;
    public final float maxScale;

    public ViewScaleAnimator(View targetView, float maxScale) {
        this.targetView = targetView;
        this.maxScale = maxScale;
        this.scaleXAnimator = sharedScaleXAnimator;
        this.scaleYAnimator = sharedScaleYAnimator;
        scaleXAnimator.setTarget(targetView);
        scaleYAnimator.setTarget(targetView);
    }

    @Override
    public void scaleBy(float delta) {
        // Cancelling first stops a running settle. The duration and interpolator are reset because
        // settle leaves 600 ms and a decelerate curve on these shared animators. Example: a scale
        // of 1.5 times a factor of 1.2 gives 1.8 on the next frame.
        scaleXAnimator.cancel();
        ObjectAnimator scaleX = scaleXAnimator;
        scaleX.setDuration(0);
        scaleX.setInterpolator(null);
        scaleXAnimator.setFloatValues(targetView.getScaleX() * delta);
        scaleXAnimator.start();

        scaleYAnimator.cancel();
        ObjectAnimator scaleY = scaleYAnimator;
        scaleY.setDuration(0);
        scaleY.setInterpolator(null);
        scaleYAnimator.setFloatValues(targetView.getScaleY() * delta);
        scaleYAnimator.start();
    }

    @Override
    public void settle() {
        // X and Y are checked separately: a scale of 0.8 animates to 1.0, and with maxScale 4 a
        // scale of 5 animates to 4.
        if (targetView.getScaleX() < 1.0f) {
            scaleXAnimator.cancel();
            configureAnimator(scaleXAnimator);
            scaleXAnimator.setFloatValues(1.0f);
            scaleXAnimator.start();
        } else if (maxScale < targetView.getScaleX()) {
            scaleXAnimator.cancel();
            configureAnimator(scaleXAnimator);
            scaleXAnimator.setFloatValues(maxScale);
            scaleXAnimator.start();
        }

        if (targetView.getScaleY() < 1.0f) {
            scaleYAnimator.cancel();
            configureAnimator(scaleYAnimator);
            scaleYAnimator.setFloatValues(1.0f);
        } else if (maxScale < targetView.getScaleY()) {
            scaleYAnimator.cancel();
            configureAnimator(scaleYAnimator);
            scaleYAnimator.setFloatValues(maxScale);
        } else {
            // Y is within range, so its animator is not restarted; the X branch above has already
            // run on its own.
            return;
        }
        scaleYAnimator.start();


    }

    /**
     * A decelerate factor of 2 starts fast and slows more sharply than the default factor of 1.
     */
    public final void configureAnimator(ObjectAnimator animator) {
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator(2.0f));
    }
}
