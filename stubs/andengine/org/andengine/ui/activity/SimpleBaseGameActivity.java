// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Game screen. onCreate makes the Engine from onCreateEngineOptions() and shows a plain View as
 * the render surface (it draws nothing; its touches go to the scene). After the first onResume
 * (posted to the main looper, as a real surface appears only then) onCreateResources() and
 * onCreateScene() run and the scene is installed. The engine updates while the screen is resumed.
 */
public abstract class SimpleBaseGameActivity extends Activity {
    protected Engine mEngine;
    protected View mRenderSurfaceView;
    private boolean mGameCreated;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mResumeGame = new Runnable() {
        @Override
        public void run() {
            if (!mGameCreated) {
                mGameCreated = true;
                onCreateResources();
                mEngine.setScene(onCreateScene());
            }
            mEngine.start();
        }
    };

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        mRenderSurfaceView = new View(this);
        mRenderSurfaceView.setOnTouchListener(mEngine);
        setContentView(mRenderSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.post(mResumeGame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mResumeGame);
        mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mResumeGame);
        mEngine.stop();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public MusicManager getMusicManager() {
        return mEngine.getMusicManager();
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }
}
