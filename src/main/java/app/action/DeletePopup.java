/*
 * Process-wide confirm popup with a delete button and a cancel button. init must run before the
 * popup is used; it builds the view only once and resets the button label on every call. A delete
 * click hides the popup and later calls the DeleteCallback registered through setCallback.
 */
package app.action;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;

public class DeletePopup {
    private Context context;
    private MenuPopup popup;
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so that thread
     * must be one with a Looper.
     */
    private Handler handler=new Handler();
    private DeleteCallback callback;
    private TextView deleteButton;
    private static DeletePopup instance=new DeletePopup();
    private DeletePopup(){}

    public static DeletePopup getInstance(){
        return instance;
    }
    /**
     * The view, listeners and MenuPopup are built only on the first call, using that call's
     * context. Later calls only replace the delete button's text.
     */
    private void initPopup(String content){
        if(popup==null){
            View view=View.inflate(context, R.layout.delete_confirm_windows,null);
            deleteButton=view.findViewById(R.id.deleteBtn);
            view.findViewById(R.id.deleteBtn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    popup.hide();
                    // The callback runs 210 ms after hide() instead of inside the click. The
                    // callback field is read at that moment, so the latest setCallback wins.
                    handler.postDelayed(()->deleteConfirm(),210);
                }

                private void deleteConfirm(){
                    if(callback!=null){
                        callback.confirm();
                    }
                }
            });

            // Cancel only hides the popup and never calls the callback.
            view.findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClick);
            popup=new MenuPopup(context,view);
        }
        deleteButton.setText(content);
    }

    private void onCancelClick(View view){
        popup.hide();
    }

    public void init(Context context){
        this.context=context;
        initPopup(context.getString(R.string.TxtDelete));
    }

    public void setCallback(DeleteCallback callback){
        this.callback=callback;
    }


    public interface DeleteCallback{
        void confirm();
    }
}
