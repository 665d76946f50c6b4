/*
 * Drives the startup loading screen one frame at a time. The first render call opens the data.bin
 * archive or falls back to loose directories, installs zip-backed loaders and queues images, fonts
 * and sounds. Each later call advances the asset manager and updates the progress bar and status
 * text. The splash background, logo and four suit sprites are built as soon as their textures
 * finish loading and are animated on the game's tween manager. When loading completes, textures
 * are registered as named resources, fonts and sounds are set up, and an exit animation runs whose
 * end swaps in GameScene.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LoadingScreen implements Screen {
    
    /**
     * Set on the first frame the asset manager reports completion, so the finishing work runs only
     * once.
     */
    public boolean started;
    /**
     * False only until the first render call, which queues every asset; after that the progress
     * bar follows the asset manager.
     */
    public boolean loading;
    /**
     * Opened from data.bin in render; queueAllAssets and registerTextures both enumerate its
     * entries afterwards.
     */
    public ZipFile assetZip;
    
    public final ProgressBar progressBar;
    public AdSlot background;
    /**
     * Empty until all four suit textures load, then holds four sprites in spade, diamond, club,
     * heart order; render indexes 0 to 3 directly.
     */
    public ArrayList<AdSlot> suitImages = new ArrayList<AdSlot>();
    public GroupSprite logoGroup;
    public AdSlot shadow;
    
    public GameContext game;
    /**
     * Selects the archive or the loose graphics directories for both queuing and registering
     * textures, so the two always use the same source.
     */
    public boolean useZip = true;
    
    /**
     * Replaced by render as the progress passes 30 and then 65 percent.
     */
    public String statusText = "Connecting you...";
    
    public Font versionFont = new Font();
    
    public LoadingScreen(GameContext g) {
        game = g;
        progressBar = new ProgressBar(g.progressTrack, g.progressFill);
        
        progressBar.setLabel(null);
        progressBar.setHeight(5);
        progressBar.setWidth(Camera.WIDTH);
        
        splashLogo = new AdSlot(new Texture(Engine.files.internal("renreto.png")));
        
        // Centres the splash logo horizontally on x = 360, at y = 20.
        splashLogo.setPosition(360 - (splashLogo.getWidth() / 2), 20);
    }
    
    public final AdSlot splashLogo;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void resize(int w, int h) {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void render(final float delta) {
        // The branches are exclusive: until background exists, each frame either builds it from
        // its loaded texture or, if that texture is not ready, tries the shadow; once it exists,
        // background, splash logo and version text are drawn every frame.
        if (background != null) {
            background.draw(game.batch);
            
            splashLogo.draw(game.batch);
            // The version text starts 100 to the right of the logo's x, one line height above y +
            // 15.
            versionFont.draw(game.batch, String.format("App Version %s", game.getVersion()), splashLogo.getX() + 100, splashLogo.getY() + 15
                    + versionFont.getLineHeight());
        } else if (game.assets.isLoaded("graphics/game-bg.jpg", Texture.class)) {
            background = new AdSlot(setLinearFilter(game.assets.get("graphics/game-bg.jpg", Texture.class)));
            background.setAlpha(0);
            // Starts the background at alpha 0 and tweens it with type 5 toward 1 over 0.5.
            Tween.to(background, 5, .5f).toValue(1).start(game.tweenManager);
        } else if (game.assets.isLoaded("graphics/shadow.png", Texture.class)) {
            shadow = new AdSlot(game.assets.get("graphics/shadow.png", Texture.class));
            shadow.setAlpha(0);
            Tween.to(shadow, 5, .5f).toValue(1).start(game.tweenManager);
        }
        
        // createLogo does nothing until all four name textures are loaded, so it is retried every
        // frame until logoGroup is set.
        if (logoGroup != null) {
            logoGroup.draw(game.batch);
        } else {
            // load resources for logo
            createLogo();
        }
        
        for (int i = 0; i < suitImages.size(); i++) {
            suitImages.get(i).draw(game.batch);
        }
        
        // Status text is shown only while the font exists and the bar is below 100; the font
        // itself is wrapped from font/37.fnt on the first frame it is loaded.
        if (game.font != null && progressBar.getValue() < 100) {
            game.font.drawText(game.batch, statusText, 0, 130, Camera.WIDTH, 1, false);
        } else {
            if (game.font == null && game.assets.isLoaded("font/37.fnt", Font.class)) {
                game.font = Config.wrapFont(game.assets.get("font/37.fnt", Font.class));
            }
        }
        
        // The size check limits this to one build, on the first frame all four suit textures are
        // loaded.
        if (suitImages.size() == 0
                && hasGraphic("spade.png")
                && hasGraphic("club.png")
                && hasGraphic("diamond.png")
                && hasGraphic("heart.png")) {
            
            // create suits
            suitImages.add(new AdSlot(setLinearFilter(game.assets.get("graphics/spade.png",
                    Texture.class))));
            suitImages.add(new AdSlot(setLinearFilter(game.assets.get("graphics/diamond.png",
                    Texture.class))));
            suitImages.add(new AdSlot(setLinearFilter(game.assets.get("graphics/club.png",
                    Texture.class))));
            suitImages
                    .add(new AdSlot(setLinearFilter(game.assets.get("graphics/heart.png", Texture.class))));
            
            for (int i = 0; i < suitImages.size(); i++) {
                AdSlot s = suitImages.get(i);
                
                // Suits sit 70 apart at y = 120, giving x = 220, 290, 360 and 430; the origin is
                // centred horizontally and 20 below the sprite.
                s.setPosition(220 + (i * 70), 120);
                s.setOrigin(s.getWidth() / 2, -20);
                s.setAlpha(0);
            }
            
            // Queues one type 5 tween toward 1 per suit, in index order, inside a single sequence.
            ActionSequence.create()
                    .add(Tween.to(suitImages.get(0), 5, .5f)
                    .toValue(1))
                    .add(Tween.to(suitImages.get(1), 5, .5f)
                            .toValue(1))
                            .add(Tween.to(suitImages.get(2), 5, .5f)
                                    .toValue(1))
                                    .add(Tween.to(suitImages.get(3), 5, .5f)
                                            .toValue(1))
                                            .start(game.tweenManager);
            
            // Type 7 tweens toward each suit's y + 50, yoyo-repeated indefinitely (-1) with no
            // pause; delays of 0, 0.1, 0.2 and 0.3 stagger the four suits.
            Tween.to(suitImages.get(0), 7, .5f)
                    .repeatYoyo(-1, 0).toValue(suitImages.get(0).getY() + 50)
                    .start(game.tweenManager);
            Tween.to(suitImages.get(1), 7, .5f).delay(.1f)
                    .repeatYoyo(-1, 0).toValue(suitImages.get(1).getY() + 50)
                    .start(game.tweenManager);
            Tween.to(suitImages.get(2), 7, .5f).delay(.2f)
                    .repeatYoyo(-1, 0).toValue(suitImages.get(2).getY() + 50)
                    .start(game.tweenManager);
            Tween.to(suitImages.get(3), 7, .5f).delay(.3f)
                    .repeatYoyo(-1, 0).toValue(suitImages.get(3).getY() + 50)
                    .start(game.tweenManager);
        }
        
        if (loading) {
            // getProgress is a fraction, so 0.5 becomes 50 and shows "Loading chips..."; above 65
            // the text becomes "Shuffling cards...".
            progressBar.setValue(game.assets.getProgress() * 100);
            
            if (progressBar.getValue() > 65) {
                statusText = "Shuffling cards...";
            } else if (progressBar.getValue() > 30) {
                statusText = "Loading chips...";
            }
        } else {
            progressBar.setValue(0);
        }
        
        // Clamps the bar to at least 10 so it is never drawn empty, including on the frame before
        // loading starts.
        if (progressBar.getValue() < 10) {
            progressBar.setValue(10);
        }
        
        progressBar.draw(game.batch);
        
        // update() is reached only while loading and is evaluated before the started check, so the
        // asset manager keeps advancing every frame; started limits the completion work to one
        // run.
        if (loading && game.assets.update() && !started) {
            started = true;
            
            // load the textures
            registerTextures();
            // This work waits until now because registerTextures and loadFonts fetch assets with
            // get, which needs them fully loaded.
            loadFonts();
            SoundManager.loadSounds();
            SoundManager.playMusic();
            
            // perform tween
            ActionSequence tl = ActionSequence.create();
            
            // The exit sequence tweens every suit back to 0 with type 5 over 0.2 each, then tweens
            // the shadow and the logo group.
            for (int i = 0; i < suitImages.size(); i++) {
                tl.add(Tween.to(suitImages.get(i), 5, .2f).toValue(0));
            }
            tl.add(Tween.to(shadow, 5, 1).toValue(.5f));
            tl.add(Tween.to(logoGroup, 3, 1).toPoint(1, 1));
            
            // Enabling START as well as COMPLETE makes the callback registered below receive both
            // events.
            tl.setCallbackTriggers(TweenCallback.START | TweenCallback.COMPLETE);
            tl.onComplete(new TweenCallback() {
                
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    // START moves the bar and notifies the game. Any other triggered event
                    // replaces this screen with GameScene.
                    if (type == START) {
                        progressBar.translate(0, -10);
                        
                        game.onLoadingFinished();
                    } else {
                        game.disposeScreen();
                        game.setScreen(new GameScene(game));
                        game.startScreen();
                    }
                }
            });
            tl.start(game.tweenManager);
        } else if (!loading) {
            // Set before the queuing work so this branch runs only once; an exception below is
            // only printed, and queuing is not attempted again.
            loading = true;
            try {
                // The loaders are replaced before the first load call, so every queued Texture and
                // Resources path is resolved inside the archive through the shared ZipResolver.
                if (useZip) {
                    ResourceLocation fh = Engine.files.internal("data.bin");
                    assetZip = new ZipFile(fh.file());
                    
                    ZipResolver zr = new ZipResolver(assetZip);
                    game.assets.setLoader(Resources.class, new SkinZipLoader(zr));
                    game.assets.setLoader(Texture.class, new TextureZipLoader(zr));
                }
                
                // load some graphics
                game.assets.load("graphics/game-bg.jpg", Texture.class);
                game.assets.load("graphics/shadow.png", Texture.class);
                
                game.assets.load("graphics/name.png", Texture.class);
                game.assets.load("graphics/name2.png", Texture.class);
                game.assets.load("graphics/name3.png", Texture.class);
                game.assets.load("graphics/name4.png", Texture.class);
                
                game.assets.load("graphics/spade.png", Texture.class);
                game.assets.load("graphics/diamond.png", Texture.class);
                game.assets.load("graphics/heart.png", Texture.class);
                game.assets.load("graphics/club.png", Texture.class);
                
                game.assets.load("font/37.fnt", Font.class);
                
                // In zip mode the names queued just above are skipped here because they are
                // already queued.
                queueAllAssets();
                
                // Skips font/37.fnt, which is already queued above; font/60.fnt, needed by
                // loadFonts, is queued here.
                loadFontFiles(); // load all the extra fonts
                loadSounds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Adds every .png or .jpg in dir to res under its path with graphics/ and the extension
     * removed, e.g. graphics/cards/ace.png becomes cards/ace; each texture must already be loaded,
     * since it is fetched with get.
     */
    public final void loadGraphics(final Resources res, final ResourceLocation dir) {
        ResourceLocation[] pngs = dir.filter(new FileFilter() {
            
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".png") || pathname.getName().endsWith(".jpg");
            }
        });
        
        for (int i = 0; i < pngs.length; i++) {
            final String key = pngs[i].path().replace("graphics/", "").replace(".png", "").replace(".jpg", "");
            
            res.add(key, setLinearFilter(game.assets.get(pngs[i].path(), Texture.class)));
        }
    }
    
    /**
     * Sets linear minification and magnification filtering on the texture in place and returns the
     * same texture, so calls can be nested inside constructors.
     */
    public final Texture setLinearFilter(final Texture t) {
        t.setFilter(Texture.FilterMode.Linear, Texture.FilterMode.Linear);
        return t;
    }
    
    /**
     * Requires font/60.fnt and font/37.fnt to be loaded, which holds once update() has reported
     * completion.
     */
    public final void loadFonts() {
        // load up all the fonts required from the game
        game.largeFont = Config.wrapFont(game.assets.get("font/60.fnt", Font.class));
        Fonts.setDefault(Config.wrapFont(game.assets.get("font/37.fnt", Font.class)));
    }
    
    public final void loadFontFiles() {
        // load all the fonts
        final ResourceLocation[] fonts = Engine.files.internal("font").listWithSuffix(".fnt");
        
        for (int i = 0; i < fonts.length; i++) {
            if (!game.assets.containsAsset("font/" + fonts[i].name(), Font.class)) {
                game.assets.load("font/" + fonts[i].name(), Font.class);
            }
        }
    }
    
    /**
     * Files whose names start with "game music" are queued as Music; every other .mp3 in the sound
     * folder is queued as Sound.
     */
    public final void loadSounds() {
        for (ResourceLocation fh : Engine.files.internal("sound").filterByName(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".mp3");
            }
        })) {
            if (fh.name().startsWith("game music")) {
                game.assets.load("sound/" + fh.name(), Music.class);
            } else {
                game.assets.load("sound/" + fh.name(), Sound.class);
            }
        }
    }
    
    /**
     * Registers the loaded textures in the game resources.
     */
    public final void registerTextures() {
        if (!useZip) {
            // Loose files get the linear filter through loadGraphics, while archive textures are
            // passed through Config.wrapTexture instead.
            loadGraphics(game.resources, Engine.files.internal("graphics"));
            loadGraphics(game.resources, Engine.files.internal("graphics/cards"));
            loadGraphics(game.resources, Engine.files.internal("graphics/100k"));
            loadGraphics(game.resources, Engine.files.internal("graphics/50k"));
            loadGraphics(game.resources, Engine.files.internal("graphics/blackjack"));
        } else {
            Enumeration<? extends ZipEntry> entries = assetZip.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory()) {
                    final String name = entry.getName();
                    // Every file entry must have been queued as a Texture by queueAllAssets; the
                    // key is the name up to its last dot minus graphics/, e.g.
                    // graphics/cards/ace.png becomes cards/ace, and a name without a dot would
                    // make substring throw.
                    final Texture t = game.assets.get(name, Texture.class);
                    
                    // strip the filename extension for the resource name
                    final String key = name.substring(0, name.lastIndexOf(".")).replace("graphics/", "");
                    
                    game.resources.add(key, Config.wrapTexture(t));
                }
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void show() {
        game.prepareScreen();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void hide() {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void pause() {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void resume() {
    }
    
    /**
     * Queues all the textures for loading.
     */
    public final void queueAllAssets() {
        // Every non-directory zip entry is queued as a Texture, so the archive must hold only
        // images. Names already queued are skipped.
        if (useZip) {
            Enumeration<? extends ZipEntry> entries = assetZip.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                
                final String name = entry.getName();
                // Checks with contains by name only, unlike queueDirectory, which also checks the
                // type.
                if (!game.assets.contains(name) && !entry.isDirectory()) {
                    game.assets.load(name, Texture.class);
                }
            }
        } else {
            // queue up all the graphics for loading
            queueDirectory(Engine.files.internal("graphics/cards"));
            // registerTextures reads the same five directories, so the two lists must change
            // together.
            queueDirectory(Engine.files.internal("graphics"));
            queueDirectory(Engine.files.internal("graphics/100k"));
            queueDirectory(Engine.files.internal("graphics/50k"));
            queueDirectory(Engine.files.internal("graphics/blackjack"));
        }
    }
    
    /**
     * Queues each .png or .jpg directly inside folder under its own path, skipping paths already
     * queued as Texture; subfolder names fail the filter, so each subfolder is listed separately
     * by the callers.
     */
    public final void queueDirectory(final ResourceLocation folder) {
        // queue up all the files in directory
        final ResourceLocation[] files = folder.filter(new FileFilter() {
            
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".png") || pathname.getName().endsWith(".jpg");
            }
        });
        
        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                final String key = files[i].path();
                if (!game.assets.containsAsset(key, Texture.class)) {
                    game.assets.load(key, Texture.class);
                }
            }
        }
    }
    
    /**
     * Builds the logo only when all four name textures are loaded; the group is packed, scaled to
     * 0.75 and placed at x = (Camera.WIDTH - width) / 2, y = 500.
     */
    public final void createLogo() {
        if (game.assets.isLoaded("graphics/name.png", Texture.class)
                && game.assets.isLoaded("graphics/name2.png", Texture.class)
                && game.assets.isLoaded("graphics/name3.png", Texture.class)
                && game.assets.isLoaded("graphics/name4.png", Texture.class)) {
            // load resources for the logo
            logoGroup = new GroupSprite(
                    new AdSlot(setLinearFilter(game.assets.get("graphics/name.png", Texture.class))),
                    new AdSlot(setLinearFilter(game.assets.get("graphics/name2.png",
                            Texture.class))),
                            new AdSlot(setLinearFilter(game.assets.get("graphics/name3.png",
                                    Texture.class))), new AdSlot(
                                    setLinearFilter(game.assets.get("graphics/name4.png", Texture.class))));
            logoGroup.pack();
            logoGroup.setScale(.75f);
            logoGroup.setPosition((Camera.WIDTH - logoGroup.getWidth()) / 2, 500);
        }
    }
    
    /**
     * Looks up a loaded texture under graphics/, e.g. hasGraphic("spade.png") checks
     * graphics/spade.png.
     */
    public final boolean hasGraphic(final String name) {
        return game.assets.isLoaded("graphics/" + name, Texture.class);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onPanStop(float x, float y) {
        // Like every input callback here, returns false and does nothing, so no input is handled
        // while loading.
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean touchDragged(float x, float y) {
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean touchUp(float x, float y) {
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean mouseMoved(float x, float y) {
        return false;
    }
}
