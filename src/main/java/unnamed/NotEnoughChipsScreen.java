/*
 * Builds a dialog with a panel, a text image and two buttons. The buy button opens the shop, and
 * the video button grants 500 chips after a rewarded video is not skipped. Each click handler
 * stops the event and does its work inside the callback passed to animateClick. The video button
 * fades while no video is available. Back press closes the dialog with the same button sound.
 */
package unnamed;

public class NotEnoughChipsScreen extends BaseDialog {

    public GameContext game;


    public NotEnoughChipsScreen(final GameContext context) {
        game = context;

        NinePatch panelPatch = new NinePatch(context.resources.getSprite("settings_1"), 20, 20, 100, 40);
        Actor panel = new ImageActor(new NinePatchDrawable(panelPatch));
        panel.setSize(585, 398);
        // With the third argument 1, as with the text below, the point is the actor's centre, so
        // the panel spans x 67.5 to 652.5 and y 441 to 839.
        panel.setPosition(360, 640, 1);

        addActor(panel);

        Actor notEnoughChips = new ImageActor(context.resources.getRegion("Not-enough-chips-Text"));
        // Centred horizontally on panel and placed 40 units below its top edge, offset by half of
        // this image's own height.
        notEnoughChips.setPosition(panel.getX() + panel.getWidth() / 2, panel.getTop() - 40 - notEnoughChips.getHeight() / 2, 1);
        addActor(notEnoughChips);

        Actor buyNowButton = new ImageActor(context.resources.getRegion("buy-now"));
        buyNowButton.setPosition(360, 550, 1);

        buyNowButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                // Sound, shop and close run in the callback given to animateClick, not straight
                // from the click.
                context.animateClick(event.getTarget(), new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playButtonPress();
                        context.openShop();
                        dismiss();
                    }
                });
            }
        });
        addActor(buyNowButton);

        Actor watchVideoButton = new ImageActor(context.resources.getRegion("video2")) {
            @Override
            public void draw(Batch batch, float alpha) {
                // Availability is checked on every frame, so the fade follows changes without
                // rebuilding the dialog. Math.min keeps any lower parent alpha: with no video,
                // alpha 0.8 draws at 0.5 and alpha 0.3 stays 0.3.
                boolean videoAvailable = context.isVideoAvailable(true);
                super.draw(batch, Math.min(videoAvailable ? 1 : 0.5f, alpha));
            }
        };
        // Its centre sits 110 below the panel top (839 with the layout above) minus half its own
        // height.
        watchVideoButton.setPosition(360, panel.getTop() - 110 - watchVideoButton.getHeight() / 2, 1);
        watchVideoButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                context.animateClick(event.getTarget(), new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playButtonPress();
                        // Connectivity is tested before availability, so offline players always
                        // see the network toast.
                        if (!context.isNetworkConnected()) {
                            context.showToast("Please Enable Network Connection First.");
                        } else if (context.isVideoAvailable(true)) {
                            // The flag is set before the video starts, whether or not it is later
                            // skipped.
                            context.setFlag("REQUESTED_TO_WATCH_VIDEO", true);

                            context.showRewardedVideo(true, new Toggleable() {
                                @Override
                                public void onVideoEnded(boolean skipped) {
                                    // A skipped video leaves the dialog open and grants nothing.
                                    if (skipped) {
                                        return;
                                    }
                                    // Dialog closes before chips are added; e.g. 1200 chips become
                                    // 1700, then the congrats dialog opens on context.dialogLayer.
                                    dismiss();
                                    context.setMoney(context.getMoney() + 500L);
                                    new CongratsScreen(context, "You have received 500 chips.").show(context.dialogLayer);
                                }

                                @Override
                                public void onVideoFailed() {

                                }
                            });
                        } else {
                            context.showToast("Unable to show video, Try again later!");
                        }

                    }
                });
            }
        });
        addActor(watchVideoButton);
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, then the same sound and dismiss as the buy button.
        super.onBackPressed();
        SoundManager.playButtonPress();
        dismiss();
    }
}
