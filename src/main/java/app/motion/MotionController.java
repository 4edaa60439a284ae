package app.motion;

/**
 * Moves and scales a view on both axes through its translation, fling, spring and scale animators.
 */
public interface MotionController {

    /** Begin a fling on each axis with {@code velocityX} and {@code velocityY} as start velocities. */
    void fling(float velocityX, float velocityY);

    /** Spring the content back within bounds on each axis where it is out of bounds. */
    void settle();

    /** Displace the content directly by the given amounts. */
    void scrollBy(float deltaX, float deltaY);

    /** Apply a scaling factor; values above 1.0 zoom in, below 1.0 zoom out. */
    void scaleBy(float factor);

    /** Animate the scale back into the range between 1.0 and the maximum scale. */
    void settleScale();
}
