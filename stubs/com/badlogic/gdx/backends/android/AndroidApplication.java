// Stand-in for libGDX's Android backend activity (gdx-backend-android): the real jar renders
// through native OpenGL code that no host here runs. This one runs the game's frame loop on the
// main looper and shows the engine's frame bitmap in a plain View. Only what the game calls.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;

import unnamed.AndroidFiles;
import unnamed.AndroidLogger;
import unnamed.AppBackend;
import unnamed.Audio;
import unnamed.Engine;
import unnamed.GameContext;
import unnamed.GameView;
import unnamed.GdxConfig;
import unnamed.Input;
import unnamed.Logger;
import unnamed.Preferences;

public class AndroidApplication extends Activity implements AppBackend {
    /** Frames are posted about every 16 ms. */
    public static final long FRAME_MILLIS = 16;

    /** The main thread's handler; frames and posted runnables run on it. */
    public Handler handler;
    public GameContext listener;
    public GameView graphics;
    public final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
    public final Logger logger = new AndroidLogger();
    public boolean created, running;
    public long lastFrameTime;

    public final Runnable frame = new Runnable() {
        @Override
        public void run() {
            renderFrame();
            if (running) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    /**
     * Creates the engine's services and the game view for the listener.
     */
    public View initializeForView(GameContext listener, GdxConfig config) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        Engine.app = this;
        Engine.files = new AndroidFiles(this);
        Engine.audio = new Audio();
        Engine.input = new Input();
        Engine.graphics = graphics = new GameView(this, Engine.input);
        View view = graphics.getView();
        view.setKeepScreenOn(config.useWakelock);
        if (config.useImmersiveMode) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        return view;
    }

    /**
     * One frame: the listener is created on the first, then each frame runs the posted runnables,
     * hands queued input to the game, renders and redraws the view.
     */
    public void renderFrame() {
        long now = SystemClock.uptimeMillis();
        graphics.deltaTime = created ? (now - lastFrameTime) / 1000f : 0;
        lastFrameTime = now;
        if (!created) {
            created = true;
            listener.create();
        }
        ArrayList<Runnable> posted;
        synchronized (runnables) {
            posted = new ArrayList<Runnable>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : posted) {
            runnable.run();
        }
        Engine.input.processEvents();
        listener.render();
        graphics.getView().invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null && !running) {
            running = true;
            if (created) {
                listener.resume();
            }
            lastFrameTime = SystemClock.uptimeMillis();
            handler.post(frame);
        }
    }

    @Override
    protected void onPause() {
        if (running) {
            running = false;
            handler.removeCallbacks(frame);
            if (created) {
                listener.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            listener.dispose();
        }
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public GameContext getApplicationListener() {
        return listener;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void log(String tag, String message) {
        logger.info(tag, message);
    }

    @Override
    public void logError(String tag, String message, Throwable exception) {
        logger.error(tag, message, exception);
    }

    @Override
    public void logDebug(String tag, String message) {
        logger.debug(tag, message);
    }

    @Override
    public PlatformType getType() {
        return PlatformType.Android;
    }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    @Override
    public GameView getGraphics() {
        return graphics;
    }
}
