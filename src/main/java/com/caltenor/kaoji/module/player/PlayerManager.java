/*
 * Singleton linking the UI to the app-wide player. It filters a column's terms to those the user
 * may play, picks the start index, hands the list to the player from MApplication and saves it in
 * ColumnCache. It also owns one floating PlayerPanelControlView, adds it to an Activity's content
 * view, moves it between activities and forwards PlayerEvents to it. termList, columnInfo and
 * currentTerm mirror the last list set, while playing state and the live current song are read
 * from the player.
 */
package com.caltenor.kaoji.module.player;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.util.Resettable;
import com.caltenor.config.MApplication;
import com.caltenor.proto.StuColumn.StuColumnInfo;
import com.caltenor.proto.StuColumn.StuColumnTermList;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局播放器控制器
 */
public class PlayerManager implements Resettable {

    private static final PlayerManager instance = new PlayerManager();
    /**
     * Created lazily with the application context, so the same view can be added to whichever
     * Activity shows it.
     */
    private PlayerPanelControlView panelView;

    private List<StuColumnTermList> termList = new ArrayList<>();
    private StuColumnInfo columnInfo;
    /**
     * The start term of the last list set; it is not advanced as playback moves on, unlike
     * getCurrentTerm.
     */
    private StuColumnTermList currentTerm;

    /**
     * attached is set by attachPanel, and activity is set by showPanel; both are cleared together
     * in detachPanel.
     */
    private boolean attached = false;
    private Activity activity;

    /**
     * Seeding from ColumnCache lets showPanel work right after creation when a column was cached
     * earlier, with its first term as the default.
     */
    private PlayerManager() {
        columnInfo = ColumnCache.getInstance().getInfo();
        termList.addAll(ColumnCache.getInstance().getTerms());
        if (termList.size() > 0) {
            currentTerm = termList.get(0);
        }
        EventManager.getInstance().register(this);
    }

    public static PlayerManager getInstance(){
        return instance;
    }

    public void attachPanel(Activity activity){
        // While attached this does nothing, so moving to another Activity needs detachPanel first,
        // as showPanel does.
        if(attached) return;
        if(panelView == null) {
            panelView = new PlayerPanelControlView(MApplication.getInstance());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        activity.addContentView(panelView, params);
        attached = true;
    }

    public synchronized void detachPanel(){
        // Expects the panel to be in a parent, as it is after attachPanel; the flags are cleared
        // before the view is removed.
        if(panelView == null) return;
        attached = false;
        activity = null;
        ((ViewGroup)panelView.getParent()).removeView(panelView);
    }

    public StuColumnTermList getCurrentTerm() {
        // Reads the player live, so it can differ from the currentTerm field once playback has
        // moved on.
        return MApplication.getInstance().getPlayer().getCurrentSong();
    }

    public boolean isPlaying(){
       return MApplication.getInstance().getPlayer().isPlaying();
    }

    /**
     * 隐藏播放界面
     * @return 是否处理了隐藏动画
     */
    public boolean hidePanel(){
        /**
         * 没有控制面板 不需要隐藏
         * 控制面板已经自己隐藏了 不需要处理
         * 面板所属的Activity不是当前Activity 不需要处理
         */
        if(panelView == null || panelView.getVisibility() != View.VISIBLE || !CurrentActivity.getInstance().isCurrent(activity))
            return false;
        // Only starts the hide animation; the panel's listener sets it GONE when the animation
        // ends.
        panelView.hide();
        return true;
    }

    public void playNext(){
        MApplication.getInstance().getPlayer().playNext();
    }

    public void playPrevious(){
        MApplication.getInstance().getPlayer().playPrevious();
    }

    public void playTermList(List<StuColumnTermList> terms,StuColumnTermList term, StuColumnInfo info){
        columnInfo = info;
        // When the term with the same id is already playing, the list is not rebuilt; the panel is
        // only shown in the current Activity.
        if (isPlaying()) {
            StuColumnTermList oldTerm = getCurrentTerm();
            if (oldTerm != null && oldTerm.id == term.id) {
                showPanel(CurrentActivity.getInstance().getActivity());
                return;
            }
        }
        List<StuColumnTermList> showTerms = new ArrayList<>();
        // Without a subscription only audition terms survive, and every surviving term is marked
        // audition in place. Example: unsubscribed, [A audition, B not, C audition] with term C
        // gives showTerms [A, C] and index 1.
        for (int i = 0, size = terms.size(); i < size; i++) {
            StuColumnTermList stuTerm = terms.get(i);
            if (!columnInfo.subscribed && !stuTerm.audition)
                continue;
            stuTerm.audition = true;
            showTerms.add(stuTerm);
        }
        // Falls back to the first term if term was filtered out; with duplicate ids the last match
        // wins. If no term survives, setPlayList does nothing.
        int index = 0;
        for (int i = 0, size = showTerms.size(); i < size; i++) {
            StuColumnTermList stuTerm = showTerms.get(i);
            if (term.id == stuTerm.id) {
                index = i;
            }
        }
        setPlayList(showTerms, index, columnInfo);
    }

    /**
     * Same filtering and index choice as playTermList, but tapping the term that is already
     * playing toggles play and pause instead of showing the panel.
     */
    public void playTermListOrToggle(List<StuColumnTermList> terms,StuColumnTermList term, StuColumnInfo info){
        columnInfo = info;
        if (isPlaying()) {
            StuColumnTermList oldTerm = getCurrentTerm();
            if (oldTerm != null && oldTerm.id == term.id) {
                togglePlayPause();
                return;
            }
        }
        List<StuColumnTermList> showTerms = new ArrayList<>();
        for (int i = 0, size = terms.size(); i < size; i++) {
            StuColumnTermList stuTerm = terms.get(i);
            if (!columnInfo.subscribed && !stuTerm.audition)
                continue;
            stuTerm.audition = true;
            showTerms.add(stuTerm);
        }
        int index = 0;
        for (int i = 0, size = showTerms.size(); i < size; i++) {
            StuColumnTermList stuTerm = showTerms.get(i);
            if (term.id == stuTerm.id) {
                index = i;
            }
        }
        setPlayList(showTerms, index, columnInfo);

    }

    public void showPanel(Activity activity){
        // Needs a column, a start term and a non-empty list; otherwise nothing is shown.
        if(columnInfo == null || currentTerm == null || termList.size() == 0) return;
        // Detaching first lets attachPanel add the view to the new Activity, since it ignores
        // calls while attached.
        if(this.activity !=null && this.activity !=activity){
            detachPanel();
        }
        this.activity = activity;
        attachPanel(activity);
        panelView.show(columnInfo,currentTerm,termList);

    }

    public synchronized void setPlayList(List<StuColumnTermList> terms, int index, StuColumnInfo info){
        // An empty list leaves the old list, the player and ColumnCache unchanged.
        if (terms.isEmpty()) return;
        termList.clear();
        termList.addAll(terms);
        columnInfo = info;
        // index must lie within terms, or get throws before the player is touched.
        currentTerm = termList.get(index);
        MApplication.getInstance().getPlayer().setPlayList(terms,index);
        // Saving to ColumnCache lets a later PlayerManager construction restore this list and
        // column.
        ColumnCache.getInstance().saveColumn(terms,info);
    }

    public void stopPlayer(){
        MApplication.getInstance().getPlayer().stop();
    }

    public void togglePlayPause() {
        // With no current song, playback starts at the first item of the player's list; an empty
        // list does nothing.
        if(MApplication.getInstance().getPlayer().getCurrentSong() !=null){
            MApplication.getInstance().getPlayer().togglePlayPause();
        }else{
            if(MApplication.getInstance().getPlayer().getPlayList().size()>0){
                MApplication.getInstance().getPlayer().playAt(0);
            }
        }
    }

    public void dispatchEvent(PlayerEvent<StuColumnTermList> event){
        if(panelView !=null){
            panelView.onEventMainThread(event);
        }
    }

    /**
     * Handler for PlayerEvents delivered through EventManager, to which the constructor registers
     * this instance.
     */
    public void onEventMainThread(PlayerEvent<StuColumnTermList> event){
        dispatchEvent(event);
    }

    @Override
    public void reset() {
        // Only stops the player; termList, columnInfo and the panel are kept.
        MApplication.getInstance().getPlayer().stop();
    }
}
