/*
 * Robolectric tests of the engine layer beneath the game. The drawing tests each put a fresh
 * GameView into the static Engine.graphics before drawing, because pixel reads that view's frame.
 * The HTTP test swaps the static Engine.app the same way and sets it back to null at the end. The
 * cases cover sprite drawing and bounds, frame stepping and group layout, box blur over RGBA
 * buffers, mouse hover and scroll queuing, and the HttpRequest reset and redirect rule.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine under the game: drawing, frame animation, blur, mouse input and the HTTP request.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    /**
     * Fills a surface with the colour in the low 24 bits of argb and fixes alpha at 1, so the top
     * byte is ignored; 0xff0000 gives red 1, green 0, blue 0.
     */
    static Texture solid(int argb, int width, int height) {
        Surface surface = new Surface(width, height, Surface.PixelFormat.RGBA8888);
        surface.setColor(new Color((argb >> 16 & 255) / 255f, (argb >> 8 & 255) / 255f, (argb & 255) / 255f, 1));
        surface.fill();
        return new Texture(surface);
    }

    /** The frame's pixel at a world point (y up). */
    static int pixel(float x, float y) {
        // Frame rows count down from the top while world y counts up, so world y 0 maps to row
        // Camera.HEIGHT - 1.
        return Engine.graphics.frame.getPixel((int) x, Camera.HEIGHT - 1 - (int) y);
    }

    @Test
    public void spritesDrawAndBoundWhereTheirTransformPutsThem() {
        Engine.graphics = new GameView(RuntimeEnvironment.getApplication(), new Input());
        AdSlot sprite = new AdSlot(solid(0xff0000, 20, 10));
        sprite.setPosition(100, 200);
        sprite.setScale(2);
        Batch batch = new Batch();
        batch.begin();
        sprite.draw(batch);
        // Scaled by 2, the 20 by 10 sprite at (100, 200) covers x 90 to 130 and y 195 to 215, so
        // the asserted points put the scale about its centre (110, 205): x 92 is inside, 88 and
        // 131 are not.
        assertEquals(0xffff0000, pixel(92, 197));
        assertEquals(0, pixel(88, 197));
        assertTrue(sprite.getBounds().contains(91, 196) && !sprite.getBounds().contains(131, 211));
        sprite.setRotation(90);
        sprite.setScale(1);
        // Turned 90 degrees at scale 1 about the same centre, the box is 10 wide and 20 high, x
        // 105 to 115 and y 195 to 215, so (110, 214) is inside.
        assertEquals(10, sprite.getBounds().width, 0.01f);
        assertTrue(sprite.getBounds().contains(110, 214));
        sprite.setPosition(300, 300);
        sprite.setAlpha(0.5f);
        sprite.draw(batch);
        // Half alpha is 127.5 of 255, so the top byte may come out as 0x7f or 0x80, hence the
        // tolerance of 1.
        assertEquals(0x80, pixel(310, 305) >>> 24, 1);
        sprite.setScale(0);
        assertFalse(sprite.getBounds().contains(310, 305));
    }

    @Test
    public void frameAnimationsAdvanceAndGroupsMoveTheirParts() {
        Engine.graphics = new GameView(RuntimeEnvironment.getApplication(), new Input());
        Engine.graphics.deltaTime = 0.1f;
        ImageRegion[] frames = new ImageRegion(solid(0xffffff, 40, 10)).split(10, 10)[0];
        FrameAnimation animation = new FrameAnimation(frames);
        animation.setHoldDuration(0);
        // With no hold time and deltaTime 0.1, each getCurrentFrame call steps one frame on, so
        // the first call already returns frames[1] and the fifth wraps back to frames[0].
        assertSame(frames[1], animation.getCurrentFrame());
        assertSame(frames[2], animation.getCurrentFrame());
        animation.getCurrentFrame();
        assertSame(frames[0], animation.getCurrentFrame());
        AdSlot main = new AdSlot(frames[0]), left = new AdSlot(frames[1]), right = new AdSlot(frames[2]);
        GroupSprite group = new GroupSprite(new AdSlot(solid(0, 100, 50)), main, left, right);
        group.setPosition(200, 300);
        group.setScale(0.75f);
        assertEquals(200, main.getX(), 0);
        assertEquals(0.75f, main.getScaleX(), 0);
        Batch batch = new Batch();
        batch.begin();
        group.draw(batch);
        assertEquals(200 - 20 + 45, left.getX(), 0.01f);
        assertEquals(300 + 105, left.getY(), 0.01f);
        assertEquals(0.75f, right.getScaleY(), 0);
    }

    @Test
    public void imageBlurSpreadsAPixelOverItsNeighbours() {
        Surface surface = new Surface(5, 5, Surface.PixelFormat.RGBA8888);
        ByteBuffer pixels = surface.getPixels();
        pixels.put(12 * 4, (byte) 255).put(12 * 4 + 3, (byte) 255);
        Surface blurred = ImageBlur.blur(surface, 1, 1, false);
        ByteBuffer result = blurred.getPixels();
        // Index 12 is the centre of the 5 by 5 image. A radius of 1 averages a 3 by 3 box, so the
        // centre and its diagonal neighbour at index 6 each get 255/9 = 28, while the corner at
        // index 0, two pixels away, stays 0.
        assertEquals(255 / 9, result.get(12 * 4) & 255);
        assertEquals(255 / 9, result.get(6 * 4) & 255);
        assertEquals(0, result.get(0) & 255);
        Surface cropped = ImageBlur.cropAndBlur(surface, 1, 1, 3, 3, 0, 0, 3, 3, 1, 1, true);
        assertEquals(3, cropped.getWidth());
        assertEquals(255 / 9, cropped.getPixels().get(0) & 255);
        assertEquals(0, surface.getPixels().limit());
        // A 3 by 3 RGBA image needs 36 bytes, so an 8-byte buffer is refused.
        assertThrows(IllegalArgumentException.class, () -> ImageBlur.blurBuffer(ByteBuffer.allocate(8), 3, 3, 1, 1));
    }

    @Test
    public void aSurfaceBlursTheSameASecondTime() {
        Surface surface = new Surface(3, 3, Surface.PixelFormat.RGBA8888);
        surface.getPixels().put(4 * 4, (byte) 255);
        ByteBuffer first = ImageBlur.blur(surface, 1, 1, false).getPixels();
        // ByteBuffer.equals compares the remaining bytes, so equal results show the first blur
        // left the source unchanged.
        assertEquals(first, ImageBlur.blur(surface, 1, 1, false).getPixels());
    }

    @Test
    public void mouseHoverAndScrollAreQueuedForTheGame() {
        App app = new App();
        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 30, 40, 0);
        hover.setSource(InputDevice.SOURCE_MOUSE);
        MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties() };
        MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
        coords[0].setAxisValue(MotionEvent.AXIS_VSCROLL, 2.5f);
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_MOUSE, 0);
        app.frames(1);
        assertTrue(Engine.graphics.getView().dispatchGenericMotionEvent(hover));
        Engine.graphics.getView().dispatchGenericMotionEvent(hover);
        Engine.graphics.getView().dispatchGenericMotionEvent(scroll);
        // The two identical hovers queue a single MOUSE_MOVED event, and the scroll adds the
        // second entry.
        assertEquals(2, Engine.input.touchEvents.size());
        Input.TouchEvent moved = Engine.input.touchEvents.get(0), scrolled = Engine.input.touchEvents.get(1);
        assertEquals(Input.MOUSE_MOVED, moved.type);
        assertEquals(30, moved.x);
        assertEquals(Input.SCROLLED, scrolled.type);
        // The upward scroll of 2.5 arrives as -1.
        assertEquals(-1, scrolled.scrollAmountY);
        app.frames(1);
        assertTrue(Engine.input.touchEvents.isEmpty());
    }

    @Test
    public void httpRequestsResetToTheirDefaultsAndKeepRedirectsOnWebGl() {
        HttpClient.HttpRequest request = new HttpClient.HttpRequest("POST");
        assertEquals("POST", request.getHttpMethod());
        request.setHeader("Accept", "text/plain");
        request.url = "http://localhost/";
        request.setFollowRedirects(false);
        request.reset();
        assertNull(request.getUrl());
        assertNull(request.getHttpMethod());
        assertTrue(request.getHeaders().isEmpty());
        assertTrue(request.isFollowRedirects());
        Engine.app = (AppBackend) Proxy.newProxyInstance(AppBackend.class.getClassLoader(), new Class<?>[] { AppBackend.class },
                (proxy, method, args) -> AppBackend.PlatformType.WebGL);
        // On WebGL only following redirects is allowed: false throws, true is kept.
        assertThrows(IllegalArgumentException.class, () -> request.setFollowRedirects(false));
        request.setFollowRedirects(true);
        assertTrue(request.isFollowRedirects());
        Engine.app = null;
    }
}
