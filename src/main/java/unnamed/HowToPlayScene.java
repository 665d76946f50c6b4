package unnamed;

public class HowToPlayScene extends BaseDialog {

    public GameContext host;

    public HowToPlayScene(final GameContext gameContext) {
        this.host = gameContext;


        final t80 settingsRegion = new t80(
                new t20(gameContext.assets.getTexture("settings_1"), 20, 20, 100, 40)

        );

        final s60 image8 = new q70( settingsRegion);

        image8.f0(1110.0F);
        image8.l0(360, 640, 1);
        this.A0(image8);

        final s60 image9 = new q70( gameContext.assets.getRegion("how-to-play-Text"));
        image9.l0(image8.L() + image8.K()/2,  image8.H() - 40.0f - image9.x()/2, 1);
        this.A0(image9);

        final q70 help1 = new q70( gameContext.assets.getRegion("help1"));
        help1.l0(360, 630,  1);

        final q70 help2 = new q70( gameContext.assets.getRegion("help2"));
        help2.l0(360, 630,  1);

        final q70 skip = new q70( gameContext.assets.getRegion("skip"));
        final q70 next = new q70( gameContext.assets.getRegion("next"));

        final q70 play_bt = new q70( gameContext.assets.getRegion("play_bt"));

        // Skip, play_bt and next use the same second-argument formula, with first arguments 180,
        // 360 and 540.
        skip.l0(180, 15 + image8.N() + skip.x()/2, 1);
        next.l0(540, 15 + image8.N() + next.x()/2, 1);

        play_bt.l0(360, 15 + image8.N() + play_bt.x()/2, 1);


        // Skip and play share one listener. Both close the dialog through onBack after the click
        // animation.
        final o80 cl = (new o80() {
            @Override
            public void l(final w60 inputEvent4, final float aax, final float aay) {
                inputEvent4.g();
                gameContext.animateClick(inputEvent4.f(), new Runnable() {
                    @Override
                    public void run() {
                        HowToPlayScene.this.onBack();
                    }
                });
            }
        });

        skip.l(cl);
        play_bt.l(cl);


        // Next gives s0(false) to skip, next and help1 and s0(true) to play_bt and help2, the
        // reverse of the constructor's closing calls.
        next.l(new o80() {
            @Override
            public void l(final w60 inputEvent4, final float aax, final float aay) {
                inputEvent4.g();
                gameContext.animateClick(inputEvent4.f(), new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playButtonPress();

                        skip.s0(false);
                        next.s0(false);
                        play_bt.s0(true);

                        help2.s0(true);
                        help1.s0(false);
                    }
                });
            }
        });

        this.A0(help2);
        this.A0(help1);


        this.A0(skip);
        this.A0(next);

        this.A0(play_bt);



        // play_bt and help2 get s0(false) here and get s0(true) only from the next listener.
        play_bt.s0(false);
        help2.s0(false);

    }


    /**
     * onBack plays the button sound itself, so skip and play need no sound of their own, unlike
     * next.
     */
    @Override
    public void onBack() {
        super.onBack();
        SoundManager.playButtonPress();
        y1();
    }


    /**
     * The given action is ignored, and this dialog always supplies its own.
     */
    @Override
    public BaseDialog withTransition(y60 stage, r60 action) {
       return super.withTransition(stage, a70.r(a70.b(0.0F), a70.c(1.0F, 0.5f)));
    }

    /**
     * The given action is ignored here too.
     */
    @Override
    public void applyOutTransition(r60 action) {
        super.applyOutTransition(a70.c(0.0F, 0.5f));
    }
}
