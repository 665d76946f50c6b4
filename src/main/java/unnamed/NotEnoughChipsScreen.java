package unnamed;

/**
 * Shown when the player lacks chips: offers the shop, or a rewarded video worth 500 chips.
 */
public class NotEnoughChipsScreen extends BaseDialog {

    public GameContext game;


    public NotEnoughChipsScreen(final GameContext context) {
        game = context;

        t20 buyNowParent = new t20(context.assets.R("settings_1"), 20, 20, 100, 40);
        s60 buyNow = new ImageActor(new t80(buyNowParent));
        buyNow.o0(585, 398);
        buyNow.l0(360, 640, 1);

        A0(buyNow);

        s60 notEnoughChips = new ImageActor(context.assets.n("Not-enough-chips-Text"));
        // Centred horizontally on buyNow and placed 40 units below its H() edge, offset by half of
        // this image's own x().
        notEnoughChips.l0(buyNow.L() + buyNow.K() / 2, buyNow.H() - 40 - notEnoughChips.x() / 2, 1);
        A0(notEnoughChips);

        s60 buyNowButton = new ImageActor(context.assets.n("buy-now"));
        buyNowButton.l0(360, 550, 1);

        buyNowButton.l(new o80() {
            @Override
            public void l(w60 event, float x, float y) {
                event.g();
                // Sound, shop and close run in the callback given to animateButton, not straight
                // from the click.
                context.animateButton(event.f(), new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playButtonPress();
                        context.openShop();
                        close();
                    }
                });
            }
        });
        A0(buyNowButton);

        s60 watchVideoButton = new ImageActor(context.assets.n("video2")) {
            @Override
            public void r(p20 batch, float alpha) {
                boolean videoAvailable = context.isVideoAvailable(true);
                super.r(batch, Math.min(videoAvailable ? alpha : 1, alpha));
            }
        };
        watchVideoButton.l0(360, buyNow.H() - 110 - watchVideoButton.x() / 2, 1);
        watchVideoButton.l(new o80() {
            @Override
            public void l(w60 event, float x, float y) {
                event.g();
                context.animateButton(event.f(), new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playButtonPress();
                        // Network is checked first, so an offline player gets the network toast
                        // even if a video is reported available.
                        if (!context.isNetworkConnected()) {
                            context.showToast("Please Enable Network Connection First.");
                        } else if (context.isVideoAvailable(true)) {
                            // The flag is set before the video is requested.
                            context.setFlag("REQUESTED_TO_WATCH_VIDEO", true);

                            context.showRewardedVideo(true, new Toggleable() {
                                @Override
                                public void setEnabled(boolean playedTillEnd) {
                                    // Dialog closes before chips are added; e.g. 1200 chips become
                                    // 1700, then the congrats dialog opens on context.stage.
                                    close();
                                    context.setChips(context.getChips() + 500L);
                                    new CongratsScreen(context, "You have received 500 chips.").show(context.stage);
                                }

                                @Override
                                public void reset() {

                                }
                            });
                        } else {
                            context.showToast("Unable to show video, Try again later!");
                        }

                    }
                });
            }
        });
        A0(watchVideoButton);
    }

    @Override
    public void onBackPressed() {
        // Base handling runs first, then the press sound, then this dialog closes.
        super.onBackPressed();
        SoundManager.playButtonPress();
        close();
    }
}
