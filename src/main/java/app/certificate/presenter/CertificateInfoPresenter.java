/*
 * Fetches certificate info on each resume and binds it to the info holder, the title bar and the
 * action button. A response whose unikey matches the last rendered one is skipped. A click on the
 * action button dispatches the latest info's button action with this presenter's hashCode as
 * sender. One request handler is built once, and later loads cancel and reissue it.
 */
package app.certificate.presenter;

import android.content.Context;

import app.action.ActionDispatcher;
import app.action.TextCompare;
import app.cert.view.ActionButtonHolder;
import app.cert.view.CertificateInfoHolder;
import app.cert.view.TitleBarHelper;
import app.exam.subject.view.SubjectHeaderView;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.CertificateApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.BtnModel;
import com.caltenor.kaoji.bean.CertificateInfoBean;

public class CertificateInfoPresenter extends BasePresenter<SubjectHeaderView> implements ActionButtonHolder.ActionListener {
    private ApiRequestHandler requestHandler;

    private TitleBarHelper titleBarHelper;
    private ActionButtonHolder actionButtonView;
    private CertificateInfoHolder infoView;
    private String unikey = "";

    /**
     * Set from every response before the null and unikey checks, so it holds the latest info even
     * when rendering is skipped; a null response makes clicks do nothing.
     */
    private CertificateInfoBean info;

    public CertificateInfoPresenter(Context context, SubjectHeaderView view) {
        super(context, view);

        this.titleBarHelper = new TitleBarHelper(context);
        actionButtonView = new ActionButtonHolder(context, view.getContentView(), this);
        infoView = new CertificateInfoHolder(context, view.getContentView());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        loadInfo();
    }

    /**
     * Does nothing when no info or button has been loaded.
     */
    @Override
    public void onActionClick() {
        if (info == null) return;
        BtnModel btn = info.getBtn();
        if (btn == null) return;
        ActionDispatcher.dispatchAction(btn.getBtnAction(), hashCode());
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The callback is attached only when the handler is first built; each call registers the
     * handler with the presenter again.
     */
    public void loadInfo() {

        if (requestHandler == null) {
            requestHandler = CertificateApiManager.getInstance().getInfo().setApiRequestCallback(new ApiCallback<CertificateInfoBean>() {
                @Override
                public void onSuccess(CertificateInfoBean model) {
                    info = model;
                    if (model == null) return;

                    if (TextCompare.isEqual(unikey, model.getUnikey())) {
                        return;
                    }
                    unikey = model.getUnikey();
                    infoView.bind(model);
                    titleBarHelper.bindHeader(model.getPageTitle(), model.getServiceBtn());
                    actionButtonView.bindModel(model.getBtn());
                }

                @Override
                public void onFailure(int code, String desc) {
                    showToast(desc);
                }
            });
        } else {
            requestHandler.cancel();
        }

        requestHandler.go();
        addRequestHandler(requestHandler);
    }

}
