package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renreto.blackjack21.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The game as the host runs it: MainActivity built by Robolectric, its frames run on the main
 * looper, taps given in world units (720 x 1280, y up) sent to the game view as touches.
 */
public class App {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();

    public GameContext game() {
        return activity.getApplicationListener();
    }

    public App frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return this;
    }

    public App seconds(float seconds) {
        return frames(Math.round(seconds * 1000 / 16));
    }

    /**
     * Runs frames until the loading screen has handed over to the table.
     */
    public App untilTable() {
        for (int i = 0; i < 2000 && !(game().getScreen() instanceof GameScene); i++) {
            frames(1);
        }
        if (!(game().getScreen() instanceof GameScene)) {
            throw new AssertionError("the table never showed");
        }
        return frames(60);
    }

    public BlackjackTable table() {
        return ((GameScene) game().getScreen()).table;
    }

    /**
     * Touches the game view at a world point and lets go, one frame later.
     */
    public App tap(float x, float y) {
        View view = Engine.graphics.getView();
        float px = x * view.getWidth() / Camera.WIDTH, py = (Camera.HEIGHT - y) * view.getHeight() / Camera.HEIGHT;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        frames(1);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_UP, px, py, 0));
        return frames(1);
    }

    public App tap(AdSlot sprite) {
        Bounds bounds = sprite.getBounds();
        return tap(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
    }

    public App tap(Actor actor) {
        return tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
    }

    public void png(String name) throws IOException {
        View view = Engine.graphics.getView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/play").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/play/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
