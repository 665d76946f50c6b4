/*
 * Checks the Stage and BaseDialog scene: a shown dialog fades in and takes touches, and dismissing
 * fades it out before removing it. A ClickListener fires only when down and up land on the same
 * actor, and event.stop keeps the click from the dialog's own listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageTest {
    @Test
    public void dialogFadesInTakesTouchesAndDismissRemovesItAfterItsFade() {
        Stage stage = new Stage();
        BaseDialog dialog = new BaseDialog().show(stage);
        // Alpha is 0 right after show and reaches 1 within 0.4 seconds. While shown, the dialog
        // takes the touch at (5, 1275).
        stage.act(0);
        assertEquals(0, dialog.getColor().alpha, 1e-4);
        stage.act(0.4f);
        assertEquals(1, dialog.getColor().alpha, 1e-4);
        assertTrue(stage.touchDown(5, 1275));
        assertTrue(stage.touchUp(5, 1275));
        dialog.dismiss();
        // The fade-out runs 0.4 seconds. Halfway, alpha is 0.5 and the dialog is still on the
        // stage; after the rest it is removed and the touch is no longer taken.
        stage.act(0.2f);
        assertEquals(0.5f, dialog.getColor().alpha, 1e-4);
        assertTrue(stage.getActors().contains(dialog));
        stage.act(0.2f);
        assertFalse(stage.getActors().contains(dialog));
        assertNull(dialog.getStage());
        assertFalse(stage.touchDown(5, 1275));
    }

    @Test
    public void clickFiresOnlyForDownAndUpOnTheSameActorAndStopEndsIt() {
        Stage stage = new Stage();
        BaseDialog dialog = new BaseDialog().show(stage);
        // a covers x 0 to 100 and b covers x 200 to 300, both inside the dialog.
        final Actor a = new Actor(), b = new Actor();
        a.setSize(100, 100);
        b.setSize(100, 100);
        b.setPosition(200, 0);
        dialog.addActor(a);
        dialog.addActor(b);
        final int[] clicks = new int[2];
        a.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                assertSame(a, event.getTarget());
                assertEquals(60, x, 1e-4);
                clicks[0]++;
                event.stop();
            }
        });
        dialog.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clicks[1]++;
            }
        });
        // A down on one child and an up on the other clicks neither child, yet both gestures click
        // the dialog.
        stage.touchDown(50, 50);
        stage.touchUp(250, 50);
        stage.touchDown(250, 50);
        stage.touchUp(50, 50);
        assertEquals(0, clicks[0]);
        assertEquals(2, clicks[1]);
        // A down and an up on a click it with x 60, the up point. event.stop keeps the dialog's
        // count at 2.
        stage.touchDown(50, 50);
        stage.touchUp(60, 40);
        assertEquals(1, clicks[0]);
        assertEquals(2, clicks[1]);
    }
}
