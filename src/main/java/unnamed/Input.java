package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Touch and key input of the game view. Touches are queued as they arrive (MouseEventHandler queues
 * hover moves and scrolls the same way) and handed to the input processor, in order, at the start
 * of the next frame. x and y are view pixels, y down.
 */
public class Input {
    public static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, SCROLLED = 3, MOUSE_MOVED = 4;

    public static class TouchEvent {
        public long timeStamp;
        public int type, x, y, scrollAmountX, scrollAmountY;
    }

    public final ObjectPool<TouchEvent> eventPool = new ObjectPool<TouchEvent>() {
        @Override
        protected TouchEvent newObject() {
            return new TouchEvent();
        }
    };
    public final ArrayList<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    public final HashSet<Integer> caughtKeys = new HashSet<Integer>();
    public GameContext processor;
    public boolean touched;
    public int touchX, touchY;

    public boolean isTouched() {
        return touched;
    }

    public int getX() {
        return touchX;
    }

    public int getY() {
        return touchY;
    }

    /**
     * A caught key is kept from the system's own handling, e.g. back does not close the app.
     */
    public boolean isCatchKey(int keycode) {
        return caughtKeys.contains(keycode);
    }

    public void setCatchKey(int keycode, boolean catchKey) {
        if (catchKey) {
            caughtKeys.add(keycode);
        } else {
            caughtKeys.remove(keycode);
        }
    }

    public GameContext getInputProcessor() {
        return processor;
    }

    public void setInputProcessor(GameContext processor) {
        this.processor = processor;
    }

    /**
     * Queues a touch of the game view's first pointer.
     */
    public synchronized boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        int type = action == MotionEvent.ACTION_DOWN ? TOUCH_DOWN
                : action == MotionEvent.ACTION_MOVE ? TOUCH_DRAGGED
                : action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? TOUCH_UP : -1;
        if (type < 0) {
            return false;
        }
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        touched = type != TOUCH_UP;
        TouchEvent touch = eventPool.obtain();
        touch.timeStamp = System.nanoTime();
        touch.type = type;
        touch.x = touchX;
        touch.y = touchY;
        touchEvents.add(touch);
        return true;
    }

    /**
     * Hands the queued events to the input processor; scrolls have no receiver in this game.
     */
    public synchronized void processEvents() {
        for (TouchEvent event : touchEvents) {
            if (processor != null) {
                switch (event.type) {
                    case TOUCH_DOWN:
                        processor.touchDown(event.x, event.y, 0);
                        break;
                    case TOUCH_UP:
                        processor.touchUp(event.x, event.y);
                        break;
                    case TOUCH_DRAGGED:
                        processor.touchDragged(event.x, event.y);
                        break;
                    case MOUSE_MOVED:
                        processor.mouseMoved(event.x, event.y);
                        break;
                }
            }
            eventPool.free(event);
        }
        touchEvents.clear();
    }
}
