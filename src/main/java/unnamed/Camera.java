package unnamed;

import android.view.View;

/**
 * Maps the game view's pixels (y down) onto the 720 x 1280 world (y up) that everything is drawn in.
 */
public class Camera {
    public static final int WIDTH = 720, HEIGHT = 1280;

    public void unproject(Point3 point) {
        View view = Engine.graphics.getView();
        point.x = point.x * WIDTH / view.getWidth();
        point.y = HEIGHT - point.y * HEIGHT / view.getHeight();
    }
}
