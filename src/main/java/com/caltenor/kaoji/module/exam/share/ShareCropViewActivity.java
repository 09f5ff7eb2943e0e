/*
 * Renders an exam pass card off screen and returns the path chosen for its image to the calling
 * fragment. On an io thread, saveShareImage makes the share directory, picks a time-based file
 * name and downloads the avatar and, if one is set, the QR code. Back on the main thread it puts
 * those bitmaps onto the card and waits until the card is laid out. Only then does
 * returnShareImage prepare the share text and finish with RESULT_OK. A failure instead ends the
 * screen with RESULT_CANCELED.
 */
package com.caltenor.kaoji.module.exam.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.base.utils.common.image.glide.GlideDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.view.result.ShareExamPassView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Share;
import com.orhanobut.logger.Logger;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享裁剪
 */
public class ShareCropViewActivity extends Activity {
    @BindView(R.id.sharePassView)
    ShareExamPassView mSharePassView;
    private SharePassData mSharePassData;
    // The images fetched before the card is drawn; null when there is none or it cannot be had.
    private Bitmap mAvatarBitmap;
    private Bitmap mQrCodeBitmap;

    /**
     * Request code 2004 identifies this result in the fragment's onActivityResult. The same extra
     * key carries the data in and the file path out.
     */
    public static void start(Fragment fragment, Data.ExamInfo examInfo, Share.ShareInfoResp shareInfoResp) {
        Intent intent=new Intent(fragment.getActivity(),ShareCropViewActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE",SharePassData.createShareData(examInfo,shareInfoResp));
        fragment.startActivityForResult(intent,2004);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_share);
        ButterKnife.bind(this);
        // The extra is a SharePassData that start serialized, so this activity expects to be
        // launched through start.
        mSharePassData = (SharePassData) getIntent().getSerializableExtra("REQUEST_STRING_TYPE");
        mSharePassView.setExamInfo(mSharePassData);
        mSharePassView.hideButtons();
        saveShareImage();
    }


    /**
     * 预加载图片后生成截图并返回路径
     */
    private void saveShareImage() {
        // The emitted string is only the target path. The stream exists so that the blocking
        // downloads run before the card is filled.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                createShareDir();
                // The name is the current time in milliseconds under share/, so each run gets a
                // new name. No file is written at this step.
                String saveFile = FileUtils.getSystemDirPath(ShareCropViewActivity.this) + "/share/" + System.currentTimeMillis();
                //加载图片 (each fetch waits until the image is here, so the path follows the images)
                mAvatarBitmap = fetchImage(mSharePassData.mStudentAvatar);
                //预加载二维码
                if(mSharePassData.mQrCode!=null){
                    mQrCodeBitmap = fetchImage(mSharePassData.mQrCode);
                }
                Logger.d("开始截图");
                subscriber.onNext(saveFile);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any exception from the directory step or the downloads ends here, so the caller
                // receives a cancel with no path.
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }

            @Override
            public void onNext(String saveFile) {
                // The card is filled a second time so that the images set just below replace
                // whatever the first setExamInfo in onCreate began loading.
                mSharePassView.setExamInfo(mSharePassData);
                // setExamInfo's own loads end later, so the fetched images are put on the card now.
                if (mAvatarBitmap != null) {
                    ((ImageView) mSharePassView.findViewById(R.id.avatarImage)).setImageBitmap(mAvatarBitmap);
                }
                if (mQrCodeBitmap != null) {
                    ((ImageView) mSharePassView.findViewById(R.id.qrCodeImg)).setImageBitmap(mQrCodeBitmap);
                }
                // The card can be drawn only once it is laid out, and laid out again when the
                // images above changed its size.
                if (mSharePassView.isLaidOut() && !mSharePassView.isLayoutRequested()) {
                    returnShareImage(saveFile);
                    return;
                }
                mSharePassView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself first so that a later layout pass cannot
                        // return the result a second time.
                        v.removeOnLayoutChangeListener(this);
                        returnShareImage(saveFile);
                    }
                });
            }
        });
    }

    private void returnShareImage(String saveFile) {
        // The card is handed the path here, only after layout is complete.
        mSharePassView.prepareShareText(saveFile);
        Intent intent = new Intent();
        intent.putExtra("REQUEST_STRING_TYPE",saveFile);
        setResult(Activity.RESULT_OK, intent);
        Logger.d("返回截图路径 "+saveFile);
        finish();
    }


    /**
     * The image at url, downloaded and decoded on the calling thread (not the main one); null if it
     * cannot be had.
     */
    private Bitmap fetchImage(String url) {
        File file = GlideDisplayer.getInstance().downloadImage(this, url);
        // decodeFile yields null for a file it cannot decode, so either failure leaves the image
        // unset on the card.
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    private void createShareDir() {
        //创建文件夹
        File file = new File(FileUtils.getSystemDirPath(ShareCropViewActivity.this) + "/share/");
        // mkdirs also creates any missing parent folders and does nothing when the folder already
        // exists.
        file.mkdirs();
    }


    @OnClick(R.id.handler)
    public void onClick() {

    }
    /**
     * Back is ignored, so the screen closes only through a result.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
