/*
 * Shows the game handbook as a grid with four tabs: musicians, areas, agents and letters. Each tab
 * has its own adapter, and the adapters are swapped in and out of one shared RecyclerView. A
 * bottom sheet holds the tab bar and its new-item badges; it is attached to the activity and gets
 * this fragment as its listener. The presenter's lists arrive through the onUpdate methods, which
 * fill the adapters and refresh the badges and the header text. A tap on an item first lowers the
 * presenter's new-item counter for that type, then passes the item to a per-type click handler
 * that opens a detail box.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindDimen;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GameGridItemDecoration;
import com.caltenor.kaoji.module.game.base.OnPropsClickListener;
import com.caltenor.kaoji.module.game.base.PropsAdapter;
import com.caltenor.kaoji.module.game.base.PropsFragment;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.handbook.click.HandBookAgentClickHandler;
import com.caltenor.kaoji.module.game.handbook.click.HandBookAreaClickHandler;
import com.caltenor.kaoji.module.game.handbook.click.HandBookBoxHandler;
import com.caltenor.kaoji.module.game.handbook.click.HandBookLetterClickHandler;
import com.caltenor.kaoji.module.game.handbook.click.HandBookMusicianClickHandler;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;

import java.util.List;

/**
 * Serves as its own tab, item-click and box show/hide listener, so callbacks from the bottom
 * sheet, the adapters and the click handlers all end up in this class.
 */
public class HandbookFragment extends PropsFragment<HandBookPresenter> implements HandBookView, OnHandBookTabChangedListener, OnPropsClickListener, HandBookBoxHandler.OnHandBookBoxShowStateChangedLisntener {
    /**
     * Created in addBottomSheet. initBottomSheet and checkTabNewAlertState call it without a null
     * check, so addBottomSheet must run before them.
     */
    private HandbookBottomSheet mHandbookBottomSheet;
    /**
     * Kept only so onDestroy can detach the sheet from the activity's content view, which the
     * fragment's own teardown does not touch.
     */
    private View mBottomSheetView;

    @Override
    protected void initPropsFragment(Bundle savedInstanceState) {
        // The sheet has to exist before initPresenter runs, because initBottomSheet and
        // checkTabNewAlertState use it.
        addBottomSheet();
        initHandBookClickHnadlers();
    }

    @Override
    public void setTitle() {
    }
    //初始化列表
    @Override
    protected void initRecyclerView() {
        // All four adapters are built once and reused. A tab switch only swaps which adapter the
        // RecyclerView shows, so each adapter keeps its data across switches.
        mLetterAdapter = new HandBookLetterAdapter(getContext(), this);
        mAreaAdapter = new HandBookAreaAdapter(getContext(), this);
        mAgentAdapter = new HandBookAgentAdapter(getContext(), this);
        mMusicianAdapter = new HandBookMusicianAdapter(getContext(), this);

        // Always starts with the musician adapter and three columns, whatever tab the arguments
        // ask for; other layouts are applied only through invokeChangeAdapter.
        gridLayoutManager = new GridLayoutManager(getContext(), MAX_MUSICIAN_PER_LINE);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        // The decoration gets the same column count as the layout manager, and changeAdapter keeps
        // the two in step.
        mGameGridItemDecoration = new GameGridItemDecoration(MAX_MUSICIAN_PER_LINE);
        mRecyclerview.addItemDecoration(mGameGridItemDecoration);
        mRecyclerview.setAdapter(mMusicianAdapter);

        // Bottom padding of px_120 lets the last row scroll up above the bottom sheet, which is
        // laid over the bottom edge.
        mRecyclerview.setPadding(0, 0, 0, mPd120);
    }

    @Override
    protected void initPresenter() {
        // initBottomSheet and checkTabNewAlertState both read mPresenter, so it must be assigned
        // before they run.
        mPresenter = new HandBookPresenter(getContext(), this);
        initBottomSheet();
        // Draws the badges from the presenter's counters as they are now; they are redrawn after
        // every list update and every click.
        checkTabNewAlertState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a detail box that is still open, so it does not outlive the fragment.
        if (mCurrentBoxHandler != null) {
            mCurrentBoxHandler.hide();
        }
        // The sheet hangs off the activity's content view and not this fragment's layout, so it is
        // removed by hand. The instanceof test also fails on a null parent.
        if (mBottomSheetView != null && mBottomSheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBottomSheetView.getParent()).removeView(mBottomSheetView);
        }
        mBottomSheetView = null;
    }

    @Override
    public void onTabChanged(int curTab) {
        invokeTabChanged(curTab);
    }

    @Override
    public void onHandBookClicked(Object props) {
        invokeHandBookClicked(props);
    }

    /**
     * The handler whose box is open, kept up to date by onBoxShow and onBoxHide. It is null when
     * no box is shown, and onDestroy hides the box it points to.
     */
    private HandBookBoxHandler mCurrentBoxHandler;

    @Override
    public void onBoxShow(HandBookBoxHandler bookBoxHandler) {
        mCurrentBoxHandler = bookBoxHandler;
    }

    @Override
    public void onBoxHide(HandBookBoxHandler bookBoxHandler) {
        // Clears the reference whichever handler reports the hide.
        mCurrentBoxHandler = null;
    }


    @Override
    public void onUpdateActivedMusicianList(List<Concert.MusicianInfo> musicianInfos) {
        // Each update replaces one adapter's data, then refreshes the badges and the header for
        // the tab currently shown, since counts in both may have changed.
        mMusicianAdapter.setDataList(false, musicianInfos);
        checkTabNewAlertState();
        invokeChangeTitle(mCurrentTab);
    }

    @Override
    public void onUpdateActiviedDistrictList(List<Concert.DistrictInfo> districtInfos) {
        mAreaAdapter.setDataList(false, districtInfos);
        checkTabNewAlertState();
        invokeChangeTitle(mCurrentTab);
    }

    @Override
    public void onUpdateActivedSpyList(List<Concert.SpyInfo> spyInfos) {
        mAgentAdapter.setDataList(false, spyInfos);
        checkTabNewAlertState();
        invokeChangeTitle(mCurrentTab);
    }

    @Override
    public void onUpdateActivedStoryList(List<Concert.StoryInfo> storyInfos) {
        mLetterAdapter.setDataList(false, storyInfos);

        checkTabNewAlertState();
        invokeChangeTitle(mCurrentTab);
    }

    private HandBookLetterAdapter mLetterAdapter;
    private HandBookAreaAdapter mAreaAdapter;
    private HandBookAgentAdapter mAgentAdapter;
    private HandBookMusicianAdapter mMusicianAdapter;

    /**
     * Column counts per tab: areas use two columns, the other three tabs use three.
     */
    private static final int MAX_MUSICIAN_PER_LINE = 3;
    private static final int MAX_AREA_PER_LINE = 2;
    private static final int MAX_AGENT_PER_LINE = 3;
    private static final int MAX_LETTER_PER_LINE = 3;
    /**
     * Index of the visible tab, compared with the HandbookConstans index values. It stays 0 until
     * the arguments or a tab change set it.
     */
    private int mCurrentTab = 0;

    private void addBottomSheet() {
        // Inflated without a parent so it can be attached to the activity at full width with
        // bottom gravity.
        View view = View.inflate(getContext(), R.layout.handbook_bottom_action_sheet, null);
        mBottomSheetView = view;
        mHandbookBottomSheet = new HandbookBottomSheet(view, this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // Added to the activity instead of the fragment view, so it overlays the screen and must
        // be removed in onDestroy.
        getActivity().addContentView(view,params);
        // Pads the fragment content by px_110 so the content stays above the overlaid sheet.
        mContentView.setPadding(0, 0, 0, bottomPadding);
    }

    private void initBottomSheet() {
        // A missing REQUEST_INT_TYPE key falls back to the musician index. With no arguments at
        // all, mCurrentTab keeps its initial 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCurrentTab = arguments.getInt("REQUEST_INT_TYPE", HandbookConstans.HANDBOOK_INDEX_MUSICIAN);
        }
        mHandbookBottomSheet.setActiveTag(mCurrentTab);
        mPresenter.requestAll();
    }

    private void invokeTabChanged(int curTab) {
        // Stores the tab first, so later list updates refresh the header for this tab.
        mCurrentTab = curTab;
        invokeChangeAdapter(curTab);
        invokeChangeTitle(curTab);
    }

    private void checkTabNewAlertState() {
        // Resets the badges, then re-shows one for each type whose counter is still positive. For
        // example, newAgentsCount 2 and newAreaCount 0 leaves only the agent tab badged.
        mHandbookBottomSheet.hideNewAlert();

        if (mPresenter.mHandBookNewAlert.newAgentsCount > 0) {
            mHandbookBottomSheet.showNewAlertIndex(HandbookConstans.HANDBOOK_INDEX_AGENT);
        }

        if (mPresenter.mHandBookNewAlert.newAreaCount > 0) {
            mHandbookBottomSheet.showNewAlertIndex(HandbookConstans.HANDBOOK_INDEX_AREA);
        }

        if (mPresenter.mHandBookNewAlert.newMusicianCount > 0) {
            mHandbookBottomSheet.showNewAlertIndex(HandbookConstans.HANDBOOK_INDEX_MUSICIAN);
        }
        if (mPresenter.mHandBookNewAlert.newStoriesCount > 0) {
            mHandbookBottomSheet.showNewAlertIndex(HandbookConstans.HANDBOOK_INDEX_LETTER);
        }
    }

    private void invokeChangeAdapter(int curTab) {
        // A value matching no case swaps nothing, so the previous adapter and column count stay.
        switch (curTab) {
            case HandbookConstans.HANDBOOK_INDEX_MUSICIAN:
                changeAdapter(mMusicianAdapter, MAX_MUSICIAN_PER_LINE);
                break;
            case HandbookConstans.HANDBOOK_INDEX_AREA:
                changeAdapter(mAreaAdapter, MAX_AREA_PER_LINE);
                break;
            case HandbookConstans.HANDBOOK_INDEX_AGENT:
                changeAdapter(mAgentAdapter, MAX_AGENT_PER_LINE);
                break;
            case HandbookConstans.HANDBOOK_INDEX_LETTER:
                changeAdapter(mLetterAdapter, MAX_LETTER_PER_LINE);
                break;
        }
    }

    private void invokeChangeTitle(int curTab) {
        // The letter tab has no case, so the header keeps the text of the previous tab. The area
        // tab shows fixed text with no counts.
        switch (curTab) {
            case HandbookConstans.HANDBOOK_INDEX_MUSICIAN:
                int actividedNum = GameResourceDbHelper.getInstance().getActiviedMusicianIds().size();
                // The integer percent truncates: 7 of 30 unlocked gives 700 / 30 = 23. It is
                // capped at 99, so a full collection never shows 100. Before any resources are
                // synced the total counts as 1.
                int progress = actividedNum * 100 / Math.max(1, GameResourceDbHelper.getInstance().getMusicianResources().size());
                if (progress >= 100) {
                    progress = 99;
                }
                mPropsDesc.setText(getString(R.string.TxtHandbookMusicianTitle, actividedNum, progress));
                break;
            case HandbookConstans.HANDBOOK_INDEX_AREA:
                mPropsDesc.setText(R.string.TxtAboutAreaBullShit);
                break;
            case HandbookConstans.HANDBOOK_INDEX_AGENT:
                int actividedSpyNum = GameResourceDbHelper.getInstance().getActiviedSpiesIds().size();
                // Uses the same truncated, capped percent as the musician case; for example, 5 of
                // 12 spies gives 500 / 12 = 41.
                int spyprogress = actividedSpyNum * 100 / Math.max(1, GameResourceDbHelper.getInstance().getSpyResources().size());
                if (spyprogress >= 100) {
                    spyprogress = 99;
                }
                mPropsDesc.setText(getString(R.string.TxtHandbookAgentTitle, actividedSpyNum, spyprogress));
                break;
        }
    }

    private void changeAdapter(PropsAdapter adapter, int countPerLine) {
        // Span count and decoration column count change together before the adapter swap, so the
        // grid and its spacing match the new tab.
        gridLayoutManager.setSpanCount(countPerLine);
        mGameGridItemDecoration.setCountOfLine(countPerLine);
        mRecyclerview.setAdapter(adapter);
    }

    private void initHandBookClickHnadlers() {
        // The letter handler is given no box listener here, so its boxes never reach onBoxShow and
        // are not tracked in mCurrentBoxHandler.
        mBookLetterClickHandler = new HandBookLetterClickHandler(getActivity());
        mBookMusicianClickHandler = new HandBookMusicianClickHandler(getActivity(), this);
        mBookAgentClickHandler = new HandBookAgentClickHandler(getActivity(), this);
        mBookAreaClickHandler = new HandBookAreaClickHandler(getActivity(), this);
    }

    private HandBookLetterClickHandler mBookLetterClickHandler;
    private HandBookMusicianClickHandler mBookMusicianClickHandler;
    private HandBookAgentClickHandler mBookAgentClickHandler;
    private HandBookAreaClickHandler mBookAreaClickHandler;

    private void invokeHandBookClicked(Object props) {
        // A null item is ignored with no sound. Any other item plays the click sound, even a type
        // that no branch below handles.
        if (props != null) {
            CommonSoundEffecUtils.playGameMusicianClickSoundEffect();
            if (props instanceof Concert.StoryInfo) { //story
                Concert.StoryInfo storyInfo = (Concert.StoryInfo) props;
                // Only items still flagged as newly unlocked lower their type's counter; the flag
                // itself is left unchanged here.
                if (storyInfo.isNewActivied) {
                    mPresenter.mHandBookNewAlert.newStoriesCount--;
                }
                mBookLetterClickHandler.onHandBookClicked(storyInfo);
            } else if (props instanceof Concert.MusicianInfo) { //musician
                Concert.MusicianInfo musicianInfo = (Concert.MusicianInfo) props;
                if (musicianInfo.isNewActivied) {
                    mPresenter.mHandBookNewAlert.newMusicianCount--;
                }
                mBookMusicianClickHandler.onHandBookClicked(musicianInfo);
            } else if (props instanceof Concert.DistrictInfo) { //district
                Concert.DistrictInfo districtInfo = (Concert.DistrictInfo) props;
                if (districtInfo.isNewActivied) {
                    mPresenter.mHandBookNewAlert.newAreaCount--;
                }
                mBookAreaClickHandler.onHandBookClicked(districtInfo);
            } else if (props instanceof Concert.SpyInfo) { //spy
                Concert.SpyInfo spyInfo = (Concert.SpyInfo) props;
                if (spyInfo.isNewActivied) {
                    mPresenter.mHandBookNewAlert.newAgentsCount--;
                }
                mBookAgentClickHandler.onHandBookClicked(spyInfo);
            }
            // Recomputes the badges after the counter change, so a tab's badge disappears once its
            // counter reaches 0.
            checkTabNewAlertState();
        }
    }

    /**
     * Pixel sizes that HandbookFragment_ViewBinding fills in from px_110 and px_120.
     */
    @BindDimen(R.dimen.px_110) int bottomPadding;
    @BindDimen(R.dimen.px_120) int mPd120;
    GridLayoutManager gridLayoutManager;
    GameGridItemDecoration mGameGridItemDecoration;
}
