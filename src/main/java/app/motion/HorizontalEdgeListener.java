package app.motion;

import android.graphics.Rect;

/**
 * Fling update listener that springs the content back once it moves out of bounds horizontally.
 */
public final class HorizontalEdgeListener implements g.n.a.b.l_2 {

    public final HorizontalAnimator motion;

    public HorizontalEdgeListener(HorizontalAnimator motion) {
        this.motion = motion;
    }

    /**
     * This runs on every fling frame. The first out-of-bounds frame hands over to the spring with
     * the fling's current velocity.
     */
    @Override
    public final void a(g.n.a.b<g.n.a.b<?>> animation, float value, float velocity) {
        Rect rect = motion.computeBounds();
        if (motion.isOutOfBounds(rect)) {
            motion.springToEdge(rect, velocity);
        }
    }
}
