package app.motion;

/** Moves a view along a single axis, either horizontal or vertical. */
public interface AxisAnimator {

    /** Spring the view back if it is out of bounds on this axis. */
    void settle();

    /** Shift the view along this axis by the given delta. */
    void scrollBy(float delta);

    /** Start a fling with the given initial velocity. */
    void fling(float velocity);
}
