/*
 * Shows one story. initFragment reads the title and the HTML content from the arguments that
 * StoryActivity sets and writes them into two bound TextViews. The close button plays a
 * back-button sound and then finishes the hosting activity.
 */
package com.caltenor.kaoji.module.game.story;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class StoryFragment extends TBaseFragment {
       @BindView(R.id.storyTitle)
       TextView mStoryTitle;
       @BindView(R.id.storyContent)
       TextView mStoryContent;
       @BindView(R.id.closeBtn)
       TextView mCloseBtn;

       @Override
       protected void initPresenter() {

       }

       @Override
       public void initFragment(Bundle bundle) {
              showStory();
       }

       @Override
       public void setContentLayoutId() {
              mContentLayoutId = R.layout.fragment_story;
       }

       private void showStory() {
              Bundle bundle = getArguments();
              // The content comes from the REQUEST_INT_TYPE key, which carries the description
              // string, and the title from REQUEST_STRING_TYPE. getArguments must be non-null
              // here.
              String content = bundle.getString("REQUEST_INT_TYPE");
              String title = bundle.getString("REQUEST_STRING_TYPE");
              //需要处理文本
              TextViewUtils.setHtml(mStoryContent, content);
              mStoryTitle.setText(title);
       }

       @OnClick(R.id.closeBtn)
       public void onClick() {
              CommonSoundEffecUtils.playGameBackBtnSoundEffect();
              // Finishing the activity closes the whole story screen, not just this fragment.
              getActivity().finish();
       }
}
