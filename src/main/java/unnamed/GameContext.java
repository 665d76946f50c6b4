package unnamed;

/**
 * The game, run by the Android backend: it holds what the screens and dialogs share (batch, camera,
 * fonts, assets and images, tweens, the dialog stage, settings and money), draws the current
 * screen with the dialogs over it every frame, routes input to the dialogs first, and hands the
 * platform calls on to the activity (AppBridge) and the purchase manager (AndroidPlatform).
 */
public class GameContext {
    /** Android's key code of the back key. */
    public static final int BACK = 4;
    public static final long START_MONEY = 1000;

    public final AppBridge bridge;
    public final AndroidPlatform platform;
    public Batch batch;
    public Camera camera;
    public Font font, largeFont;
    public AssetManager assets;
    public Resources resources;
    public TweenManager tweenManager;
    public Stage dialogLayer;
    public Preferences config;
    public Texture progressTrack, progressFill;
    public ImageRegion shade;
    public Easing interpolation = Easing.DEFAULT;
    public Screen screen;
    public boolean online = true;
    public final Point3 touch = new Point3();

    public GameContext(AppBridge bridge, AndroidPlatform platform) {
        this.bridge = bridge;
        this.platform = platform;
    }

    /**
     * Called on the first frame: makes the shared objects and starts the loading screen.
     */
    public void create() {
        batch = new Batch();
        camera = new Camera();
        assets = new AssetManager();
        resources = new Resources();
        tweenManager = new TweenManager();
        dialogLayer = new Stage();
        config = Engine.app.getPreferences("blackjack21");
        progressTrack = solid(Color.parse("#303030"));
        progressFill = solid(Color.parse("#f0cf4e"));
        shade = new ImageRegion(solid(new Color(0, 0, 0, 0.6f)));
        Tween.registerAccessor(AdSlot.class, new ActorValueAccessor());
        Tween.registerAccessor(Counter.class, new PositionAccessor());
        platform.install(new PurchaseObserver());
        setScreen(new LoadingScreen(this));
        startScreen();
    }

    /**
     * A one-pixel texture of the colour, to stretch over an area.
     */
    public static Texture solid(Color color) {
        Surface surface = new Surface(1, 1, Surface.PixelFormat.RGBA8888);
        surface.setColor(color);
        surface.fill();
        Texture texture = new Texture(surface);
        surface.dispose();
        return texture;
    }

    public void render() {
        float delta = Engine.graphics.getDeltaTime();
        tweenManager.update(delta);
        dialogLayer.act(delta);
        Engine.graphics.canvas.drawColor(android.graphics.Color.BLACK);
        batch.begin();
        screen.render(delta);
        dialogLayer.draw(batch);
        batch.end();
    }

    /**
     * The app goes to the background: the screen is hidden and the music paused until resume.
     */
    public void pause() {
        screen.hide();
        if (SoundManager.music != null) {
            SoundManager.pauseMusic();
        }
    }

    public void resume() {
        screen.show();
        if (SoundManager.music != null) {
            SoundManager.playMusic();
        }
    }

    public void dispose() {
        SoundManager.releaseSounds();
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public boolean isEmpty() {
        return screen == null;
    }

    public void startScreen() {
        screen.show();
    }

    public void disposeScreen() {
        screen.hide();
    }

    /**
     * Makes the game take the view's input, the back key included.
     */
    public void prepareScreen() {
        Engine.input.setInputProcessor(this);
        Engine.input.setCatchKey(BACK, true);
    }

    // Input, in view pixels: the dialogs see it first.

    public boolean touchDown(int x, int y, int pointer) {
        toWorld(x, y);
        return dialogLayer.touchDown(touch.x, touch.y) || screen.touchDown(touch.x, touch.y, pointer);
    }

    public boolean touchUp(int x, int y) {
        toWorld(x, y);
        return dialogLayer.touchUp(touch.x, touch.y) || screen.touchUp(touch.x, touch.y);
    }

    public boolean touchDragged(int x, int y) {
        toWorld(x, y);
        return screen.touchDragged(touch.x, touch.y);
    }

    public boolean mouseMoved(int x, int y) {
        toWorld(x, y);
        return screen.mouseMoved(touch.x, touch.y);
    }

    final void toWorld(int x, int y) {
        touch.set(x, y, 0);
        camera.unproject(touch);
    }

    /**
     * The back key goes to the top dialog, or else to the screen.
     */
    public boolean keyDown(int keycode) {
        if (keycode != BACK) {
            return screen.keyDown(keycode);
        }
        for (int i = dialogLayer.getActors().size() - 1; i >= 0; i--) {
            if (dialogLayer.getActors().get(i) instanceof BaseDialog) {
                ((BaseDialog) dialogLayer.getActors().get(i)).onBackPressed();
                return true;
            }
        }
        return screen.onBackPressed();
    }

    // The player's settings and chips, kept in the preferences.

    public long getMoney() {
        return config.getLong("money", START_MONEY);
    }

    public void setMoney(long money) {
        config.putLong("money", money).flush();
    }

    public int getDeckIndex() {
        return config.getInt("deck", 1);
    }

    public boolean isSoundOn() {
        return config.getBoolean("sound", true);
    }

    public void setFlag(String key, boolean value) {
        config.putBoolean(key, value).flush();
    }

    // Animations the screens share.

    /**
     * Presses the button (it shrinks and comes back), then calls the callback once.
     */
    public void onTap(AdSlot button, TweenCallback callback) {
        Tween.to(button, 3, 0.08f).toPoint(button.getScaleX() * 0.9f, button.getScaleY() * 0.9f).repeatYoyo(1, 0)
                .onComplete(callback).start(tweenManager);
    }

    /**
     * Blinks the actor, then runs the runnable once.
     */
    public void animateClick(Actor target, Runnable then) {
        target.addAction(Actions.sequence(Actions.alphaTo(0.5f, 0.08f), Actions.alphaTo(1, 0.08f), Actions.run(then)));
    }

    /**
     * Darkens the table drawn so far, so that the guide's control stands out over it.
     */
    public void drawShade(Batch batch) {
        shade.draw(batch, 0, 0, Camera.WIDTH, Camera.HEIGHT);
    }

    // Platform calls.

    public String getVersion() {
        return bridge.getAppVersion();
    }

    /**
     * A short notice in the game.
     */
    public void showMessage(String text) {
        Toast.make(text, 2000L).show();
    }

    /**
     * A system toast.
     */
    public void showToast(String text) {
        bridge.showToast(text);
    }

    public boolean isNetworkConnected() {
        return online && bridge.isNetworkAvailable();
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isVideoAvailable(boolean force) {
        return bridge.isRewardAvailable(force);
    }

    /**
     * Shows a rewarded video; the callback's answer comes back on the game thread.
     */
    public void showRewardedVideo(boolean force, final Toggleable callback) {
        bridge.showRewardedAd(force, new Toggleable() {
            @Override
            public void onVideoEnded(final boolean skipped) {
                Engine.app.postRunnable(() -> callback.onVideoEnded(skipped));
            }

            @Override
            public void onVideoFailed() {
                Engine.app.postRunnable(callback::onVideoFailed);
            }
        });
    }

    /**
     * Native ads are refreshed once the opening cards of a round have landed.
     */
    public void refreshNativeAd() {
        bridge.refreshNativeAd();
    }

    public void openShop() {
        new ShopDialog(this).show(dialogLayer);
    }

    public void trackEvent(String name, String details) {
        Engine.app.log("Event", name + ": " + details);
    }

    /**
     * A purchase turns interstitial ads off; a new one (not a restored one) also pays its chips.
     */
    public void onPurchaseCompleted(PurchaseRecord purchase, boolean restored) {
        setFlag("IN_APP_PURCAHSE", true);
        if (!restored) {
            long chips = ShopDialog.chipsOf(purchase.getSku());
            setMoney(getMoney() + chips);
            showMessage("You have received " + Config.formatMoney(chips, 0) + " chips.");
        }
    }

    /**
     * Loading has finished: ads, the online check and the update check start, and the banner shows.
     */
    public void onLoadingFinished() {
        bridge.onInitializationComplete();
        bridge.showBanner();
    }

    /**
     * A rate dialog shows: the banner makes room for it until onHide.
     */
    public void onShow() {
        bridge.hideBanner();
    }

    public void onHide() {
        bridge.showBanner();
    }
}
