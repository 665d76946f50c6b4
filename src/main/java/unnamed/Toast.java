package unnamed;

/**
 * A short text shown in the game over everything for a while, in a dark box centred on its
 * position (the middle of the screen unless moved). It never takes a touch.
 */
public class Toast extends Actor {
    public final GameContext game = Engine.app.getApplicationListener();
    public final String text;
    public final long durationMillis;

    public Toast(String text, long durationMillis) {
        this.text = text;
        this.durationMillis = durationMillis;
        setPosition(360, 640);
    }

    public static Toast make(String text, long durationMillis) {
        return new Toast(text, durationMillis);
    }

    public void show() {
        game.dialogLayer.addActor(this);
        addAction(Actions.sequence(Actions.delay(durationMillis / 1000f), Actions.alphaTo(0, 0.3f), Actions.run(this::remove)));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Font font = game.font;
        float alpha = color.alpha * parentAlpha, width = font.paint.measureText(text) + 40, height = font.getLineHeight() + 20;
        batch.getColor().alpha = alpha;
        game.shade.draw(batch, x - width / 2, y - height / 2, width, height);
        Color old = font.getColor();
        float r = old.r, g = old.g, b = old.b, a = old.alpha;
        font.setColor(1, 1, 1, alpha);
        font.drawText(batch, text, x - width / 2, y + font.getLineHeight() / 2, width, 1, false);
        font.setColor(r, g, b, a);
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }
}
