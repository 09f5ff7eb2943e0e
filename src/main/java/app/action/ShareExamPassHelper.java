/*
 * Attaches a new ShareExamPassView to an activity's content as a wrap-content view, hides it right
 * away, and returns it so the caller can fill and show it later.
 */
package app.action;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.caltenor.kaoji.module.exam.sign.view.result.ShareExamPassView;

public class ShareExamPassHelper {

	public static ShareExamPassView addShareExamPassView(Activity activity) {
		ShareExamPassView shareExamPassView = new ShareExamPassView(activity);
		activity.addContentView(shareExamPassView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		shareExamPassView.setVisibility(View.GONE);
		return shareExamPassView;
	}
}
