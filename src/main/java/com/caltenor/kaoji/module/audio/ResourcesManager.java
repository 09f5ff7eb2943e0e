/*
 * Keeps one process-wide instance that loads and caches drawables for the audio recording screens.
 * The instance is built when the class is first used: its constructor takes the context from
 * MApplication and loads three drawables at once, while the other drawables are loaded on first
 * request and then reused. Every load goes through one helper that sizes the drawable to its
 * intrinsic bounds, so callers get drawables ready to draw.
 */
package com.caltenor.kaoji.module.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

public class ResourcesManager {

    /**
     * Created eagerly at class load, so MApplication.getAppContext() must already return a context
     * when any member of this class is first touched.
     */
    private static final ResourcesManager ourInstance = new ResourcesManager();

    public static ResourcesManager getInstance() {
        return ourInstance;
    }

    private Context mContext;

    private Drawable sStageBgDrawable, sAudienceBgDrawable, sDurationIndicatorDrawable,sHappinessDrawable,sHoloDrawable,sFaguang;

    private AnimationDrawable sRecordingAnimationDrawable;

    private ResourcesManager() {
        mContext = MApplication.getAppContext();
        init();
    }

    private void init() {
        sStageBgDrawable = getDrawable(R.drawable.audio_record_level_bg);
        sAudienceBgDrawable =  getDrawable(R.drawable.audio_record_audience_src);
        sDurationIndicatorDrawable = getDrawable(R.drawable.audio_record_duration_indicator);
    }

    public Drawable getStageBgDrawable() {
        return sStageBgDrawable;
    }

    public Drawable getAudienceBgDrawable() {
        return sAudienceBgDrawable;
    }

    public Drawable getDurationIndicatorDrawable() {
        return sDurationIndicatorDrawable;
    }

    /**
     * Lazily loaded and cached; the cast throws ClassCastException if the resource does not
     * inflate to an AnimationDrawable. Every caller gets the same instance, so starting or
     * stopping it affects all of them.
     */
    public AnimationDrawable getRecordingAnimationDrawable() {
        if (sRecordingAnimationDrawable == null) {
            sRecordingAnimationDrawable = (AnimationDrawable) getDrawable(R.drawable.recording_guang);
        }
        return sRecordingAnimationDrawable;
    }

    /**
     * Drops the cached animation so the next getRecordingAnimationDrawable call inflates a new
     * one.
     */
    public void destroyRecordingAnimation(){
        sRecordingAnimationDrawable=null;
    }

    public Drawable getsHappinessDrawable() {
        if(sHappinessDrawable==null)
            sHappinessDrawable=getDrawable(R.drawable.hapiness_level_bg);
        return sHappinessDrawable;
    }

    public Drawable getsHoloDrawable() {
        if(sHoloDrawable==null)
            sHoloDrawable=getDrawable(R.drawable.pic_lxjt_faguang);
        return sHoloDrawable;
    }

    public Drawable getsFaguang() {
        if(sFaguang==null){
            sFaguang=getDrawable(R.drawable.pic_lxjt_faguang_04);
        }
        return sFaguang;
    }

    /**
     * Bounds are set to the intrinsic size, e.g. a 40x60 image gets bounds (0, 0, 40, 60), so
     * callers that draw it directly need not size it first.
     */
    private Drawable getDrawable(int res) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
