/*
 * Lays out a centred panel, wrapped text and two buttons at fixed world positions; a click on
 * either button plays the game's click animation first, and only then the button sound, the answer
 * and the dismissal, in that order.
 */
package unnamed;

/**
 * A panel with a text and two buttons: the first runs the answer, and either one closes the
 * dialog.
 */
public class ChoiceDialog extends BaseDialog {
    public final GameContext game;

    public ChoiceDialog(GameContext game, String text, String yes, String no, Runnable answer) {
        this.game = game;
        // The nine-patch stretches the region to 585 x 400 around (360, 640), the middle of the
        // 720 x 1280 world, with its borders left unscaled.
        ImageActor panel = new ImageActor(new NinePatchDrawable(new NinePatch(game.resources.getRegion("settings_1"), 20, 20, 100, 40)));
        panel.setSize(585, 400);
        panel.setPosition(360, 640, 1);
        addActor(panel);
        TextActor label = new TextActor(text, new TextActor.TextStyle(game.font, Color.parse("#ffffff")));
        label.setWrap(true);
        label.setWidth(485);
        label.setAlignment(1);
        label.setPosition(360, 690, 1);
        addActor(label);
        // The first button sits at x 230 and runs the answer; the second, at 490, gets null, so it
        // only closes.
        addActor(button(yes, 230, answer));
        addActor(button(no, 490, null));
    }

    final ButtonNode button(String text, float x, final Runnable answer) {
        final ButtonNode button = new ButtonNode(text, new ButtonNode.ButtonStyle(game.resources.getRegion("Bet-bar"), null, null, game.font));
        button.setPosition(x, 500, 1);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.animateClick(button, new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playButtonPress();
                        if (answer != null) {
                            answer.run();
                        }
                        // Dismissal comes after the answer, so the answer runs while the dialog is
                        // still on its stage.
                        dismiss();
                    }
                });
            }
        });
        return button;
    }
}
