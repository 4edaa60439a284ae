/*
 * Moves a view along x with three animators: a zero-duration translation animator for drags, a
 * friction fling, and a spring that pulls the view back until its bounds reach both minBound and
 * maxBound. Each path that starts motion first calls cancelAnimations, so one animator drives the
 * view at a time. During a fling, HorizontalEdgeListener checks the bounds on each frame and
 * passes the fling's velocity to springToEdge.
 */
package app.motion;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.ArrayList;

/**
 * Moves a view horizontally by dragging and flinging it, and springs it back within bounds.
 */
public final class HorizontalAnimator implements AxisAnimator {

    private static final float SPRING_STIFFNESS = 50f;
    /**
     * This is above the library default of 1, so flings slow down and stop sooner.
     */
    private static final float FRICTION = 3f;
    public static final ObjectAnimator translationXAnimator;

    static {
        // The animator is static and shared by every instance, and each constructor retargets it,
        // so it moves the most recently constructed view.
        ObjectAnimator animator = new ObjectAnimator();
        animator.setProperty(View.TRANSLATION_X);
        // A null interpolator means linear, and with zero duration the value jumps to its end on
        // the next frame.
        animator.setInterpolator(null);
        animator.setDuration(0);
        translationXAnimator = animator;
    }
    public static final FloatPropertyCompat xProperty = new FloatPropertyCompat("X") {
        @Override
        public float getValue(Object obj) {
            View view = (View) obj;
            return view.getX();
        }

        @Override
        public void setValue(Object obj, float value) {
            View view = (View) obj;
            view.setX(value);
        }
    };
    /**
     * Stiffness 50 matches SpringForce.STIFFNESS_VERY_LOW, and a damping ratio of 1 is critical
     * damping, so the view returns without overshoot.
     */
    public static final SpringForce springForce = new SpringForce()
            .setStiffness(SPRING_STIFFNESS)
            .setDampingRatio(1.0f);

    public final View targetView;
    public final SpringAnimation springAnimation;
    public final FlingAnimation flingAnimation;
    public final ObjectAnimator translateAnimator;
    public final DynamicAnimation.OnAnimationUpdateListener edgeListener;
    public final float minBound;
    public final float maxBound;
    public final float minScale;

    public HorizontalAnimator(View targetView, float minBound, float maxBound, float minScale) {
        SpringAnimation spring = new SpringAnimation(targetView, xProperty);
        spring.setSpring(springForce);
        FlingAnimation fling = new FlingAnimation(targetView, DynamicAnimation.X);
        fling.setFriction(FRICTION);
        ObjectAnimator animator = translationXAnimator;
        this.targetView = targetView;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.minScale = minScale;
        this.springAnimation = spring;
        this.flingAnimation = fling;
        this.translateAnimator = animator;
        this.edgeListener = new HorizontalEdgeListener(this);

        this.translateAnimator.setTarget(this.targetView);
    }

    @Override
    public void settle() {
        Rect bounds = computeBounds();
        if (isOutOfBounds(bounds)) {
            springToEdge(bounds, 0f);
        }
    }

    @Override
    public void fling(float velocity) {
        cancelAnimations();
        // cancelAnimations has just removed this listener, so adding it again keeps a single copy
        // attached.
        flingAnimation.addUpdateListener(edgeListener);
        DynamicAnimation animation = flingAnimation;
        animation.setStartVelocity(velocity);
        animation.start();
    }

    public final void springToEdge(Rect bounds, float velocity) {
        // Clamps the scale into the range 1 to minScale: with minScale 2, a scale of 3 gives 2,
        // 0.5 gives 1 and 1.5 stays 1.5.
        float currentScale = minScale < targetView.getScaleX()
                ? minScale : (targetView.getScaleX() < 1f ? 1f : targetView.getScaleX());
        // This is half the extra width that the scale adds: width 100 at scale 1.5 gives (150 -
        // 100) / 2 = 25.
        float scalePadding = (targetView.getWidth() * currentScale - targetView.getWidth()) / 2;

        SpringAnimation animationToStart;
        float targetToStart;
        if (minBound < bounds.left) {
            cancelAnimations();
            targetToStart = minBound + scalePadding;
            animationToStart = springAnimation;
        } else if (bounds.right < maxBound) {
            cancelAnimations();
            targetToStart = maxBound - targetView.getWidth() - scalePadding;
            animationToStart = springAnimation;
        } else {
            // Both edges reach their limits, so nothing is cancelled and a running fling keeps
            // going.
            return;
        }

        // animateToFinalPosition starts the spring if it is idle, or retargets it if it is
        // running.
        animationToStart.setStartVelocity(velocity);
        animationToStart.animateToFinalPosition(targetToStart);


    }

    public final void cancelAnimations() {
        translateAnimator.cancel();
        springAnimation.cancel();
        flingAnimation.cancel();
        DynamicAnimation flingAnimation = this.flingAnimation;
        DynamicAnimation.OnAnimationUpdateListener listener = edgeListener;
        // Detach the edge listener from the fling's update listeners
        // fling() adds the listener again each time, so it is taken out here. Otherwise a
        // cancelled fling could still trigger a spring.
        flingAnimation.removeUpdateListener(listener);
    }

    @Override
    public void scrollBy(float delta) {
        cancelAnimations();
        // A single value makes the animator start from the current translation, so translationX 10
        // with delta -4 ends at 6.
        translateAnimator.setFloatValues(targetView.getTranslationX() + delta);
        translateAnimator.start();
    }

    public final Rect computeBounds() {
        Rect bounds = new Rect();
        targetView.getHitRect(bounds);
        // Above minScale, each side is inset so the rect matches the size at minScale. A 300-wide
        // rect at scale 3 with minScale 2 keeps 200, which cuts 50 from each side, truncated to
        // int.
        if (minScale < targetView.getScaleX()) {
            bounds = new Rect(
                    bounds.left + (int) ((bounds.width() - minScale / targetView.getScaleY() * bounds.width()) / 2),
                    bounds.top + (int) ((bounds.height() - minScale / targetView.getScaleY() * bounds.height()) / 2),
                    bounds.right - (int) ((bounds.width() - minScale / targetView.getScaleY() * bounds.width()) / 2),
                    bounds.bottom - (int) ((bounds.height() - minScale / targetView.getScaleY() * bounds.height()) / 2)
            );
        } else if (targetView.getScaleX() < 1.0f) {
            int yOffset = (targetView.getHeight() - bounds.height()) / 2;
            int xOffset = (targetView.getWidth() - bounds.width()) / 2;
            bounds = new Rect(
                    bounds.left + xOffset,
                    bounds.top + yOffset,
                    bounds.right - xOffset,
                    bounds.bottom - yOffset
            );
        }
        return bounds;
    }


    /**
     * With minBound 0 and maxBound 1080, a left of 20 or a right of 1000 is out of bounds, while
     * left -50 with right 1200 is inside.
     */
    public final boolean isOutOfBounds(Rect bounds) {
        return minBound < bounds.left || bounds.right < maxBound;
    }
}
