/*
 * Process-wide holder of fixed Chinese tip texts keyed by integer, filled once when the singleton
 * is created.
 */
package app.action;

import com.caltenor.afdl.util.Preferences;

import java.util.LinkedHashMap;

public class TipRepository {
    /**
     * Created eagerly when the class loads, so Preferences must already be usable at that point.
     */
    private static final TipRepository instance=new TipRepository();

    /**
     * Static, but filled by the constructor. LinkedHashMap keeps the keys in the order they are
     * put, which is ascending here.
     */
    private static LinkedHashMap<Integer,String> tips;

    private TipRepository(){
        boolean hasCommented= Preferences.getInstance().getBoolean("COMMENTED_DEMO_KEY",false);

        tips=new LinkedHashMap<>();
        tips.put(1,"左手第三拍太重，破坏了旋律的柔顺");
        tips.put(4,"右手B的时候，手的重心要转移到大拇指上。不然听上去太弱，旋律就塌陷下去了");
        tips.put(7,"老师送了你一朵小红花");
        tips.put(8,"这个渐强到下一句做得不错");
        tips.put(9,"左手第三拍又太重了");
        tips.put(12,"Ab的时候，5指没有站住，让旋律的高点没有立起来");
        tips.put(15,"左手Eb可以加点踏板，让收尾自然、柔顺点。现在太突然，把情绪完全打断了一下");
        tips.put(16,"中段轻下来做的很好。但左手的第二拍太重，破坏了轻的情绪，然后右手就不得不弹响了。左手需要单独练习");
        tips.put(19,"右手的双音，EG，太响。从前一个双音连过来。前面用13指，这里把手打开，用35指即可");
        tips.put(22,"注意踏板，踩音后踏板才不会断");
        tips.put(24,"老师送了你一只荧光棒");
    }

    public static TipRepository getInstance(){
        return instance;
    }


}
