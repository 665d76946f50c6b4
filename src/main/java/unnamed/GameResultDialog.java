/*
 * Builds a result overlay whose image, sound and animation are chosen by case-sensitive phrases in
 * the type string, checked in order: win, busted, draw, then loss as the fallback. Win views draw
 * a scaled sun sprite and a YOU WON line read from the winnings counter, which a 1s tween drives
 * toward the prize. show fades the dialog in, holds it, pauses a GameScene and starts the out
 * transition, which also steps the particle emitter when one has been set.
 */
package unnamed;

import java.util.ArrayList;

public class GameResultDialog extends BaseDialog {
    public final Counter winnings;
    public final AdSlot sunImage;
    public GameContext game;
    public final boolean blackJack;
    public ParticleEmitter particleEmitter;
    public ParticleEmitter.ParticleParams particleParams;

    public GameResultDialog(GameContext game, String type, float winningPrice) {
        this.game = game;
        // A type containing Black Jack also gets the rays sprite, the extra blackjack sound and
        // the rising animation; the frame animation and the count-up run only when the type is
        // also a win.
        blackJack = type.contains("Black Jack");
        ArrayList<ImageRegion> frames = new ArrayList<ImageRegion>();

        // frames are numbered from 1 to 24
        for (int i = 0; i < 24; i++) {
            frames.add(game.resources.getRegion("blackjack/image (" + (i + 1) + ")"));
        }

        winnings = new Counter();

        // pack is called once here; drawSunActor sets the sprite's position, alpha and scale again
        // on every frame.
        sunImage = game.resources.getSprite(blackJack ? "rays" : "win-sun");
        sunImage.pack();

        ImageActor viewActor;

        if (type.contains("You won") || type.contains("You Won")) {
            if (!blackJack) {
                SoundManager.playSound(SoundManager.winSound);
                viewActor = new ImageActor(game.resources.getRegion("win_chips")) {
                    @Override
                    public void draw(Batch batch, float parentAlpha) {
                        // The chips are drawn, then the sun, then the chips again, so the chips
                        // end up on top of the sun, and the text goes over both.
                        super.draw(batch, parentAlpha);
                        drawSunActor(batch, sunImage, getX(), getY(), getWidth(), getHeight(), getColor().alpha);
                        super.draw(batch, parentAlpha);
                        drawWinText(batch, getX(), getY(), getWidth(), getColor().alpha);
                    }
                };
            } else {
                SoundManager.playSoundAtVolume(SoundManager.blackjackWinSound, 0.2f);
                viewActor = new ImageSequenceActor(frames) {
                    @Override
                    public void draw(Batch batch, float parentAlpha) {
                        // Here the sun is drawn first, so the animated frames sit on top of it.
                        drawSunActor(batch, sunImage, getX(), getY(), getWidth(), getHeight(), getColor().alpha);
                        super.draw(batch, parentAlpha);
                        drawWinText(batch, getX(), getY(), getWidth(), getColor().alpha);
                    }
                };

                ((ImageSequenceActor) viewActor).setPlayMode(Tween.Interpolation.NORMAL);
                ((ImageSequenceActor) viewActor).setFrameDuration(0.025f);
            }

            // drawWinText shows winnings.first cast to int, so a value of 12.7 during the tween
            // displays as 12.
            Tween.to(winnings, 1, 1.0f).toValue(winningPrice).ease(game.interpolation).start(game.tweenManager);
        } else if (type.contains("Busted") || type.contains("busted")) {
            // Within the busted branch, You or you picks the player's image and sound; any other
            // busted text is shown as the dealer's.
            if (type.contains("You") || type.contains("you")) {
                viewActor = new ImageActor(game.resources.getRegion("your-busted"));
                SoundManager.playSound(SoundManager.youBustedSound);
            } else {
                viewActor = new ImageActor(game.resources.getRegion("dealer-busted"));
                SoundManager.playSound(SoundManager.dealerBustedSound);
            }
        } else if (type.contains("Draw") || type.contains("draw")) {
            viewActor = new ImageActor(game.resources.getRegion("draw"));
            SoundManager.playSound(SoundManager.drawSound);
        } else {
            // Any type that matches none of the earlier phrases is shown as a loss and plays the
            // busted sound.
            SoundManager.playSound(SoundManager.youBustedSound);
            viewActor = new ImageActor(game.resources.getRegion("youlose"));
        }

        viewActor.setPosition(360, 300, 1);

        if (blackJack) {
            SoundManager.playSound(SoundManager.blackjackSound);
            // The blackjack view has no alpha action of its own, so it stays visible until the
            // dialog's fade-out in show.
            viewActor.addAction(Actions.forever(Actions.moveToAligned(360, 700, 1, 0.5f)));
        } else {
            // Fades in over 0.5s, holds for 1.5s and fades out over 0.5s, 2.5s in total.
            viewActor.addAction(Actions.sequence(Actions.alpha(0), Actions.alphaTo(1, 0.5f), Actions.delay(1.5f), Actions.alphaTo(0, 0.5f)));
            // Runs alongside the sequence above and moves the view to y 700 over 0.5s.
            viewActor.addAction(Actions.parallel(Actions.moveToAligned(360, 700, 1, 0.5f), Actions.delay(1f), Actions.alphaTo(0, 0.5f)));
        }

        addActor(viewActor);
    }

    @Override
    public BaseDialog show(Stage stage) {
        // When the emitter and its params have been set, showing plays the magic sound and sets
        // the spawn range to 0 to 0.1.
        if (particleEmitter != null) {
            SoundManager.playSound(SoundManager.magicSound);
            ParticleEmitter.setSpawnRange(particleParams, 0, 0.1f);
        }
        // The show sequence fades in over 0.2s, holds 2s for blackjack or 1s otherwise, then
        // pauses a GameScene and fades out.
        return super.show(stage,
                Actions.sequence(Actions.alpha(0), Actions.alphaTo(1, 0.2f),
                        Actions.delay(blackJack ? 2.0f : 1.0f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Only a GameScene is paused; on any other screen the dialog just
                                // fades out.
                                if (game.getScreen() instanceof GameScene) {
                                    ((GameScene) game.getScreen()).pause();
                                }
                                applyOutTransition(Actions.alphaTo(0, 0.2f));
                            }
                        })));
    }

    /**
     * The font and batch alpha follow the actor's alpha, so the text fades with the view; it is
     * drawn 15 units below the actor's y.
     */
    public final void drawWinText(Batch batch, float x, float y, float width, float parentAlpha) {
        game.font.setColor(1, 1, 1, parentAlpha);
        batch.getColor().alpha = parentAlpha;
        game.font.drawText(batch, "YOU WON $ " + (int) winnings.first, x, y - 15, width, 1, false);
    }

    public final void drawSunActor(Batch batch, AdSlot sunImage, float x, float y, float width, float height, float parentAlpha) {
        // The sun is centered horizontally on x 360 instead of the actor's x, and vertically on
        // the actor's middle: a sun 100 high on an actor at y 300 with height 200 gets y 350.
        sunImage.setPosition(360 - sunImage.getWidth() / 2, y + height * 0.5f - sunImage.getHeight() / 2);
        sunImage.setAlpha(parentAlpha);
        sunImage.setScale(0.2f);
        sunImage.draw(batch);
    }

    @Override
    public void applyOutTransition(Action action) {
        super.applyOutTransition(action);
        if (particleEmitter != null) {
            particleEmitter.update();
        }
    }
}
