/*
 * Helpers for the game's handbook data: one formats a lottery announcement into a TextView, one
 * maps a genre type to a drawable, and four merge the server's unlocked musician, district, spy
 * and story ids into info lists held in memory. Each merge builds one local record per server id
 * and marks matching info entries as unlocked. An entry is also marked new when the ids stored by
 * GameResourceDbHelper lack its record, and new entries are counted into the optional
 * HandBookNewAlert. Each merge then writes all its records back through GameResourceDbHelper and
 * returns the same list, now updated.
 */
package com.caltenor.kaoji.module.game.utils;

import android.widget.TextView;

import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.db.bean.ActiviedDistrictId;
import com.caltenor.db.bean.ActiviedMusicianId;
import com.caltenor.db.bean.ActiviedSpyId;
import com.caltenor.db.bean.ActiviedStoryId;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.data.HandBookNewAlert;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.proto.Concert;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

public class GameValueUtils {

       /**
        * 展示宣告
        *
        */
       public static void showAnnounceDesc(TextView view, Concert.AnnounceInfo announceInfo) {
              // The time string, nickname, rarity name and musician name fill the
              // TxtLotteryAnnounce format in that order. The result is rendered as HTML, so markup
              // in the resource string takes effect.
              String timeStr = CommonTimeFormater.announceTime(announceInfo.dateline);
              TextViewUtils.setHtml(view, view.getContext().getString(R.string.TxtLotteryAnnounce, announceInfo.nickname, timeStr, announceInfo.rarityName, announceInfo.musicianName));
       }

       /**
        * 获取流派图标
        */
       public static int getGenreImgResource(int type) {
              // Types 1 to 3 map to the three shelf label drawables. Any other type returns 0,
              // which callers must treat as no image.
              int resId = 0;
              switch (type) {
                     case 1:
                            resId = R.drawable.icon_shelf_label1;
                            break;
                     case 2:
                            resId = R.drawable.icon_shelf_label2;
                            break;
                     case 3:
                            resId = R.drawable.icon_shelf_label3;
                            break;
              }
              return resId;
       }

       public static List<Concert.MusicianInfo> parseActiviedMusicians(Concert.UserMunsic[] activedMusicianIds, List<Concert.MusicianInfo> musicianInfos, HandBookNewAlert handBookNewAlert) {
              List<ActiviedMusicianId> list = new ArrayList<>();
              // The counter is reset before the loop so that it counts only musicians that are new
              // in this call. A null alert skips all counting.
              if (null != handBookNewAlert) {
                     handBookNewAlert.newMusicianCount = 0;
              }
              for (Concert.UserMunsic userMusician : activedMusicianIds) {
                     ActiviedMusicianId activiedMusicianId = new ActiviedMusicianId();
                     activiedMusicianId.setActivedId(userMusician.musicianId);
                     // The whole server message is serialized into the record, so the stored entry
                     // keeps every field of the user's musician and not just the id.
                     activiedMusicianId.setOrigin(MessageNano.toByteArray(userMusician));
                     list.add(activiedMusicianId);
                     for (Concert.MusicianInfo musicianInfo : musicianInfos) {
                            // Entries with id 0 never match, and the first matching entry ends the
                            // scan. Entries with no matching server id keep their previous flags.
                            if (0 != musicianInfo.id && musicianInfo.id == userMusician.musicianId) {
                                   // The stored set is read before updateActviedMusician below
                                   // writes this call's list; moving that write above the loop
                                   // would make nothing appear new. Example: with server ids 5 and
                                   // 7 and a store that holds 5, only musician 7 is new, so
                                   // newMusicianCount ends at 1.
                                   musicianInfo.isNewActivied = !GameResourceDbHelper.getInstance().getActiviedMusicianIds().contains(activiedMusicianId);//判断是否是新的
                                   musicianInfo.isUnlocked = true;//已经解锁
                                   if (musicianInfo.isNewActivied && null != handBookNewAlert) {
                                          handBookNewAlert.newMusicianCount++;
                                   }
                                   break;
                            }
                     }
              }
              // Every server id is written, including ids that have no matching info entry.
              GameResourceDbHelper.getInstance().updateActviedMusician(list);
              return musicianInfos;
       }
       public static List<Concert.DistrictInfo> parseActiviedDistricts(Concert.unlockedDistrict[] activedDistrictIds, List<Concert.DistrictInfo> districtInfos, HandBookNewAlert handBookNewAlert) {
              List<ActiviedDistrictId> list = new ArrayList<>();
              if (null != handBookNewAlert) {
                     handBookNewAlert.newAreaCount = 0;
              }
              for (Concert.unlockedDistrict activedDistrict : activedDistrictIds) {
                     ActiviedDistrictId activiedDistrictId = new ActiviedDistrictId();
                     activiedDistrictId.setActivedId(activedDistrict.districtId);
                     list.add(activiedDistrictId);
                     for (Concert.DistrictInfo districtInfo : districtInfos) {
                            if (0 != districtInfo.id && districtInfo.id == activedDistrict.districtId) {
                                   districtInfo.isNewActivied = !GameResourceDbHelper.getInstance().getActiviedDistrictIds().contains(activiedDistrictId);
                                   // District unlocks also carry the user's order, which is copied
                                   // into activedOrder for each matched district.
                                   districtInfo.activedOrder = activedDistrict.userOrder;
                                   districtInfo.isUnlocked = true;
                                   if (districtInfo.isNewActivied && null != handBookNewAlert) {
                                          handBookNewAlert.newAreaCount++;
                                   }
                                   break;
                            }
                     }
              }
              GameResourceDbHelper.getInstance().updateActviedDistrict(list);
              return districtInfos;
       }
       public static List<Concert.SpyInfo> parseActiviedSpy(int[] activedSpyIds, List<Concert.SpyInfo> spyInfos, HandBookNewAlert handBookNewAlert) {
              List<ActiviedSpyId> list = new ArrayList<>();
              if (null != handBookNewAlert) {
                     handBookNewAlert.newAgentsCount = 0;
              }
              // Spy and story ids arrive as plain ints, so their records hold only the id.
              for (int spyId : activedSpyIds) {
                     ActiviedSpyId activiedSpyId = new ActiviedSpyId();
                     activiedSpyId.setActivedId(spyId);
                     list.add(activiedSpyId);
                     for (Concert.SpyInfo spyInfo : spyInfos) {
                            if (0 != spyInfo.id && spyInfo.id == spyId) {
                                   // This uses the same newness check as for musicians: the stored
                                   // spy ids are read before updateActviedSpy writes this call's
                                   // list.
                                   spyInfo.isNewActivied = !GameResourceDbHelper.getInstance().getActiviedSpiesIds().contains(activiedSpyId);
                                   spyInfo.isUnlocked = true;
                                   if (spyInfo.isNewActivied && null != handBookNewAlert) {
                                          handBookNewAlert.newAgentsCount++;
                                   }
                                   break;
                            }
                     }
              }
              GameResourceDbHelper.getInstance().updateActviedSpy(list);
              return spyInfos;
       }
       public static List<Concert.StoryInfo> parseActiviedStory(int[] activedStoryIds, List<Concert.StoryInfo> storyInfos, HandBookNewAlert handBookNewAlert) {
              List<ActiviedStoryId> list = new ArrayList<>();
              if (null != handBookNewAlert) {
                     handBookNewAlert.newStoriesCount = 0;
              }
              for (int storyId : activedStoryIds) {
                     ActiviedStoryId activiedStoryId = new ActiviedStoryId();
                     activiedStoryId.setActivedId(storyId);
                     list.add(activiedStoryId);
                     for (Concert.StoryInfo storyInfo : storyInfos) {
                            if (0 != storyInfo.id && storyInfo.id == storyId) {
                                   // Story newness follows the same order: the check reads the
                                   // stored story ids, and updateActviedStory writes the new list
                                   // afterwards.
                                   storyInfo.isNewActivied = !GameResourceDbHelper.getInstance().getActiviedStoryIds().contains(activiedStoryId);
                                   storyInfo.isUnlocked = true;
                                   if (storyInfo.isNewActivied && null != handBookNewAlert) {
                                          handBookNewAlert.newStoriesCount++;
                                   }
                                   break;
                            }
                     }
              }
              GameResourceDbHelper.getInstance().updateActviedStory(list);
              // The returned list is the storyInfos argument itself, changed in place, not a copy.
              return storyInfos;
       }
}
