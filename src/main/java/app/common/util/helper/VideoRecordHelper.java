/*
 * Runs a video capture through a throwaway child fragment. startRecord attaches a ResultFragment,
 * lets VideoCaptureLauncher start the capture from it and keeps the handler it returns.
 * ResultFragment then feeds each activity result to that handler and removes itself once the
 * handler claims one.
 */
package app.common.util.helper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import app.action.VideoCaptureLauncher;

import com.caltenor.kaoji.bean.TakeVideoBean;

/**
 * 录像辅助类：按 TakeVideoBean 打开录像页面，视频存到 bean 的本地目录下，文件名为 fileName。
 * 录完后，录像结果经 IntentFactory 换成 Intent，作为请求码 2001 的结果交给发起录像的 fragment。
 */
public class VideoRecordHelper {

    public interface IntentFactory {
        Intent create(boolean ok, String fileName, long duration);
    }

    public static void startRecord(Fragment fragment, TakeVideoBean videoBean, String fileName, IntentFactory intentFactory) {
        // 录像页面的结果先回到这个不显示的 fragment，由它交给 VideoCaptureLauncher 解析。
        ResultFragment resultFragment = new ResultFragment();
        // commitNow attaches the fragment synchronously, so it is already added when the capture
        // is launched from it; it is added with no container and no tag.
        fragment.getChildFragmentManager().beginTransaction().add(resultFragment, null).commitNow();
        resultFragment.handler = VideoCaptureLauncher.launchForFragment(resultFragment, videoBean, fileName,
                (ok, path, duration) -> fragment.onActivityResult(2001, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        intentFactory.create(ok, path, duration)));
    }

    public static class ResultFragment extends Fragment {
        VideoCaptureLauncher.ActivityResultHandler handler;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A claimed result removes this fragment; an unclaimed result, or one arriving while
            // handler is still null, leaves it attached.
            if (handler != null && handler.handle(requestCode, resultCode, data)) {
                // commitAllowingStateLoss lets the removal go through even when the result arrives
                // after the host's state was saved.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
