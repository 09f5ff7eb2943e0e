// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game on the main thread. While started, a main-looper Handler calls onUpdate about
 * every UPDATE_INTERVAL_MS with the time passed since the last call (SystemClock.uptimeMillis,
 * so advancing the looper's clock in a test advances the game). An update first runs the
 * Runnables queued by runOnUpdateThread, then updates the scene. Touches on the render view are
 * turned into scene coordinates through the camera and given to the scene at once.
 */
public class Engine implements View.OnTouchListener {
    public static final long UPDATE_INTERVAL_MS = 16;

    private final EngineOptions mEngineOptions;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastUpdateMillis;

    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final long elapsed = now - mLastUpdateMillis;
            mLastUpdateMillis = now;
            // Posted before the update, so a stop() from inside the update cancels it.
            mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
            onUpdate(elapsed * 1000000L);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastUpdateMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mUpdateTask, UPDATE_INTERVAL_MS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mUpdateTask);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void onUpdate(final long pNanosecondsElapsed) {
        final float secondsElapsed = pNanosecondsElapsed / 1e9f;
        final List<Runnable> runnables = new ArrayList<>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        if (mScene != null) {
            mScene.onUpdate(secondsElapsed);
        }
    }

    /** Runs pRunnable at the start of the next update. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    @Override
    public boolean onTouch(final View pView, final MotionEvent pEvent) {
        if (mScene == null) {
            return false;
        }
        final Camera camera = getCamera();
        float x = pEvent.getX();
        float y = pEvent.getY();
        if (pView.getWidth() > 0 && pView.getHeight() > 0) {
            x = camera.getXMin() + x * camera.getWidth() / pView.getWidth();
            y = camera.getYMin() + y * camera.getHeight() / pView.getHeight();
        }
        mScene.onSceneTouchEvent(TouchEvent.obtain(x, y, pEvent.getActionMasked()));
        return true;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public EngineOptions getEngineOptions() {
        return mEngineOptions;
    }

    public Camera getCamera() {
        return mEngineOptions.getCamera();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }
}
