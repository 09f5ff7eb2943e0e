/*
 * Shows one image full screen in a zoomable PhotoView and closes on a single tap. start passes the
 * URL under the "REQUEST_STRING_TYPE" extra, and initView reads the same key to load it. The
 * screen slides up on open, and finish reverses this on close.
 */
package com.caltenor.kaoji.module.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseActivity;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageViewerActivity extends TBaseActivity {

    public static void start(String url) {
        // The activity reported by CurrentActivity supplies both the context and the launcher, so
        // callers pass only a URL.
        Intent intent = new Intent(CurrentActivity.getInstance().getActivity(), ImageViewerActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE", url);
        CurrentActivity.getInstance().getActivity().startActivity(intent);
        CurrentActivity.getInstance().getActivity().overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void setContentLayout() {
        layoutResId = R.layout.activity_image_view;
    }

    PhotoView photoView;

    @Override
    public void initView(Bundle savedInstanceState) {
        photoView = (PhotoView) findViewById(R.id.img);
        ImageLoader.loadDefault(photoView, getIntent().getStringExtra("REQUEST_STRING_TYPE"));

        photoView.setOnViewTapListener((view, x, y) -> {
            onPhotoTap(view, x, y);
        });
    }

    private void onPhotoTap(View view, float x, float y) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so these animations apply to this closing transition.
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}
