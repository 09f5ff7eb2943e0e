/*
 * Wraps one button found inside a given root view, shows it from a BtnModel and forwards its
 * clicks to an ActionListener. bindModel and updateEnabled share the same styling. The enabled
 * state uses the model's colour string when it is non-empty. The disabled state uses a fixed
 * colour resource, read through the weakly held Context. updateEnabled does nothing until
 * bindModel has stored a non-null model.
 */
package app.cert.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BtnModel;

import java.lang.ref.WeakReference;

public class ActionButtonHolder implements View.OnClickListener {

    private TextView button;
    private WeakReference<Context> contextRef;
    private View rootView;
    private BtnModel model;
    private ActionListener listener;

    public ActionButtonHolder(Context context, View rootView, ActionListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.rootView = rootView;
        this.listener = listener;
        initView();
    }

    private void initView() {
        button = rootView.findViewById(R.id.actionBtn);
        button.setOnClickListener(this);
    }

    /**
     * Re-applies only the enabled or disabled styling to the button for the stored model, leaving
     * text and tag as bindModel set them. With no model bound, the button is not touched.
     */
    public void updateEnabled(boolean enabled) {
        if (model == null) {
            return;
        }
        if (enabled) {
            button.setEnabled(true);
            // An empty colour string leaves the current background in place, so a button that was
            // shown disabled earlier keeps the disabled colour after being enabled.
            if (!TextUtils.isEmpty(model.getBtnColor())) {
                // The colour string is trimmed before Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse.
                button.setBackgroundColor(Color.parseColor(model.getBtnColor().trim()));
            }
        } else {
            button.setEnabled(false);
            button.setBackgroundColor(contextRef.get().getResources().getColor(R.color.btn_disable));
        }
    }

    /**
     * The model is stored before the null check, so binding null also clears it and makes later
     * updateEnabled calls return early. A null model hides the button with GONE. A non-null model
     * shows the button, stores its action as a view tag under R.id.tag_key and sets the name text.
     * It then applies the same enabled or disabled styling as updateEnabled, chosen by
     * isBtnEnable.
     */
    public void bindModel(BtnModel model) {
        this.model = model;
        if (model == null) {
            button.setVisibility(View.GONE);
            return;
        } else {
            button.setVisibility(View.VISIBLE);
            button.setTag(R.id.tag_key, model.getBtnAction());
            button.setText(model.getBtnName());
            if (model.isBtnEnable()) {
                button.setEnabled(true);
                if (!TextUtils.isEmpty(model.getBtnColor())) {
                    button.setBackgroundColor(Color.parseColor(model.getBtnColor().trim()));
                }
            } else {
                button.setEnabled(false);
                button.setBackgroundColor(contextRef.get().getResources().getColor(R.color.btn_disable));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only clicks from the actionBtn view reach the listener, and the tag stored by bindModel
        // is not passed along with the call.
        if (view.getId() == R.id.actionBtn) {
            listener.onActionClick();
        }
    }

    public interface ActionListener {
        public void onActionClick();
    }
}
