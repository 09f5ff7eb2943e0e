/*
 * Turns server-described actions into app behaviour: page navigation, dialogs, toasts, network
 * calls, image viewing and events posted on the app's EventBus. A caller passes an ActionBean and
 * a request code to dispatch or dispatchAction, which checks the type against a fixed list and
 * then branches on it, usually after ActionParser decodes the bean's params into a typed bean.
 * Dialog buttons and sheet items carry their own ActionBean and feed it back into dispatchAction
 * with the same request code, so one action can chain into another. Every UI step reads the
 * foreground Activity from CurrentActivity and quietly does nothing when there is none. Events
 * that need a reply target go through post, which copies the owner hash, type, data and url into
 * all of the event's alias fields.
 */
package app.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.common.image.GlideUtils;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.ActionEventType;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.BindWeChatEvent;
import com.caltenor.base.module.event.CloseAllEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.module.event.LoginByWeChatEvent;
import com.caltenor.base.module.event.LogoutEvent;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.base.util.Base64Util;
import com.caltenor.base.update.UpdateManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionDialog;
import com.caltenor.kaoji.bean.ActionDialogBtn;
import com.caltenor.kaoji.bean.ActionInputDialog;
import com.caltenor.kaoji.bean.ActionMakeCall;
import com.caltenor.kaoji.bean.ActionMultipleInputDialog;
import com.caltenor.kaoji.bean.ActionPage;
import com.caltenor.kaoji.bean.ActionSaveImg;
import com.caltenor.kaoji.bean.ActionSheet;
import com.caltenor.kaoji.bean.ActionSheetContainer;
import com.caltenor.kaoji.bean.ActionToast;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.bean.Curtain;
import com.caltenor.kaoji.bean.DialogImage;
import com.caltenor.kaoji.bean.MiniProgram;
import com.caltenor.kaoji.bean.TakeVideoBean;
import com.caltenor.kaoji.bean.Tips;
import com.caltenor.kaoji.module.exam.main.MainActivity;
import com.caltenor.wechat.WechatManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.imuxuan.floatingview.FloatingView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import app.ui.dialog.DialogClickListener;
import action.parse.ActionParser;
import app.action.rx.SimpleSubscriber;
import app.dialog.CurtainDialog;
import app.dialog.ImageDialog;
import app.dialog.MultipleInputDialog;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Stateless dispatcher with only static methods. It keeps no fields, so the state it relies on
 * lives in MApplication (actionUrls, the JSON config, configBean), in CurrentActivity and in the
 * parsed beans it receives.
 */
public class ActionDispatcher {

    /**
     * Adds a plain-styled button whose click closes the dialog first and then dispatches the
     * button's own action with the caller's request code. A null button adds nothing, so a dialog
     * may end up with one button or none.
     */
    private static void addDefaultButton(final int requestCode, QMUIDialog.MessageDialogBuilder builder, final ActionDialogBtn btn) {
        if(btn==null)
            return;
        builder.addAction(btn.getBtnName(), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Dismissing before dispatching lets a chained action that opens another dialog
                // appear on its own, not stacked over this one.
                dialog.dismiss();
                if (btn.getAction() != null) {
                    dispatchAction(btn.getAction(),requestCode);
                }
            }
        });
    }

    /**
     * Same as addDefaultButton, but the button uses QMUI's negative property, which gives it the
     * warning colour. The 0 is the icon argument, so no icon is drawn.
     */
    private static void addRedButton(final int requestCode, QMUIDialog.MessageDialogBuilder builder, final ActionDialogBtn btn) {
        if(btn==null)
            return;
        builder.addAction(0, btn.getBtnName(), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if (btn.getAction() != null) {
                    dispatchAction(btn.getAction(),requestCode);
                }
            }
        });
    }

    /**
     * Posts an action event. Receivers read the owner hash, the type, the data and the target
     * text under several names; all of them are filled from ownerHash, type, data and url.
     */
    private static void post(ActionEvent event) {
        // The chained assignment runs right to left, so every alias ends up with ownerHash's
        // value. An alias set by a caller before post is overwritten, and only ownerHash needs to
        // be filled.
        event.requestCode = event.senderHash = event.targetHash = event.targetId = event.target
                = event.receiverId = event.requesterHash = event.ownerHash;
        event.eventType = event.type;
        event.payload = event.actionData = event.data;
        // url overwrites targetKey, content, text and param. A caller that leaves url null clears
        // all four; addurloptionstopost does this, for example.
        event.targetKey = event.content = event.text = event.param = event.url;
        // A message the caller set is kept. saveimg puts its hint here, so the hint is not
        // replaced by the url.
        if (event.message == null) {
            event.message = event.url;
        }
        EventBus.getInstance().post(event);
    }

    /**
     * Reports whether ARouter could open uri. Navigation is refused when a registered
     * PretreatmentService returns false, and when LogisticsCenter.completion finds no route for
     * the path and throws NoRouteFoundException. It builds throwaway Postcards only for this
     * check, so callers build a fresh one to navigate.
     */
    private static Boolean hasRoute(Uri uri) {
        PretreatmentService pretreatmentService = ARouter.getInstance().navigation(PretreatmentService.class);
        if (pretreatmentService != null &&!pretreatmentService.onPretreatment(MApplication.getInstance(), ARouter.getInstance().build(uri))) {
            return false;
        }
        // completion fills in the Postcard from the route table. Its only use here is to learn
        // whether it throws, so the filled Postcard is dropped.
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(uri));
        } catch (NoRouteFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * The allow-list of action types. Matching is exact and case-sensitive, so
     * "updateMusicSelection" passes but "updatemusicselection" is rejected. A type missing from
     * this list is dropped before dispatchAction's switch ever sees it.
     */
    private static boolean isKnownActionType(ActionBean actionBean) {
        String type = actionBean.getType();
        // A switch on a null String throws NullPointerException, so this must only run after
        // isValidAction's empty check.
        switch (type) {
            case "makecall":
            case "url":
            case "page":
            case "page2":
            case "dialog":
            case "rawpost":
            case "inputdialog":
            case "sendsms":
            case "closepage":
            case "redirectto":
            case "logout":
            case "pay":
            case "addurloptionstopost":
            case "toast":
            case "opencurtain":
            case "updateMusicSelection":
            case "wechatlogin":
            case "wechatbind":
            case "gohome":
            case "addurloptions":
            case "closeallgohome":
            case "showtips":
            case "takevideo":
            case "actionsheet":
            case "copy":
            case "multipleinputdialog":
            case "updatelocalvar":
            case "repost":
            case "opensafari":
            case "saveimg":
            case "openminiprogram":
            case "showimgdialog":
            case "showvideo":
            case "checkupdate":
            case "showimg":
                return true;
            default:
                return false;

        }
    }

    /**
     * Gate for dispatchAction. It rejects a null bean, a null or empty type and any type not in
     * isKnownActionType, in that order, so the later checks never see a null type.
     */
    private static boolean isValidAction(ActionBean actionBean) {
        if (actionBean == null) {
            return false;
        }
        if (TextUtils.isEmpty(actionBean.getType())) {
            return false;
        }
        if (!isKnownActionType(actionBean)) {
            return false;
        }
        return true;
    }

    /**
     * Public entry point, identical to dispatchAction.
     */
    public static void dispatch(ActionBean actionBean, int requestCode) {
        dispatchAction(actionBean, requestCode);
    }

    /**
     * Main switch. requestCode is the caller's token: branches that post an ActionEvent copy it
     * into ownerHash, and nested dialogs pass it on to the actions of their buttons. Invalid beans
     * return at once. Branches whose parser returns null usually do nothing, but takevideo posts
     * its event regardless.
     */
    public static void dispatchAction(ActionBean actionBean, int requestCode) {
        if (!isValidAction(actionBean)) {
            return;
        }
        String type = actionBean.getType();
        Uri uri = null;
        switch (type) {
            case "makecall":
                // The telephone number is posted as event data. Placing the call is left to
                // whichever listener handles the make-call event type.
                final ActionMakeCall actionMakeCall = ActionParser.getInstance().parseActionMakeCall(actionBean.getParams());
                if (actionMakeCall != null) {
                    ActionEvent actionEvent = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_MAKE_CALL);
                    actionEvent.data = actionMakeCall.getTel();
                    actionEvent.ownerHash=requestCode;
                    post(actionEvent);
                }
                break;
            case "url":
                ActionUrl actionUrl = ActionParser.getInstance().parseActionUrl(actionBean.getParams());
                if (actionUrl != null) {
                    ActionUrl.AppendDataBean appendDataBean = actionUrl.getAppendData();
                    // Loading settings are stored under the action target only when a positive
                    // timeout is given. With 0 or a negative value, no entry is stored for this
                    // target.
                    if (appendDataBean != null && appendDataBean.getLoadingTimeoutSeconds() > 0) {
                        MApplication.getInstance().actionUrls.put(actionBean.getAction_target(), appendDataBean);
                    }
                    // Method matching is exact and case-sensitive. Only "LOCAL", "POST" and "GET"
                    // are handled, and any other value, including "post", sends nothing.
                    if ("LOCAL".equals(actionUrl.getMethod())) {
                        ActionEvent actionEvent = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_NATIVE_METHOD);
                        actionEvent.data = actionUrl;
                        // The native-method event carries the whole ActionUrl plus the hash of the
                        // action bean. The target goes in url, so post copies it into targetKey,
                        // content, text, param and, since message is unset, message.
                        actionEvent.actionHash = actionBean.hashCode();
                        actionEvent.ownerHash=requestCode;
                        actionEvent.url = actionBean.getAction_target();
                        post(actionEvent);

                    } else if ("POST".equals(actionUrl.getMethod())) {
                        try {
                            RequestParams requestParams = new RequestParams();
                            requestParams.setUrl(actionBean.getAction_target());
                            // Each option becomes a request parameter. With null options the POST
                            // carries only the URL.
                            Map<String, String> options = actionUrl.getOptions();
                            if (options != null) {
                                for (String key : options.keySet()) {
                                    requestParams.addParam(key, options.get(key));
                                }
                            }
                            RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
                                @Override
                                public void onResponse(JsonObject response, int requestId, String errorMsg) throws Exception {

                                }

                                @Override
                                public void onData(JsonObject response, Object data) throws Exception {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ("GET".equals(actionUrl.getMethod())) {
                        try {
                            // A GET sends no options; only the action target URL is requested.
                            RequestParams requestParams = new RequestParams();
                            requestParams.setUrl(actionBean.getAction_target());
                            RequestManager.getInstance().get(requestParams, new JsonResponseHandler() {
                                @Override
                                public void onResponse(JsonObject response, int requestId, String errorMsg) throws Exception {

                                }

                                @Override
                                public void onData(JsonObject response, Object data) throws Exception {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            case "rawpost":

                break;
            case "page":
                // An empty target returns before any activity is closed, so closeTop has no effect
                // without a target.
                if (TextUtils.isEmpty(actionBean.getAction_target())) {
                    return;
                }
                ActionPage actionPage = ActionParser.getInstance().parseActionPage(actionBean.getParams());
                if (actionPage != null) {
                    // With closeTop the current page finishes before the route check runs. If the
                    // route turns out to be unknown, the page is already gone and only the
                    // invalid-path toast remains.
                    if (actionPage.isCloseTop()) {
                        Activity activity1 = CurrentActivity.getInstance().getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    }
                }
                uri = Uri.parse(actionBean.getAction_target());
                if (hasRoute(uri)) {
                    ARouter.getInstance().build(uri).navigation();
                }else {
                    showInvalidPathToast();
                }
                break;
            case "page2":
                if (TextUtils.isEmpty(actionBean.getAction_target())) {
                    return;
                }
                // The close-stack event goes out before the route check, so listeners close their
                // pages even when the target route does not exist.
                ActivityEvent activityEvent = new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_CLOSE_STACK);
                EventBus.getInstance().post(activityEvent);
                uri = Uri.parse(actionBean.getAction_target());
                if (hasRoute(uri)) {
                    ARouter.getInstance().build(uri).navigation();
                }else {
                    showInvalidPathToast();
                }
                break;
            case "dialog":
                final ActionDialog actionDialog = ActionParser.getInstance().parseActionDialog(actionBean.getParams());
                if (actionDialog != null) {
                    showDialog(actionDialog,requestCode);
                }

                break;
            case "inputdialog":
                final ActionInputDialog actionInputDialog = ActionParser.getInstance().parseActionInputDialog(actionBean.getParams());
                if (actionInputDialog != null) {
                    // The action target is used as the input box's default text, not as a
                    // navigation target.
                    showInputDialog(actionBean.getAction_target(), actionInputDialog,requestCode);
                }

                break;
            case "closeallgohome":
                // All listeners get the close-all event first, then MainActivity is started on
                // top.
                EventBus.getInstance().post(new CloseAllEvent());
                MainActivity.startFromTopActivity();
                break;
            case "sendsms":
                Object actionSendSms = ActionParser.getInstance().parseActionSendSms(actionBean.getParams());
                if (actionSendSms != null) {
                    ActionEvent actionEvent1 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_SEND_SMS);
                    actionEvent1.data = actionSendSms;
                    actionEvent1.ownerHash=requestCode;
                    post(actionEvent1);
                }
                break;
            case "closepage":
                // Finishes only the foreground activity. A null activity does nothing.
                Activity activity = CurrentActivity.getInstance().getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            case "redirectto":
                if (TextUtils.isEmpty(actionBean.getAction_target())) {
                    return;
                }
                // Unlike page and page2, this skips hasRoute. An unknown target gets no
                // invalid-path toast, and the current page is finished in any case.
                Activity activity2 = CurrentActivity.getInstance().getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                uri = Uri.parse(actionBean.getAction_target());
                // navigation() runs whether or not a route exists, so an unknown path is handed
                // straight to ARouter.
                ARouter.getInstance().build(uri).navigation();
                break;
            case "logout":
                // The logout event is posted before LoginManager runs. The foreground activity,
                // which may be null, is handed to logoutAndNavigate as is.
                EventBus.getInstance().post(new LogoutEvent());
                Activity activity1 = CurrentActivity.getInstance().getActivity();
                LoginManager.getInstance().logoutAndNavigate(activity1);
                break;
            case "pay":
                Object actionPay = ActionParser.getInstance().parseActionPay(actionBean.getParams());
                if (actionPay != null) {
                    ActionEvent actionEvent1 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_PAY);
                    actionEvent1.data = actionPay;
                    actionEvent1.ownerHash=requestCode;
                    post(actionEvent1);
                }
                break;
            case "addurloptionstopost":
                // Applies decoded options to the app's JSON config, then posts a generic action
                // event with no data and no url. After post, the url aliases and message are null,
                // and only the owner hash identifies the sender.
                applyUrlOptions(actionBean.getParams());
                ActionEvent actionEvent = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_ACTION);
                actionEvent.ownerHash=requestCode;
                post(actionEvent);
                break;
            case "addurloptions":
                // Same config update as addurloptionstopost, without any event.
                applyUrlOptions(actionBean.getParams());
                break;
            case "toast":
                ActionToast actionToast = ActionParser.getInstance().parseActionToast(actionBean.getParams());
                if (actionToast != null) {
                    // The toast title is shown through showError, so it always gets the error
                    // toast style.
                    ToastManager.getInstance().showError(actionToast.getTitle());
                }
                break;
            case "opencurtain":
                // The parsed curtain goes straight to showCurtain, which returns only when there
                // is no foreground activity.
                Curtain curtain = ActionParser.getInstance().parseCurtain(actionBean.getParams());
                showCurtain(curtain);
                break;
            case "updateMusicSelection":
                Object retakeData = ActionParser.getInstance().parseRetakeData(actionBean.getParams());
                if (retakeData != null) {
                    ActionEvent actionEvent2 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_UPDATEMUSICSELECTION);
                    actionEvent2.data = retakeData;
                    actionEvent2.ownerHash=requestCode;
                    post(actionEvent2);
                }
                break;
            case "wechatlogin":
                // The WeChat login and bind events carry no owner hash or data, because they are
                // plain event objects posted without post.
                EventBus.getInstance().post(new LoginByWeChatEvent());
                break;
            case "wechatbind":
                EventBus.getInstance().post(new BindWeChatEvent());
                break;
            case "checkupdate":
                Activity activity3 = CurrentActivity.getInstance().getActivity();
                // Clearing the skipped version and turning off the no-update toast before showing
                // the dialog means a version the user skipped is offered again. When there is
                // nothing new, no toast is shown.
                UpdateManager.getInstance().clearSkipVersion();
                UpdateManager.getInstance().setShowNoUpdateToast(false);
                UpdateManager.getInstance().showUpdateDialog(activity3);
                break;
            case "gohome":
                MainActivity.startFromTopActivity();
                break;
            case "updatelocalvar":
                Object localVarData=ActionParser.getInstance().parseLocalVar(actionBean.getParams());
                if(localVarData!=null)
                {
                    ActionEvent actionEvent3 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_UPDATELOCALVAR);
                    actionEvent3.data = localVarData;
                    actionEvent3.ownerHash=requestCode;
                    post(actionEvent3);
                }
                break;
            case "showtips":
                Tips tips = ActionParser.getInstance().parseTips(actionBean.getParams());
                // Tips may be null here. showTips still attaches and adds the floating view and
                // only skips the layout setup.
                showTips(tips);
                break;
            case "opensafari":
                Activity activity4 = CurrentActivity.getInstance().getActivity();
                if(activity4!=null)
                {
                    // The target opens through an implicit ACTION_VIEW intent, so the system picks
                    // the handler, usually a browser for http links. No route check is done here.
                    Uri uri1= Uri.parse(actionBean.getAction_target());
                    Intent intent=new Intent(Intent.ACTION_VIEW, uri1);
                    activity4.startActivity(intent);
                }
                break;
            case "openminiprogram":
                MiniProgram miniProgram=ActionParser.getInstance().parseMiniProgram(actionBean.getParams());
                if (miniProgram!=null)
                {
                    // The mini-program id and path go to WechatManager unchanged.
                    WechatManager.getInstance().launchMiniProgram(miniProgram.getMinappid(),miniProgram.getPath());
                }
                break;
            case "saveimg":
                ActionSaveImg actionSaveImg = ActionParser.getInstance().parseActionSaveImg(actionBean.getParams());
                if (actionSaveImg != null) {
                    ActionEvent actionEvent4 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_SAVE_IMG);
                    // The image URL travels as data and the hint as message. post keeps a message
                    // that is already set, so the hint reaches listeners.
                    actionEvent4.data = actionSaveImg.getImgUrl();
                    actionEvent4.ownerHash=requestCode;
                    actionEvent4.message=actionSaveImg.getHint();
                    post(actionEvent4);
                }
                break;
            case "showvideo":
                ActionEvent actionEvent5 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_SHOWVIDEO);
                // The action target is posted directly as the video source, with no parsing of
                // params.
                actionEvent5.data = actionBean.getAction_target();
                actionEvent5.ownerHash=requestCode;
                post(actionEvent5);
                break;
            case "showimg":
                // The target is treated as an image URL that is downloaded and then opened in an
                // external viewer.
                saveAndOpenImage(actionBean.getAction_target());
                break;
            case "multipleinputdialog":
                ActionMultipleInputDialog actionMultipleInputDialog=ActionParser.getInstance().parseActionMultipleInputDialog(actionBean.getParams());
                if(actionMultipleInputDialog!=null)
                {
                    // The request code goes with the dialog so its buttons dispatch their actions
                    // under the same owner.
                    showMultipleInputDialog(actionMultipleInputDialog,requestCode);
                }
                break;
            case "copy":
                Object actionCopy=ActionParser.getInstance().parseActionCopy(actionBean.getParams());
                if(actionCopy!=null)
                {
                    ActionEvent actionEvent6 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_COPY);
                    actionEvent6.data=actionCopy;
                    actionEvent6.ownerHash=requestCode;
                    post(actionEvent6);
                }
                break;
            case "takevideo":
                // Unlike most branches, the take-video event is posted even when parsing yields
                // null, so listeners may receive null data.
                TakeVideoBean takeVideoBean=ActionParser.getInstance().parseTakeVideo(actionBean.getParams());
                ActionEvent actionEvent7 = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_TAKEVIDEO);
                actionEvent7.ownerHash=requestCode;
                actionEvent7.data=takeVideoBean;
                post(actionEvent7);
                break;
            case "actionsheet":
                ActionSheetContainer actionSheetContainer=ActionParser.getInstance().parseActionSheetContainer(actionBean.getParams());
                if(actionSheetContainer!=null)
                {
                    showActionSheet(actionSheetContainer,requestCode);
                }
                break;
            case "showimgdialog":
                // This is the one branch that checks for an activity before parsing. With no
                // foreground activity, the params are never parsed.
                Activity activity5 = CurrentActivity.getInstance().getActivity();
                if(activity5==null)
                {
                    return ;
                }
                DialogImage dialogImage=ActionParser.getInstance().parseDialogImage(actionBean.getParams());
                if(dialogImage==null)
                    return ;
                ImageDialog.Builder builder=new ImageDialog.Builder(activity5);
                builder.setTitle(dialogImage.getTitle());
                builder.setMessage(dialogImage.getMsg());
                builder.setQrCode(dialogImage.getImg(),dialogImage.getWidth(),dialogImage.getHeight());
                // The cancel button is tied to the positive button bean and the confirm button to
                // the negative one. Each button is hidden when its bean is null.
                builder.setCancelVisibility(dialogImage.getPostiveBtn()==null?View.GONE:View.VISIBLE);
                builder.setConfirmVisibility(dialogImage.getNagetiveBtn()==null?View.GONE:View.VISIBLE);
                // Fallback labels are used when a bean is missing. The matching button is then
                // hidden, so the fallback is never visible.
                builder.setCancelText(dialogImage.getPostiveBtn()==null?"取消":dialogImage.getPostiveBtn().getBtnName());
                builder.setConfirmText(dialogImage.getNagetiveBtn()==null?"确认":dialogImage.getNagetiveBtn().getBtnName());

                builder.setCancelListener(new DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // A missing button bean passes null to dispatchAction, which isValidAction
                        // rejects, so the click does nothing.
                        dispatchAction(dialogImage.getPostiveBtn()==null?null:dialogImage.getPostiveBtn().getAction(),requestCode);
                    }
                });

                builder.setConfirmListener(new DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        dispatchAction(dialogImage.getNagetiveBtn()==null?null:dialogImage.getNagetiveBtn().getAction(),requestCode);
                    }
                });
                builder.build().show();
                break;

        }
    }

    /**
     * Reads the text at click time. url carries the target key, which tells the receiver which
     * local value the text belongs to.
     */
    private static void postInputDialogResult(QMUIDialog.EditTextDialogBuilder builder,ActionInputDialog actionInputDialog,int requestCode) {
        // The text is read at click time rather than captured when the dialog was built, so it
        // reflects what the user typed.
        final String text = builder.getEditText().getText().toString();
        ActionEvent actionEvent = new ActionEvent(ActionEventType.ACTION_EVENT_TYPE_INPUT_DIALOG);
        actionEvent.data = text;
        actionEvent.url = actionInputDialog.getTargetKey();
        actionEvent.ownerHash=requestCode;
        post(actionEvent);
    }

    /**
     * Shows a bottom list sheet whose rows are the item titles in list order, so a row's position
     * equals its index in items. Tapping a row dispatches that item's action and then closes the
     * sheet.
     */
    private static void showActionSheet(ActionSheetContainer  actionSheetContainer,int requestCode) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if(activity==null)
        {
            return ;
        }

        if(actionSheetContainer==null)
            return ;
        QMUIBottomSheet.BottomListSheetBuilder sheetBuilder=new QMUIBottomSheet.BottomListSheetBuilder(activity);
        if(!TextUtils.isEmpty(actionSheetContainer.getTitle()))
            sheetBuilder.setTitle(actionSheetContainer.getTitle());
        final List<ActionSheet> items=actionSheetContainer.getItemList();
        // A null item list returns before build(), so no sheet is shown at all, even with a title.
        if(items==null)
            return ;
        for (ActionSheet item:items)
        {
            sheetBuilder.addItem(item.getTitle());
        }
        sheetBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener(){
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // The bounds check guards against a position beyond the item list. For three
                // items, positions 0 to 2 dispatch and anything higher only dismisses.
                if(position<items.size()) {
                    dispatchAction(items.get(position).getActionBean(), requestCode);
                }
                dialog.dismiss();
            }
        });
        sheetBuilder.build()
                .show();
    }

    /**
     * Decodes a Base64 string into JSON text and sets it as the app's JSON config. Empty input is
     * ignored. Gson's fromJson throws JsonSyntaxException on malformed JSON, and nothing here
     * catches it, so it reaches the dispatchAction caller.
     */
    private static void applyUrlOptions(String encodeStr) {
        if (TextUtils.isEmpty(encodeStr)) {
            return;
        }
        // The bytes become a String in the platform default charset, which is UTF-8 on Android.
        String json = new String(Base64Util.decode(encodeStr));
        if (!TextUtils.isEmpty(json)) {
            JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
            MApplication.getInstance().setJsonConfig(jsonObject);
        }

    }

    private static void showCurtain(Curtain curtain) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        // The dialog is built on the foreground activity, so it belongs to that window and closes
        // with it.
        CurtainDialog curtainDialog = new CurtainDialog(activity);
        curtainDialog.bindCurtain(curtain);
        curtainDialog.show();
    }

    /**
     * Shows a message dialog with up to two buttons, positive first and then negative, each in red
     * or default style per its isRedBtn flag. Only a button press can close it.
     */
    private static void showDialog(final ActionDialog actionDialog,final int requestCode) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity == null) {
            return;
        }

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle(actionDialog.getTitle());
        builder.setMessage(actionDialog.getMsg());
        final ActionDialogBtn postiveBtn = actionDialog.getPostiveBtn();
        if (postiveBtn != null) {
            if (postiveBtn.isRedBtn()) {
                addRedButton(requestCode,builder, postiveBtn);
            } else {
                addDefaultButton(requestCode,builder, postiveBtn);
            }
        }
        final ActionDialogBtn nagetiveBtn = actionDialog.getNagetiveBtn();
        if (nagetiveBtn != null) {
            if (nagetiveBtn.isRedBtn()) {
                addRedButton(requestCode,builder, nagetiveBtn);
            } else {
                addDefaultButton(requestCode,builder, nagetiveBtn);
            }
        }
        QMUIDialog dialog=builder.create();

        // Returning true consumes every key, the back key included, so back cannot dismiss the
        // dialog. Together with setCanceledOnTouchOutside(false), only the buttons close it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // A freshly created dialog is not yet showing, so this check always passes here.
        if(!dialog.isShowing())
        {
          dialog.show();
        }
    }

    /**
     * Shows a one-line text dialog pre-filled with actionTarget. Each button may chain an action.
     * When that action is updatelocalvar, the typed text is posted first as an input-dialog event
     * so the local value is set before the chained action runs.
     */
    private static void showInputDialog(String actionTarget, final ActionInputDialog actionInputDialog, final int requestCode) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity == null) {
            return;
        }

        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle(actionInputDialog.getTitle());
        builder.setPlaceholder(actionInputDialog.getInputHint());
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setDefaultText(actionTarget);
        final ActionDialogBtn positiveBtn = actionInputDialog.getPostiveBtn();
        if (positiveBtn != null) {
            builder.addAction(positiveBtn.getBtnName(), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    if (positiveBtn.getAction() != null) {
                        // With updatelocalvar, empty input returns without posting or dispatching,
                        // so the dialog closes and nothing happens. With any other chained type,
                        // the text is ignored and the action is dispatched directly.
                        if("updatelocalvar".equals(positiveBtn.getAction().getType())) {
                            if (TextUtils.isEmpty(builder.getEditText().getText().toString())) {
                                return;
                            }
                            postInputDialogResult(builder,actionInputDialog,requestCode);
                        }
                        dispatchAction(positiveBtn.getAction(),requestCode);
                    }
                }
            });
        }
        final ActionDialogBtn nagetiveBtn = actionInputDialog.getNagetiveBtn();
        if (nagetiveBtn != null) {
            builder.addAction(nagetiveBtn.getBtnName(), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // The negative button uses cancel rather than dismiss, so a cancel listener on
                    // the dialog also fires. The chained action is then handled just like the
                    // positive one.
                    dialog.cancel();
                    if (nagetiveBtn.getAction() != null) {
                        if("updatelocalvar".equals(nagetiveBtn.getAction().getType())) {
                            if (TextUtils.isEmpty(builder.getEditText().getText().toString())) {
                                return;
                            }
                            postInputDialogResult(builder,actionInputDialog,requestCode);
                        }
                        dispatchAction(nagetiveBtn.getAction(),requestCode);
                    }
                }
            });
        }

        QMUIDialog dialog=builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is consumed, which blocks closing by back. Other keys return
                // false and pass through, so typing in the field still works.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        if(!dialog.isShowing())
            dialog.show();
    }

    /**
     * Shows a dialog with a dynamic set of input rows built from the bean's inputs. For a chained
     * url action, the typed values are merged into that action's options before it is dispatched.
     */
    private static void showMultipleInputDialog(final ActionMultipleInputDialog actionMultipleInputDialog,final int requestCode) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if(activity==null)
        {
            return ;
        }
        final MultipleInputDialog multipleInputDialog=new MultipleInputDialog(activity);
        multipleInputDialog.setTitle(actionMultipleInputDialog.getTitle());
        multipleInputDialog.setMessage(actionMultipleInputDialog.getMsg());
        multipleInputDialog.setInputBeans(actionMultipleInputDialog.getInputs());
        ActionDialogBtn positiveBtn = actionMultipleInputDialog.getPostiveBtn();
        if (positiveBtn != null) {
            multipleInputDialog.addAction(positiveBtn.getBtnName(), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    if (positiveBtn.getAction() != null) {
                        if("url".equals(positiveBtn.getAction().getType()))
                        {
                            //将动态输入框的值，转换成action的params，再发送
                            Map<String,String> map=multipleInputDialog.getAdapter().getTextValues();
                            ActionUrl actionUrl = ActionParser.getInstance().parseActionUrl(positiveBtn.getAction().getParams());
                            actionUrl.getOptions().putAll(map);
                            String params=ActionParser.getInstance().toEncodedString(actionUrl);
                            // The merged options are re-encoded and written back into the button's
                            // own ActionBean, so the bean itself changes. A later dispatch of that
                            // bean starts from the merged params.
                            positiveBtn.getAction().setParams(params);
                        }
                        dispatchAction(positiveBtn.getAction(),requestCode);
                    }
                }
            });
        }
        final ActionDialogBtn nagetiveBtn = actionMultipleInputDialog.getNagetiveBtn();
        if (nagetiveBtn != null) {
            multipleInputDialog.addAction(nagetiveBtn.getBtnName(), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // As with the positive button, except cancel() is used instead of dismiss(),
                    // so a cancel listener also fires.
                    dialog.cancel();
                    if (nagetiveBtn.getAction() != null) {
                        if("url".equals(nagetiveBtn.getAction().getType()))
                        {
                            //将动态输入框的值，转换成action的params，再发送
                            Map<String,String> map=multipleInputDialog.getAdapter().getTextValues();
                            ActionUrl actionUrl = ActionParser.getInstance().parseActionUrl(nagetiveBtn.getAction().getParams());
                            actionUrl.getOptions().putAll(map);
                            String params=ActionParser.getInstance().toEncodedString(actionUrl);
                            nagetiveBtn.getAction().setParams(params);
                        }
                        dispatchAction(nagetiveBtn.getAction(),requestCode);
                    }
                }
            });
        }

        QMUIDialog dialog=multipleInputDialog.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is swallowed so the dialog can only be closed by its buttons. Other keys
                // pass through to the input rows.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        if(!dialog.isShowing())
            dialog.show();

    }

    /**
     * Shows a floating tip view on the foreground activity. The view is attached every time; when
     * tips are given, it is pinned full-width to the bottom-start corner with the requested bottom
     * margin.
     */
    private static void showTips(Tips tips) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if(activity==null)
        {
            return ;
        }
        FloatingView.get().attach(activity);
        if(tips!=null)
        {
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(  FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity= Gravity.START |  Gravity.BOTTOM;
            // Only the bottom margin changes. The tip's margin is in dp and is converted to pixels
            // for this activity's display.
            layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,layoutParams.rightMargin, AppStatusUtils.dpToPx(activity,tips.getMarginBottom()));
            FloatingView.get().layoutParams(layoutParams);
        }
        FloatingView.get().tips(tips);
        FloatingView.get().add();
    }

    /**
     * Downloads an image through Glide on an IO thread and then opens it in an external viewer on
     * the main thread. A failed download yields null and nothing is opened.
     */
    private static void saveAndOpenImage(final String url)
    {
        final Activity activity = CurrentActivity.getInstance().getActivity();
        if(activity==null)
        {
            return ;
        }
        // Work starts on Schedulers.io, so the blocking future.get below never runs on the UI
        // thread. observeOn moves the result back to the main thread before the activity is used.
        Observable.just(url).subscribeOn(Schedulers.io()).map(new Func1<String, File>() {
            @Override
            public File call(String path) {
                Future future = GlideUtils.requestsOf(activity)
                        .asFile()
                        .override(Integer.MIN_VALUE)
                        .load(url)
                        .submit(); // needed for `get()` later

                try {
                    // get blocks this IO thread until Glide finishes. Interruption or a load
                    // failure is printed and turned into a null result.
                    return (File) future.get();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        // Null marks a failed download, so no intent is started.
                        if(file==null)
                        {
                            return ;
                        }
                        Intent intent = new Intent();
                        // NEW_TASK is set on every path. The later setFlags calls replace the
                        // whole flag set but set the same flag again, and the read-grant flag is
                        // added after them.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);

                        Uri uri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(MApplication.getInstance(), "com.caltenor.kaoji.fileprovider", file); //通过FileProvider创建一个content类型的Uri
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            uri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(uri,"image/*");


                        activity.startActivity(intent);
                    }
                });

    }

    /**
     * Shows the invalid-path message from the server config. Without a loaded config or app
     * section, no toast appears.
     */
    private static void showInvalidPathToast() {
        ConfigResp.ConfigBean configBean= MApplication.getInstance().configBean;
        if(configBean==null)
            return ;
        ConfigResp.ConfigBean.AppBean appBean=configBean.getApp();
        if(appBean==null)
        {
            return ;
        }
        ToastManager.getInstance().showMessage(appBean.getInvalidPath());
    }
}
