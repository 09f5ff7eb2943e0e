/*
 * Shows a list of TestAction titles. setActions copies the given list into the adapter's own list
 * and asks for a redraw, and getView puts each entry's title into a plain TextView, reusing the
 * recycled row when one is passed in.
 */
package com.caltenor.kaoji.ui.activity.testaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltenor.kaoji.bean.TestAction;

import java.util.ArrayList;
import java.util.List;

public class TestActionAdapter extends BaseAdapter {
    private List<TestAction> actions=new ArrayList<>();
    private Context context;
    public TestActionAdapter(Context context){
        this.context=context;
    }

    /**
     * Copies the caller's list instead of keeping it, so later changes to that list only appear
     * after another setActions call. A null argument throws at addAll.
     */
    public void setActions(List<TestAction> actions){
        this.actions.clear();
        this.actions.addAll(actions);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int i) {
        return actions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id follows the position, not the action, after
        // a new list is set.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View result=null;
        TextView text;
        if (view==null){
            result= text=new TextView(context);
        }else{
            result=view;
            // The cast holds only because every row this adapter creates is a bare TextView.
            text=(TextView)view;
        }
        TestAction action=actions.get(i);
        // A null entry skips setText, so a recycled row keeps its earlier text.
        if (action!=null){
            text.setText(action.getTitle());
        }
        return result;
    }
}
