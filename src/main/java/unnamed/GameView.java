package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The engine's graphics: a 720 x 1280 frame bitmap that the batch draws into each frame, shown
 * stretched over the game view, and the time the last frame took.
 */
public class GameView {
    public final Bitmap frame = Bitmap.createBitmap(Camera.WIDTH, Camera.HEIGHT, Bitmap.Config.ARGB_8888);
    public final Canvas canvas = new Canvas(frame);
    public final View view;
    public float deltaTime;

    public GameView(Context context, final Input input) {
        final MouseEventHandler mouse = new MouseEventHandler();
        view = new View(context) {
            final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            final Rect bounds = new Rect();

            @Override
            protected void onDraw(Canvas viewCanvas) {
                bounds.set(0, 0, getWidth(), getHeight());
                viewCanvas.drawBitmap(frame, null, bounds, paint);
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return input.onTouch(event);
            }
        };
        view.setOnGenericMotionListener((v, event) -> mouse.handleGenericMotion(event, input));
    }

    public View getView() {
        return view;
    }

    public float getDeltaTime() {
        return deltaTime;
    }

    /**
     * Redraws the view with the current frame.
     */
    public void requestRendering() {
        view.postInvalidate();
    }
}
