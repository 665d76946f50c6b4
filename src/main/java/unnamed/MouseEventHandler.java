/*
 * Turns pointer-class generic motion events into queued mouse events on an Input. Hover moves
 * become MOUSE_MOVED at the truncated integer position, and scroll actions become SCROLLED with
 * unit amounts. lastX and lastY drop moves that land on the same pixel as the last queued one.
 * Queuing runs while holding the queue's monitor, and a render is then requested.
 */
package unnamed;

import android.view.InputDevice;
import android.view.MotionEvent;

public class MouseEventHandler {

    public int lastX = 0;
    public int lastY = 0;

    public boolean handleGenericMotion(MotionEvent event, Input queue) {
        // Events of other sources are left to other handlers.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == 0) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        long time = System.nanoTime();
        synchronized (queue) {
            if (action != MotionEvent.ACTION_HOVER_MOVE) {
                if (action == MotionEvent.ACTION_SCROLL) {
                    // Each amount is the negated sign of its axis, so a vertical value of 2.5
                    // gives -1, -0.3 gives 1 and 0 stays 0.
                    queueMouseEvent(queue, Input.SCROLLED, 0, 0, (int) -Math.signum(event.getAxisValue(MotionEvent.AXIS_HSCROLL)), (int) -Math.signum(event.getAxisValue(MotionEvent.AXIS_VSCROLL)), time);
                }
            } else {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (x != lastX || y != lastY) {
                    queueMouseEvent(queue, Input.MOUSE_MOVED, x, y, 0, 0, time);
                    lastX = x;
                    lastY = y;
                }
            }
        }
        Engine.app.getGraphics().requestRendering();
        // Every pointer event returns true, including actions that queue nothing.
        return true;
    }

    public final void queueMouseEvent(Input queue, int type, int x, int y, int scrollX, int scrollY, long time) {
        Input.TouchEvent event = queue.eventPool.obtain();
        event.timeStamp = time;
        event.x = x;
        event.y = y;
        event.type = type;
        event.scrollAmountX = scrollX;
        event.scrollAmountY = scrollY;
        queue.touchEvents.add(event);
    }
}
