/*
 * Per-course sets of chapter ids kept in a process-wide singleton that can be cleared through
 * Resettable.reset.
 */
package app.action;

import com.caltenor.base.util.Resettable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeRecordCache implements Resettable{
    private static final ChargeRecordCache instance=new ChargeRecordCache();

    private Map<Integer,List<Integer>> relations=new HashMap<>();

    private ChargeRecordCache(){}

    public static ChargeRecordCache getInstance(){
        return instance;
    }

    /**
     * A course with no entry counts as having no charged chapters. Otherwise the chapter is looked
     * up in that course's list.
     */
    public boolean containsCharge(int courseId,int chapter){
        if(relations.get(courseId)==null){
            return false;
        }
        return relations.get(courseId).contains(chapter);
    }


    public void prepare() {

    }

    @Override
    public void reset() {
        // Empties every course's entry at once.
        relations.clear();
    }
}
