/*
 * Inflates a remark layout once, at construction, and fills its title and description text from a
 * RemarkBean each time bind is called. The context is held weakly and read only while the view is
 * built. The root gets LinearLayout params, so a caller adds getRootView() to its container.
 */
package app.cert.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.RemarkBean;

import java.lang.ref.WeakReference;

/**
 * 提示内容ViewHolder
 */
public class RemarkView {
    private WeakReference<Context> contextRef;
    private View rootView;
    private TextView titleView;
    private TextView descView;

    public RemarkView(Context context) {
        this.contextRef = new WeakReference<>(context);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the layout's own root params are dropped; the params set
        // below replace them.
        this.rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.common_remark_view, null);
        rootView.findViewById(R.id.ll_remark);
        titleView = rootView.findViewById(R.id.tv_remark_title);
        descView = rootView.findViewById(R.id.tv_remark_desc);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_20);
        rootView.setLayoutParams(lp);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A null model leaves every view as it was. Colors are set only when given, so on a later bind
     * without a color the previous one stays. A given color is trimmed and must be a form
     * Color.parseColor accepts, such as #FF8800, or it throws.
     */
    public void bind(RemarkBean model) {
        if (model == null) return;

        if (!TextUtils.isEmpty(model.getTitle())) {
            titleView.setText(model.getTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getTitleColor())) {
            titleView.setTextColor(Color.parseColor(model.getTitleColor().trim()));
        }

        // An empty text clears the description but keeps it visible, unlike the title, which is
        // hidden.
        if (!TextUtils.isEmpty(model.getText())) {
            descView.setText(model.getText());
        } else {
            descView.setText("");
        }
        if (!TextUtils.isEmpty(model.getTxtColor())) {
            descView.setTextColor(Color.parseColor(model.getTxtColor().trim()));
        }
    }
}
