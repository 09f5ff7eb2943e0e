/*
 * Fetches the confirmation data each time the screen resumes and renders it: the title bar through
 * TitleBarHelper, the header texts, the form list into the view's data source, and the bottom
 * buttons through SignInfoPresenter. Each response carries a unikey that is compared with the one
 * last rendered, and a matching response is dropped whole. One request handler is built on the
 * first load and reused; later loads cancel it and issue it again.
 */
package app.certificate.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import app.action.TextCompare;
import app.cert.view.ActionButtonHolder;
import app.cert.view.TitleBarHelper;
import app.exam.subject.view.SubjectListView;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.CertificateApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CertificateConfirm;
import com.caltenor.kaoji.bean.CertificateConfirmHeader;
import com.caltenor.kaoji.bean.FromBean;
import com.caltenor.kaoji.module.exam.signinfo.bottom.SignInfoPresenter;

import java.util.List;

/**
 * 确认
 */
public class CertificateConfirmPresenter extends BasePresenter<SubjectListView> implements ActionButtonHolder.ActionListener {
    private ApiRequestHandler requestHandler;
    private TitleBarHelper titleBarHelper;
    private SignInfoPresenter signInfoPresenter;
    /**
     * Key of the last rendered response, compared in onSuccess to skip repeated data.
     */
    private String unikey = "";

    public CertificateConfirmPresenter(Context context, SubjectListView view) {
        super(context, view);
        titleBarHelper = new TitleBarHelper(context);
        signInfoPresenter = new SignInfoPresenter(context, view.getContentView(), this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        loadConfirm();
    }

    @Override
    public void onActionClick() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The callback is attached only when the handler is first built, so later calls cancel and
     * restart the same request, and the handler is added to the presenter's handlers again on each
     * call.
     */
    public void loadConfirm() {
        if (requestHandler == null) {
            requestHandler = CertificateApiManager.getInstance().confirm().setApiRequestCallback(new ApiCallback<CertificateConfirm>() {
                @Override
                public void onSuccess(CertificateConfirm model) {
                    if (model == null) return;
                    if (TextCompare.isEqual(unikey, model.getUnikey())) {
                        return;
                    }

                    // Stored before rendering, so any later response with this key is skipped.
                    unikey = model.getUnikey();

                    titleBarHelper.bindHeader(model.getPageTitle(), model.getServiceBtn());
                    showHeader(model.getHeader());
                    showForm(model.getForm());
                    signInfoPresenter.bindBtns(model.getBottomBtns());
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

    /**
     * A null list leaves the current items; otherwise the data source is replaced and refreshed.
     */
    private void showForm(List<FromBean> forms) {
        if (forms == null) {
            return;
        }
        view.getDataSource().setItems(forms);
        view.getDataSource().notifyDataSetChanged();
    }

    /**
     * The header views are looked up in the content view on each call. Texts are always set, and
     * colors only when given, in a form Color.parseColor accepts.
     */
    private void showHeader(CertificateConfirmHeader header) {
        if (header == null) {
            return;
        }
        TextView tv_title = view.getContentView().findViewById(R.id.tv_title);
        TextView tv_hint = view.getContentView().findViewById(R.id.tv_hint);
        tv_title.setText(header.getTitle());
        if (!TextUtils.isEmpty(header.getTitleColor())) {
            tv_title.setTextColor(Color.parseColor(header.getTitleColor()));
        }
        tv_hint.setText(header.getHint());
        if (!TextUtils.isEmpty(header.getHintColor())) {
            tv_hint.setTextColor(Color.parseColor(header.getHintColor()));
        }
    }
}
