/*
 * Shows the exam home screen: on resume it requests an announcement and the main exam data, and
 * draws each response into the view. Each request handler is built once, then cancelled and
 * reissued on later loads. Both responses bind the shared title bar, so it shows whichever
 * response was handled last. The announcement fills a notice bar, and the exam data rebuilds the
 * content area from three reusable section holders. The last unikey of each response type is kept
 * so that a repeated response skips the redraw.
 */
package com.caltenor.kaoji.module.exam.main.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.common.image.NoOpImageListener;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.AnnouncementApiManager;
import com.caltenor.base.module.api.manager.KaojiApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.AnnouncementBean;
import com.caltenor.kaoji.bean.AnnouncementResp;
import com.caltenor.kaoji.bean.KaojiBean;
import com.caltenor.kaoji.bean.KaojiExamsBean;
import com.caltenor.kaoji.bean.KaojiLatestBean;
import com.caltenor.kaoji.bean.KaojiMoreBean;
import com.caltenor.kaoji.module.exam.main.view.ExamMainView;
import com.caltenor.kaoji.module.exam.main.view2.ExamLatestHolder;
import com.caltenor.kaoji.module.exam.main.view2.KaojiLatestHolder;
import com.caltenor.kaoji.module.exam.main.view2.KaojiMoreHolder;

public class ExamMainPresenter extends BasePresenter<ExamMainView> {
    /**
     * Created lazily on the first load and kept for reuse; each later load cancels the pending
     * call before calling go() again.
     */
    private ApiRequestHandler kaojiRequest;
    private ApiRequestHandler announcementRequest;
    /**
     * Unikey of the last response of each type that was drawn; a response carrying an equal key
     * skips its redraw.
     */
    private String lastKaojiKey = "";
    private String lastAnnouncementKey = "";

    /**
     * When false, onResume requests nothing.
     */
    private boolean autoLoad = true;

    /**
     * Built once in the constructor and reused on every rebuild, so a section keeps its previous
     * binding when a response lacks that part.
     */
    private TitleBarHelper headerView;
    private KaojiLatestHolder latestSection;
    private ExamLatestHolder examsSection;
    private KaojiMoreHolder moreSection;

    public ExamMainPresenter(Context context, ExamMainView view) {
        super(context, view);
        headerView = new TitleBarHelper(context);
        latestSection = new KaojiLatestHolder(context);
        examsSection = new ExamLatestHolder(context);
        moreSection = new KaojiMoreHolder(context);
    }

    /**
     * Does nothing without a title view, and a null announcement hides the bar. Colors are applied
     * only when given, and Color.parseColor throws on bad strings. Both colors are trimmed.
     */
    private void showAnnouncement(final AnnouncementBean announcement) {
        final TextView notifyBar = view.getAnnouncementView();
        if (notifyBar == null)
            return;
        if (announcement == null) {
            notifyBar.setVisibility(View.GONE);
            return;
        }
        notifyBar.setVisibility(View.VISIBLE);
        notifyBar.requestFocus();
        if (!TextUtils.isEmpty(announcement.getBgColor()))
            notifyBar.setBackgroundColor(Color.parseColor(announcement.getBgColor().trim()));
        if (!TextUtils.isEmpty(announcement.getTextColor()))
            notifyBar.setTextColor(Color.parseColor(announcement.getTextColor().trim()));
        notifyBar.setText(TextUtils.isEmpty(announcement.getMsg()) ? "" : announcement.getMsg());
        if (!TextUtils.isEmpty(announcement.getIcon())) {
            // The icon loads asynchronously, and the arrow is only requested after the icon
            // arrives, so both drawables are set in a single call. With no icon URL, no compound
            // drawables are set and any earlier ones stay.
            ImageLoader.loadImageSimple(getContext(), announcement.getIcon(), new NoOpImageListener<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap iconBitmap) {
                    final BitmapDrawable iconDrawable = new BitmapDrawable(iconBitmap);
                    iconDrawable.setBounds(0, 0, 30, 30);//must set bounds to prevent error size
                    if (!TextUtils.isEmpty(announcement.getArrow()))
                        ImageLoader.loadImageSimple(getContext(), announcement.getArrow(), new NoOpImageListener<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap arrowBitmap) {
                                BitmapDrawable arrowDrawable = new BitmapDrawable(arrowBitmap);
                                arrowDrawable.setBounds(0, 0, 10, 16);//must set bounds to prevent error size
                                notifyBar.setCompoundDrawables(iconDrawable, null, arrowDrawable, null);
                            }
                        });
                    else
                        notifyBar.setCompoundDrawables(iconDrawable, null, null, null);
                }
            });
        }
        // Besides the click path, an isShowNow announcement fires its action immediately, passing
        // this presenter's hashCode just as the click does.
        if (announcement.isShowNow()) {
            ActionDispatcher.dispatchAction(announcement.getAction(), hashCode());
        }
        // The action is stored as a view tag so the click listener reads the current
        // announcement's action; a later announcement replaces the tag, and a null action makes
        // clicks do nothing.
        notifyBar.setTag(R.id.tag_key, announcement.getAction());
        notifyBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag(R.id.tag_key);
                if (tag != null) {
                    ActionBean action = (ActionBean) tag;
                    ActionDispatcher.dispatchAction(action, ExamMainPresenter.this.hashCode());
                }
            }
        });
    }

    private void loadKaojiData() {
        // The first call builds the handler and its callback; later calls only cancel the
        // in-flight request.
        if (kaojiRequest == null) {
            kaojiRequest = KaojiApiManager.getInstance().init().setApiRequestCallback(new ApiCallback<KaojiBean>() {
                @Override
                public void onSuccess(KaojiBean bean) {
                    // finishLoading runs before the null check, so it also runs for an empty
                    // response.
                    finishLoading();
                    if (bean == null)
                        return;
                    // The header is bound before the key check, so even an unchanged response
                    // refreshes the title and service button.
                    headerView.bindHeader(bean.getPageTitle(), bean.getServiceBtn());
                    if (TextCompare.isEqual(lastKaojiKey, bean.getUnikey())) return;
                    lastKaojiKey = bean.getUnikey();

                    //显示分块内容
                    view.getContentLayout().removeAllViews();
                    //最新内容
                    KaojiLatestBean latest = bean.getLatest();
                    if (latest != null) {
                        latestSection.bind(latest);
                    }
                    // Each section view is added even when its part of the response is null,
                    // keeping the order latest, exams, more.
                    view.getContentLayout().addView(latestSection.getView());
                    //考试
                    KaojiExamsBean exams = bean.getExams();
                    if (exams != null) {
                        examsSection.bind(exams);
                    }
                    view.getContentLayout().addView(examsSection.getView());
                    //更多
                    KaojiMoreBean more = bean.getMore();
                    if (more != null) {
                        moreSection.bind(more);
                    }
                    view.getContentLayout().addView(moreSection.getView());
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure still ends the loading state but leaves the drawn content as it
                    // was.
                    finishLoading();
                }
            });
        } else {
            kaojiRequest.cancel();
        }
        kaojiRequest.go();
        // Unlike loadAnnouncement, the handler is passed to addRequestHandler on every call, after
        // go().
        addRequestHandler(kaojiRequest);
    }

    private void loadAnnouncement() {
        if (announcementRequest == null) {
            announcementRequest = AnnouncementApiManager.getInstance().fetchAnnouncement()
                    .setApiRequestCallback(new ApiCallback<AnnouncementResp>() {
                        @Override
                        public void onSuccess(AnnouncementResp respData) {
                            if (respData == null)
                                return;
                            // Here the header is bound only after the key changes, unlike the exam
                            // data response.
                            if (TextCompare.isEqual(lastAnnouncementKey, respData.getUnikey())) return;
                            lastAnnouncementKey = respData.getUnikey();
                            headerView.bindHeader(respData.getPageTitle(), respData.getServiceBtn());
                            showAnnouncement(respData.getAnnouncement());
                        }

                        // Failures are ignored, so the notice bar keeps its current state.
                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    });
            // Registered once, when the handler is first created.
            addRequestHandler(announcementRequest);
        } else {
            announcementRequest.cancel();
        }
        announcementRequest.go();
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // The announcement is requested first, but both calls are asynchronous, so their callbacks
        // can arrive in either order.
        if (autoLoad) {
            loadAnnouncement();
            loadKaojiData();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
