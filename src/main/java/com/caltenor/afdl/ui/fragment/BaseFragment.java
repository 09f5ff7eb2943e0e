/*
 * Base for fragments that inflate one root view in onCreate, keep a progress dialog, and turn
 * image pick, gallery and camera results into a compressed image path. onCreate asks the subclass
 * for its layout id, inflates the root, creates the dialog and calls initData; onCreateView then
 * returns that same root each time. Activity results are routed by request code to handlers that
 * resolve a file path. loadPath compresses it on a background thread and hands the result to
 * onPathLoaded.
 */
package com.caltenor.afdl.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltenor.afdl.util.BitmapUtils;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.ImageStorage;
import com.caltenor.afdl.view.BaseView;
import com.caltenor.afdl.views.dialog.BaseDialog;
import com.caltenor.afdl.views.dialog.ProcessingDialog;
import com.caltenor.afdl.views.loading.AfdlClearable;
import com.caltenor.afdl.views.loading.AfdlClickListener;

public abstract class BaseFragment extends Fragment implements
        AfdlClickListener,
        BaseView {
    protected AfdlClearable loadingView;
    protected BaseDialog progressDialog;
    protected int layoutResId;
    protected View rootView;

    /**
     * Latest compression task; each loadPath call replaces it with a new one.
     */
    private ResolvePathTask pathTask;

    /**
     * Tries FileUtils first and falls back to the URI's own path when that gives an empty result.
     */
    private String resolveUriPath(Uri uri) {
        String path = FileUtils.getPathFromUri(getActivity(), uri);
        if (TextUtils.isEmpty(path)) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Only RESULT_OK loads an image; the intent is not read, and the image comes from compressing
     * into ImageStorage's image directory.
     */
    public void onCameraResult(Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // The returned path still goes through loadPath, so it is compressed again in the
            // background before onPathLoaded sees it.
            String path = BitmapUtils.compressImage(getActivity(), ImageStorage.getImageDir());
            loadPath(path);
        }
    }

    public void onPathLoaded(String filePath) {

    }

    public void onPickedData(Intent intent) {
    }

    public void pickImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Request code 1013 brings the result back to onPickResult through onActivityResult.
            startActivityForResult(Intent.createChooser(intent, null),
                    1013);
        } catch (Exception e) {
        }
    }

    public abstract void setLayoutResource();

    /**
     * The layout inflated in onCreate; subclasses that keep the id in another field return it.
     */
    protected int getLayoutResId() {
        return layoutResId;
    }

    public void setLoadingMessage(String msg) {
        // progressDialog is null until createLoadingDialog runs in onCreate, so these dialog calls
        // do nothing before then.
        if (null != progressDialog) {
            progressDialog.setMessage(msg);
        }
    }

    public void showView(View view) {
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if (null != progressDialog) {
            progressDialog.show();
        }
    }

    public void setLoadingCancelable(boolean cancelable) {
        if (null != progressDialog) {
            progressDialog.setCancelable(cancelable);
        }
    }

    @Override
    public void dismissLoading() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    /**
     * The processing view is the progress dialog; fragments whose views follow the mvp BaseView
     * reach it under these names.
     */
    public void showProcessingView() {
        showLoading();
    }

    public void hideProcessingView() {
        dismissLoading();
    }

    public void showErrorMessage(String err) {
        showError(err);
    }

    public void onRefreshFailure() {
    }

    protected void createLoadingDialog() {
        progressDialog = new ProcessingDialog(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011 and 1012 are handled only on RESULT_OK; 1013 and 1014 get the result code and
        // decide for themselves; 1015 calls onEmptyResult whatever the result.
        switch (requestCode) {
            case 1011:
                if (resultCode == Activity.RESULT_OK) {
                    onImageUriResult(data);
                }
                break;
            case 1012:
                if (resultCode == Activity.RESULT_OK) {
                    onGalleryResult(data);
                }
                break;
            case 1013:
                onPickResult(data, resultCode);
                break;
            case 1014:
                onCameraResult(data, resultCode);
                break;
            case 1015:
                onEmptyResult();
                break;
        }
    }

    public void onEmptyResult() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id must be set before inflating, and the root and dialog must exist before
        // initData so that subclasses can use findView and the loading methods there.
        setLayoutResource();
        // Inflated without a parent; onCreateView attaches it later.
        rootView = View.inflate(getActivity(), getLayoutResId(), null);
        createLoadingDialog();
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated once and reused when the fragment's view is recreated, and a view
        // that still has a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingView != null) {
            loadingView.clear();
        }
        // Closes the progress dialog so it does not outlive the fragment.
        dismissLoading();
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public void hideView(View view) {
        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    public abstract void onViewReady();

    public void invisibleView(View view) {
        if (null != view) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public abstract void initData(Bundle savedInstanceState);

    public void onGalleryResult(Intent data) {
        onPickedData(data);
    }

    public void loadPath(String path) {
        // Empty or null paths, such as those from a cancelled pick, start no task.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        pathTask = new ResolvePathTask(path);
        pathTask.execute(path);
    }

    private class ResolvePathTask extends AsyncTask<String, Void, String> {
        String path;

        public ResolvePathTask(String path) {
            this.path = path;
        }

        @Override
        protected String doInBackground(String... params) {
            return BitmapUtils.compressImage(getActivity(),
                    path);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread, so onPathLoaded may touch views.
            onPathLoaded(result);
        }
    }

    public void onImageUriResult(Intent data) {
        // data must be non-null here; a result without a URI is ignored.
        final Uri uri = data.getData();
        if (null != uri) {
            loadPath(resolveUriPath(uri));
        }
    }

    public void onPickResult(Intent data, int resultCode) {
        String path = null;
        // On any other result, path stays null and loadPath returns without doing any work.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            path = resolveUriPath(uri);
        }
        loadPath(path);
    }
}
