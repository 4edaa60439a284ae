/*
 * Splits each two-axis call into one call per axis, sending x values to the horizontal animator
 * and y values to the vertical one, always horizontal first. Scale calls pass unchanged to the
 * scale animator. The class keeps no state beyond the three animators it is given.
 */
package app.motion;

/**
 * Splits two-axis requests between the horizontal and vertical animators and
 * forwards scale requests to the scale animator.
 */
public final class CompositeMotionController implements MotionController {

    public final AxisAnimator horizontalAnimator;
    public final AxisAnimator verticalAnimator;
    public final ScaleAnimator scaleAnimator;

    public CompositeMotionController(AxisAnimator horizontalAnimator,
                                     AxisAnimator verticalAnimator,
                                     ScaleAnimator scaleAnimator) {
        this.horizontalAnimator = horizontalAnimator;
        this.verticalAnimator = verticalAnimator;
        this.scaleAnimator = scaleAnimator;
    }

    @Override
    public void fling(float velocityX, float velocityY) {
        horizontalAnimator.fling(velocityX);
        verticalAnimator.fling(velocityY);
    }

    @Override
    public void settle() {
        horizontalAnimator.settle();
        verticalAnimator.settle();
    }

    @Override
    public void scrollBy(float deltaX, float deltaY) {
        horizontalAnimator.scrollBy(deltaX);
        verticalAnimator.scrollBy(deltaY);
    }

    @Override
    public void scaleBy(float factor) {
        scaleAnimator.scaleBy(factor);
    }

    @Override
    public void settleScale() {
        // settle() above touches only the two axis animators, so scale settling happens only
        // through this method.
        scaleAnimator.settle();
    }
}
