package app.motion;

/** Animates the scale of a view. */
public interface ScaleAnimator {

    /** Animate the scale back into the range between 1.0 and the maximum scale. */
    void settle();

    /** Multiply the current scale of the view by the given factor. */
    void scaleBy(float delta);
}
