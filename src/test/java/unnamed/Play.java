package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the taps of -Dtaps="x,y x,y ..." (world units, y up), writing
 * a numbered PNG to target/play/ after loading, at the table and after every tap. Run from the
 * README.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        App app = new App().frames(30);
        app.png("00-loading");
        app.untilTable().png("01-table");
        int step = 2;
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                String[] xy = tap.split(",");
                app.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])).seconds(1.5f);
                app.png(String.format("%02d-tap-%s-%s", step++, xy[0], xy[1]));
            }
        }
    }
}
