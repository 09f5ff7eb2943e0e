/*
 * Opens a letter entry by passing its title and content to the story screen instead of showing a
 * dialog box.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.content.Context;

import com.caltenor.kaoji.module.game.story.StoryActivity;
import com.caltenor.proto.Concert;

public class HandBookLetterClickHandler extends  BaseHandBookClickHandler<Concert.StoryInfo>  {

    public HandBookLetterClickHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandBookClicked(Concert.StoryInfo storyInfo) {
        StoryActivity.enter(storyInfo.title,storyInfo.content);
    }
}
