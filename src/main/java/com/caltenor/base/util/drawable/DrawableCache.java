/*
 * Caches common icons and pictures in static fields so screens can share one Drawable instead of
 * loading the resource each time. loadDrawables fills each field it covers on its first call and
 * sets that field's bounds to its intrinsic size. Callers can then draw it or attach it as a
 * compound drawable without sizing it themselves. Fields that loadDrawables does not load stay
 * null until they are assigned elsewhere, and readers must allow for that.
 */
package com.caltenor.base.util.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.caltenor.kaoji.R;

/**
 * 公共图标缓存
 */
public class DrawableCache {
    /**
     * These fields are public and mutable, so any code may replace them; loadDrawables then skips
     * any field that is already set.
     */
    public static Drawable wifiIcon;
    /**
     * Toast icons; ToastManager shows no icon while they are null.
     */
    public static Drawable messageDrawable;
    public static Drawable errorDrawable;
    public static Drawable newKbPic;

    public static Drawable likeEmptyIcon;
    public static Drawable buyEmptyIcon;

    public static Drawable spareDrawable;
    public static Drawable secondSpareDrawable;


    public static Drawable listDividerDrawable;

    //考试结果相关
    public static Drawable reviewListIcon;
    public static Drawable examListIcon;

    //首页图标
    public static Drawable viewHomeIcon;
    public static Drawable waitingHomeIcon;
    public static Drawable doneHomeIcon;
    public static Drawable checkInHomeIcon;
    public static Drawable videoHomeIcon;
    public static Drawable practiceHomeIcon;

    //设置页面的图标
    public static Drawable abilitySettingIcon;
    public static Drawable countSettingIcon;

    public static Drawable messageEmptyPic;

    public static Drawable shelfPic;


    public static Drawable downloadEmptyPic;
    public static Drawable subscribeEmptyPic;

    /**
     * Each block loads only while its field is null, so repeat calls are cheap and keep existing
     * instances, including changes callers made to them. The first context passed decides which
     * resources are used. It must run before these fields are read.
     */
    public static void loadDrawables(Context context) {

        if (wifiIcon == null) {
            // Setting bounds matters because a Drawable starts with empty bounds and draws
            // nothing, and setCompoundDrawables uses the bounds as given.
            wifiIcon = context.getResources().getDrawable(R.drawable.icon_wifi);
            wifiIcon.setBounds(0, 0, wifiIcon.getIntrinsicWidth(), wifiIcon.getIntrinsicHeight());
        }

        if (newKbPic == null) {
            newKbPic = context.getResources().getDrawable(R.drawable.pic_new_kb);
            newKbPic.setBounds(0, 0, newKbPic.getIntrinsicWidth(), newKbPic.getIntrinsicHeight());
        }

        if(messageEmptyPic==null){
            // This is the only picture taken from mipmap rather than drawable resources.
            messageEmptyPic = context.getResources().getDrawable(R.mipmap.pic_msg_empty);
            messageEmptyPic.setBounds(0,0,messageEmptyPic.getIntrinsicWidth(),messageEmptyPic.getIntrinsicHeight());
        }
        if (likeEmptyIcon == null) {
            likeEmptyIcon = context.getResources().getDrawable(R.drawable.kong_like);
            likeEmptyIcon.setBounds(0, 0, likeEmptyIcon.getIntrinsicWidth(), likeEmptyIcon.getIntrinsicHeight());
        }

        if (buyEmptyIcon == null) {
            buyEmptyIcon = context.getResources().getDrawable(R.drawable.kong_goumai);
            buyEmptyIcon.setBounds(0, 0, buyEmptyIcon.getIntrinsicWidth(), buyEmptyIcon.getIntrinsicHeight());
        }

        if(listDividerDrawable == null){
            listDividerDrawable = context.getResources().getDrawable(R.drawable.common_list_divider);
            listDividerDrawable.setBounds(0, 0, listDividerDrawable.getIntrinsicWidth(), listDividerDrawable.getIntrinsicHeight());
        }
        if(reviewListIcon == null){
            reviewListIcon = context.getResources().getDrawable(R.drawable.ic_jieguo_list_pingyu);
            reviewListIcon.setBounds(0, 0, reviewListIcon.getIntrinsicWidth(), reviewListIcon.getIntrinsicHeight());
        }
        if(examListIcon == null){
            examListIcon = context.getResources().getDrawable(R.drawable.ic_jieguo_list_kaoshi);
            examListIcon.setBounds(0, 0, examListIcon.getIntrinsicWidth(), examListIcon.getIntrinsicHeight());
        }


        // Home and settings icons follow the same null-check-then-bounds pattern; a new icon needs
        // both a field and a block here, or its field stays null.
        if(viewHomeIcon == null){
            viewHomeIcon = context.getResources().getDrawable(R.drawable.ic_home_chakan_normal);
            viewHomeIcon.setBounds(0,0,viewHomeIcon.getIntrinsicWidth(),viewHomeIcon.getIntrinsicHeight());
        }

        if(waitingHomeIcon == null){
            waitingHomeIcon = context.getResources().getDrawable(R.drawable.ic_home_dengdai_normal);
            waitingHomeIcon.setBounds(0,0,waitingHomeIcon.getIntrinsicWidth(),waitingHomeIcon.getIntrinsicHeight());
        }

        if(doneHomeIcon == null){
            doneHomeIcon = context.getResources().getDrawable(R.drawable.ic_home_wancheng_normal);
            doneHomeIcon.setBounds(0,0,doneHomeIcon.getIntrinsicWidth(),doneHomeIcon.getIntrinsicHeight());
        }


        if(videoHomeIcon == null){
            videoHomeIcon = context.getResources().getDrawable(R.drawable.ic_home_shipin_normal);
            videoHomeIcon.setBounds(0,0,videoHomeIcon.getIntrinsicWidth(),videoHomeIcon.getIntrinsicHeight());
        }

        if(practiceHomeIcon == null){
            practiceHomeIcon = context.getResources().getDrawable(R.drawable.ic_home_spzy_normal);
            practiceHomeIcon.setBounds(0,0,practiceHomeIcon.getIntrinsicWidth(),practiceHomeIcon.getIntrinsicHeight());
        }

        if(checkInHomeIcon == null){
            checkInHomeIcon = context.getResources().getDrawable(R.drawable.ic_home_daka_normal);
            checkInHomeIcon.setBounds(0,0,checkInHomeIcon.getIntrinsicWidth(),checkInHomeIcon.getIntrinsicHeight());
        }

        if(abilitySettingIcon == null){
            abilitySettingIcon = context.getResources().getDrawable(R.drawable.ic_setting_nengliang_normal);
            abilitySettingIcon.setBounds(0,0,abilitySettingIcon.getIntrinsicWidth(),abilitySettingIcon.getIntrinsicHeight());
        }

        if(countSettingIcon == null){
            countSettingIcon = context.getResources().getDrawable(R.drawable.ic_setting_cishu_normal);
            countSettingIcon.setBounds(0,0,countSettingIcon.getIntrinsicWidth(),countSettingIcon.getIntrinsicHeight());
        }


        if(shelfPic == null){
            shelfPic = context.getResources().getDrawable(R.drawable.pic_shelf);
            shelfPic.setBounds(0,0,shelfPic.getIntrinsicWidth(),shelfPic.getIntrinsicHeight());
        }

        // Nothing here clears these fields, so each keeps its first loaded instance for as long as
        // the class stays loaded.
        if(downloadEmptyPic == null){
            downloadEmptyPic = context.getResources().getDrawable(R.drawable.pic_wodexiazai_weikong);
            downloadEmptyPic.setBounds(0,0,downloadEmptyPic.getIntrinsicWidth(),downloadEmptyPic.getIntrinsicHeight());
        }

        if(subscribeEmptyPic == null){
            subscribeEmptyPic = context.getResources().getDrawable(R.drawable.pic_wodedingyue_weikong);
            subscribeEmptyPic.setBounds(0,0,subscribeEmptyPic.getIntrinsicWidth(),subscribeEmptyPic.getIntrinsicHeight());
        }

    }
}
