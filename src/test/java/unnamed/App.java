package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
     * Runs frames until the condition holds (at most a minute of game time).
     */
    public App until(BooleanSupplier condition) {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            frames(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("waited a minute in vain");
        }
        return this;
    }

    /**
     * Runs frames until the loading screen has handed over to the table.
     */
    public App untilTable() {
        return until(() -> game().getScreen() instanceof GameScene).frames(60);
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
        return tap(sprite.getBounds());
    }

    /**
     * Taps the middle of a rectangle (a sprite's or a chip's bounds).
     */
    public App tap(Bounds bounds) {
        return tap(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
    }

    /**
     * Taps the middle of an actor on the dialog stage, wherever its groups place it.
     */
    public App tap(Actor actor) {
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        for (Actor a = actor; a != null; a = a.parent) {
            x += a.getX();
            y += a.getY();
        }
        return tap(x, y);
    }

    /**
     * The game's settings, to change before the app starts (e.g. money or the guide count).
     */
    public static SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("blackjack21", 0).edit();
    }

    /**
     * The top-most actor of the dialog stage of the given class, or null.
     */
    public <T extends Actor> T dialog(Class<T> type) {
        ArrayList<Actor> actors = game().dialogLayer.getActors();
        for (int i = actors.size() - 1; i >= 0; i--) {
            if (type.isInstance(actors.get(i))) {
                return type.cast(actors.get(i));
            }
        }
        return null;
    }

    /**
     * Every actor of the given class on the dialog stage, inside groups too, in drawing order.
     */
    public <T extends Actor> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(game().dialogLayer.getActors(), type, found);
        return found;
    }

    static <T extends Actor> void collect(List<Actor> actors, Class<T> type, List<T> found) {
        for (Actor actor : actors) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
            if (actor instanceof Group) {
                collect(((Group) actor).children, type, found);
            }
        }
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
