package app.motion;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards raw touch events to the controller's gesture and scale detectors and
 * settles the motion once the finger is lifted.
 */
public final class TouchHandler implements View.OnTouchListener {

    public final GestureController controller;

    public TouchHandler(GestureController controller) {
        this.controller = controller;
    }

    /**
     * Every event goes to both detectors so drags and pinches are seen together. Returning true
     * keeps this view receiving the rest of the gesture.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        controller.gestureDetector.onTouchEvent(event);
        controller.scaleDetector.onTouchEvent(event);
        // 1 == MotionEvent.ACTION_UP
        if (event.getAction() == 1) {
            // Only a lift springs the content back, so it can be dragged out of bounds freely
            // while the finger is down.
            controller.motionController.settle();
        }
        return true;
    }
}
