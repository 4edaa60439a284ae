/*
 * Both detectors report to this one listener, and each gesture becomes a single call on the shared
 * motion controller: a drag moves by the finger's change, a fling hands over its velocity, and a
 * pinch scales by each step's factor and is settled when the pinch ends. Events reach the
 * detectors only through whoever forwards touches to gestureDetector and scaleDetector.
 */
package app.motion;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.core.view.GestureDetectorCompat;

/**
 * Turns drags, flings and pinches into calls on a motion controller. TouchHandler feeds every touch
 * event to both detectors and settles the motion when the finger is lifted.
 */
public final class GestureController implements GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Receives every move, fling and scale; GestureController keeps no state of its own.
     */
    public final MotionController motionController;
    public final GestureDetectorCompat gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    /**
     * Both detectors are bound to this instance, so one object answers both listener interfaces.
     */
    public GestureController(Context context, MotionController motionController) {
        this.motionController = motionController;
        this.gestureDetector = new GestureDetectorCompat(context, this);
        this.scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event lets the detector report the scroll and fling that follow.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Taps are not consumed, since they move nothing.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The detector reports how far the finger moved back, so the content moves by the
        // opposite amount to follow the finger.
        motionController.scrollBy(-distanceX, -distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Velocities, in pixels per second, already point the way the finger moved, so unlike scroll
     * they are passed on unchanged.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        motionController.fling(velocityX, velocityY);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is relative to the previous scale event, so each call scales a little more.
        motionController.scaleBy(detector.getScaleFactor());
        return true;
    }

    /**
     * Returning true is what makes the detector go on to report onScale for this pinch.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Called once per pinch, after the last onScale, so the controller can bring the scale back
     * within its limits.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        motionController.settleScale();
    }
}
