package app.motion;

import android.graphics.Rect;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Fling update listener that springs the content back once it moves out of bounds vertically.
 */
public final class VerticalEdgeListener implements DynamicAnimation.OnAnimationUpdateListener {

    public final VerticalAnimator motion;

    public VerticalEdgeListener(VerticalAnimator motion) {
        this.motion = motion;
    }

    /**
     * This runs on every fling frame. The first out-of-bounds frame hands over to the spring with
     * the fling's current velocity.
     */
    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        Rect rect = motion.computeBounds();
        if (motion.isOutOfBounds(rect)) {
            motion.springToEdge(rect, velocity);
        }
    }
}
