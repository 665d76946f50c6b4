package unnamed;

public class HowToPlayScene extends BaseDialog {

    public GameContext host;

    public HowToPlayScene(final GameContext gameContext) {
        this.host = gameContext;


        final NinePatchDrawable settingsRegion = new NinePatchDrawable(
                new NinePatch(gameContext.resources.getRegion("settings_1"), 20, 20, 100, 40)

        );

        final Actor panel = new ImageActor( settingsRegion);

        panel.setHeight(1110.0F);
        panel.setPosition(360, 640, 1);
        this.addActor(panel);

        final Actor title = new ImageActor( gameContext.resources.getRegion("how-to-play-Text"));
        title.setPosition(panel.getX() + panel.getWidth()/2,  panel.getTop() - 40.0f - title.getHeight()/2, 1);
        this.addActor(title);

        final ImageActor help1 = new ImageActor( gameContext.resources.getRegion("help1"));
        help1.setPosition(360, 630,  1);

        final ImageActor help2 = new ImageActor( gameContext.resources.getRegion("help2"));
        help2.setPosition(360, 630,  1);

        final ImageActor skip = new ImageActor( gameContext.resources.getRegion("skip"));
        final ImageActor next = new ImageActor( gameContext.resources.getRegion("next"));

        final ImageActor playButton = new ImageActor( gameContext.resources.getRegion("play_bt"));

        // Skip, play and next use the same second-argument formula, with first arguments 180,
        // 360 and 540.
        skip.setPosition(180, 15 + panel.getY() + skip.getHeight()/2, 1);
        next.setPosition(540, 15 + panel.getY() + next.getHeight()/2, 1);

        playButton.setPosition(360, 15 + panel.getY() + playButton.getHeight()/2, 1);


        // Skip and play share one listener. Both close the dialog through onBackPressed after the click
        // animation.
        final ClickListener closeListener = (new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                event.stop();
                gameContext.animateClick(event.getTarget(), new Runnable() {
                    @Override
                    public void run() {
                        HowToPlayScene.this.onBackPressed();
                    }
                });
            }
        });

        skip.addListener(closeListener);
        playButton.addListener(closeListener);


        // Next gives setVisible(false) to skip, next and help1 and setVisible(true) to play and help2, the
        // reverse of the constructor's closing calls.
        next.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                event.stop();
                gameContext.animateClick(event.getTarget(), new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playButtonPress();

                        skip.setVisible(false);
                        next.setVisible(false);
                        playButton.setVisible(true);

                        help2.setVisible(true);
                        help1.setVisible(false);
                    }
                });
            }
        });

        this.addActor(help2);
        this.addActor(help1);


        this.addActor(skip);
        this.addActor(next);

        this.addActor(playButton);



        // playButton and help2 get setVisible(false) here and get setVisible(true) only from the next listener.
        playButton.setVisible(false);
        help2.setVisible(false);

    }


    /**
     * onBackPressed plays the button sound itself, so skip and play need no sound of their own, unlike
     * next.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SoundManager.playButtonPress();
        dismiss();
    }


    /**
     * The given action is ignored, and this dialog always supplies its own.
     */
    @Override
    public BaseDialog show(Stage stage, Action action) {
       return super.show(stage, Actions.sequence(Actions.alpha(0.0F), Actions.alphaTo(1.0F, 0.5f)));
    }

    /**
     * The given action is ignored here too.
     */
    @Override
    public void applyOutTransition(Action action) {
        super.applyOutTransition(Actions.alphaTo(0.0F, 0.5f));
    }
}
