/*
 * Floating panel that shows a column's covers, title, term list, play controls and a seek bar.
 * Button and list taps call PlayerManager, which drives the player; PlayerManager passes player
 * events back into onEventMainThread, which updates the play button, seek bar and rows. show
 * supplies columnInfo, so it must run before list taps, which pass that column back to
 * PlayerManager.
 */
package com.caltenor.kaoji.module.player;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageHelper;
import com.caltenor.base.module.downloader.DownloadEvent;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.PlayTermAdapter;
import com.caltenor.kaoji.module.column.listener.ColumnTermListener;
import com.caltenor.proto.StuColumn;
import com.caltenor.proto.StuColumn.StuColumnTermList;

import java.util.List;

public class PlayerPanelControlView extends RelativeLayout {

    @BindView(R.id.backendCover)
    ImageView mBackendCover;
    @BindView(R.id.backendCoverMask)
    ImageView mBackendCoverMask;
    @BindView(R.id.closeBtn)
    ImageView mCloseBtn;

    @BindView(R.id.columnCover)
    ImageView mColumnCover;

    @BindView(R.id.columnTitle)
    TextView mColumnTitle;

    @BindView(R.id.playPreBtn)
    ImageView mPlayPreBtn;

    @BindView(R.id.playBtn)
    ImageView mPlayBtn;

    @BindView(R.id.playNextBtn)
    ImageView mPlayNextBtn;

    @BindView(R.id.seekBar)
    SeekBar mSeekBar;

    @BindView(R.id.listView)
    ListView mListView;

    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * True while the user drags the seek bar, so progress events do not move the thumb under the
     * finger.
     */
    private boolean seeking;

    /**
     * Set by show and passed back to PlayerManager on every list tap.
     */
    private StuColumn.StuColumnInfo columnInfo;
    private PlayTermAdapter termAdapter;

    public PlayerPanelControlView(Context context) {
        super(context);
        // A clickable root consumes touches, so taps on the panel do not reach views below it.
        setClickable(true);
        // The layout must be inflated before ButterKnife.bind, and binding must finish before
        // initTermList and initSeekBar use mListView and mSeekBar.
        inflate(context, R.layout.player_panel_view, this);
        initAnimations(context);
        ButterKnife.bind(this);
        initTermList();
        initSeekBar();
        updatePlayButton();
    }

    private void initAnimations(Context context){
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.down_from_top);
        // The hide animation alone does not hide the view; this listener sets it GONE when the
        // animation ends, so a view that is hidden this way stays laid out until then.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Both animations are shortened to 200 ms after loading, overriding the durations in the
        // resources.
        showAnimation.setDuration(200);
        hideAnimation.setDuration(200);
    }

    private void initTermList(){
        termAdapter = new PlayTermAdapter(getContext());
        termAdapter.setListener(new ColumnTermListener() {
            @Override
            public void onTermSelected(StuColumn.StuColumnTermList stuColumnTermList) {

            }

            // Continue-play and a plain row tap both go through playTermListOrToggle with the
            // adapter's current list and the column from the last show.
            @Override
            public void onContinuePlay(StuColumn.StuColumnTermList stuColumnTermList) {
                PlayerManager
                        .getInstance()
                        .playTermListOrToggle(termAdapter.getDataList(),stuColumnTermList,columnInfo);
            }
        });
        mListView.setAdapter(termAdapter);
        mListView.setOnItemClickListener(this::onTermItemClick);
    }

    private void initSeekBar(){
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                MApplication.getInstance().getPlayer().seekTo(progress);
                seeking = false;
            }
        });
    }

    private void onTermItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A row without an item is ignored.
        StuColumnTermList term = (StuColumnTermList) adapterView.getAdapter().getItem(position);
        if(term == null)
            return;
        PlayerManager
                .getInstance()
                .playTermListOrToggle(termAdapter.getDataList(),term,columnInfo);
    }

    private void loadCovers(String url){
        // The background cover loads the same URL with an image-processing blur query appended;
        // the column cover loads it unchanged.
        ImageHelper.loadImage(mBackendCover, url+"?imageMogr2/blur/50x60");
        ImageHelper.loadImage(mColumnCover, url);
    }

    private void updatePlayButton(){
        // Reads the player's state once, at construction; events keep the button current
        // afterwards.
        mPlayBtn.setSelected(PlayerManager.getInstance().isPlaying());
    }

    private void setTermTitle(StuColumn.StuColumnTermList term){
        mColumnTitle.setText(term.title);
    }

    @OnClick(R.id.closeBtn)
    public void onMCloseBtnClicked() {
        hide();
    }

    @OnClick(R.id.playPreBtn)
    public void onMPlayPreBtnClicked() {
        PlayerManager.getInstance().playPrevious();
    }

    @OnClick(R.id.playBtn)
    public void onMPlayBtnClicked() {
        PlayerManager.getInstance().togglePlayPause();
    }

    @OnClick(R.id.playNextBtn)
    public void onMPlayNextBtnClicked() {
        PlayerManager.getInstance().playNext();
    }

    public void hide(){
        startAnimation(hideAnimation);
    }

    public void show(StuColumn.StuColumnInfo info,
                     StuColumnTermList currentTerm,
                     List<StuColumnTermList> terms){
        columnInfo = info;
        // Visibility is set before the animation starts, undoing the GONE left by an earlier hide.
        setVisibility(VISIBLE);
        startAnimation(showAnimation);

        termAdapter.setDataList(terms);
        // Without a subscription the adapter is told the rows are not playable; info must be
        // non-null, as showPanel ensures.
        termAdapter.setPlayable(columnInfo.subscribed);
        loadCovers(columnInfo.image);
        setTermTitle(currentTerm);
    }

    /**
     * A finished or removed download changes the rows' state.
     */
    public void onEventMainThread(DownloadEvent event){
        termAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(PlayerEvent<StuColumn.StuColumnTermList> event){
        // First pass updates the play button and seek bar; the second decides whether the rows
        // need redrawing.
        switch (event.type){
            case PLAYER_EVENT_TYPE_PAUSE:
                mPlayBtn.setSelected(false);
                break;
            case PLAYER_EVENT_TYPE_RESUME:
            case PLAYER_EVENT_TYPE_PREPAREING:
                mPlayBtn.setSelected(true);
                break;
            case PLAYER_EVENT_TYPE_START:
                // The title comes from the player's live current song, since playback may have
                // moved past the term passed to show.
                setTermTitle(PlayerManager.getInstance().getCurrentTerm());
                mPlayBtn.setSelected(true);
                break;
            case PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO:
                // Only this event type carries a SongProgress in data; the range is always
                // updated, and the thumb only when no drag is in progress.
                SongProgress progress = (SongProgress) event.data;
                mSeekBar.setMax(progress.max);
                if (!seeking) {
                    mSeekBar.setProgress(progress.progress);
                }
                break;
            case PLAYER_EVENT_TYPE_ERROR:
                mPlayBtn.setSelected(false);
                break;
            case PLAYER_EVENT_TYPE_STOP:
                mPlayBtn.setSelected(false);
                mSeekBar.setProgress(0);
                break;
            default:
                break;
        }

        // Rows are redrawn on state changes but not on progress updates.
        switch(event.type){
            case PLAYER_EVENT_TYPE_START:
            case PLAYER_EVENT_TYPE_PAUSE:
            case PLAYER_EVENT_TYPE_STOP:
            case PLAYER_EVENT_TYPE_RESUME:
            case PLAYER_EVENT_TYPE_ERROR:
                termAdapter.notifyDataSetChanged();
                break;
            case PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO:
                break;
        }
    }
}
