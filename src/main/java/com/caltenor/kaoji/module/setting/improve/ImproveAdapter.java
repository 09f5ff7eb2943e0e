/*
 * Backs a vertical settings list in which each ImproveItem's type picks one of five row layouts.
 * getItemViewType returns the item's type, onCreateViewHolder inflates the matching layout, and
 * ItemViewHolder.bind fills it from the item. Every bound row carries its item as a view tag. That
 * lets the single shared click listener and the single shared switch listener, both assigned from
 * outside, tell rows apart by item identity. addItem does not notify, so the caller must call
 * notifyDataSetChanged after adding.
 */
package com.caltenor.kaoji.module.setting.improve;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ImproveAdapter extends RecyclerView.Adapter<ImproveAdapter.ItemViewHolder> {
    /**
     * View-type codes stored in ImproveItem.type. An item's type must be one of these, since
     * onCreateViewHolder inflates a view only for these values.
     */
    public static final int NORMAL_CELL = 0;
    public static final int COMMON_DIVIDER = 1;
    public static final int USER_AVATAR = 3;
    public static final int CELL_FOOTER = 5;
    public static final int SWITCH = 6;
    public List<ImproveItem> items = new ArrayList<>();
    public View.OnClickListener itemClickListener;
    public SwitchButton.OnCheckedChangeListener switchListener;

    /**
     * Appends without notifying observers, so a batch of adds needs one notifyDataSetChanged
     * afterwards.
     */
    public void addItem(ImproveItem item) {
        this.items.add(item);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every layout is inflated from the application context with no parent root. Only the
        // footer is also given a minimum width equal to the screen width.
        View view = null;
        switch (viewType) {
            case USER_AVATAR:
                view = View.inflate(MApplication.getInstance(), R.layout.improve_item_with_img, null);
                break;
            case NORMAL_CELL:
                view = View.inflate(MApplication.getInstance(), R.layout.improve_item_normal, null);
                break;
            case CELL_FOOTER:
                view = View.inflate(MApplication.getInstance(), R.layout.setting_footer, null);
                view.setMinimumWidth(AppStatusUtils.getScreenWidth(parent.getContext()));
                break;
            case COMMON_DIVIDER:
                view = View.inflate(MApplication.getInstance(), R.layout.improve_normal_divider, null);
                break;
            case SWITCH:
                view = View.inflate(MApplication.getInstance(), R.layout.switcher_item, null);
                break;
        }
        // Both listeners are copied into the holder when it is created, so they must be assigned
        // on the adapter before the RecyclerView first creates holders.
        return new ItemViewHolder(view, viewType, itemClickListener, switchListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private int viewType;
        private View.OnClickListener clickListener;
        public SwitchButton.OnCheckedChangeListener switchListener;

        public ItemViewHolder(View itemView, int viewType, View.OnClickListener listener, SwitchButton.OnCheckedChangeListener switchListener) {
            super(itemView);
            this.viewType = viewType;
            this.clickListener = listener;
            this.switchListener = switchListener;
        }

        public void bind(ImproveItem item) {
            // The shared click listener uses this tag to tell which row was clicked. It is reset
            // on every bind because holders are recycled between positions.
            itemView.setTag(item);
            itemView.setOnClickListener(clickListener);
            switch (viewType) {
                case USER_AVATAR:
                    ((TextView) itemView.findViewById(R.id.lefTxt)).setText(item.title);
                    ImageLoader.loadWithPlaceholder((ImageView) itemView.findViewById(R.id.large_icon), item.iconUrl, R.drawable.pic_home_touxiang_normal);
                    // Both branches are needed because a recycled view may still show the previous
                    // row's second line. An empty or null secondText hides it.
                    if (!TextUtils.isEmpty(item.secondText)) {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.VISIBLE);
                        ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setText(item.secondText);
                        // setCompoundDrawables uses the drawable's existing bounds, so leftIcon
                        // needs its bounds set beforehand to appear.
                        if (item.leftIcon != null) {
                            ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setCompoundDrawables(item.leftIcon, null, null, null);
                        }
                    } else {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.GONE);
                    }
                    if (!item.arrowVisible) {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.GONE);
                    } else {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);
                    }
                    break;
                case NORMAL_CELL:
                    ((TextView) itemView.findViewById(R.id.lefTxt)).setText(item.title);
                    if (!TextUtils.isEmpty(item.secondText)) {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.VISIBLE);
                        ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setText(item.secondText);
                        if (item.leftIcon != null) {
                            ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setCompoundDrawables(item.leftIcon, null, null, null);
                        }
                    } else {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.GONE);
                    }
                    // Cleared to an empty string rather than left alone, so a recycled view does
                    // not keep another row's right text.
                    if (!TextUtils.isEmpty(item.rightText)) {
                        ((TextView) itemView.findViewById(R.id.rightTxt)).setText(item.rightText);
                    } else {
                        ((TextView) itemView.findViewById(R.id.rightTxt)).setText("");
                    }
                    if (!item.arrowVisible) {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.GONE);
                    } else {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);
                    }
                    break;
                // Dividers bind nothing, but they still keep the row-wide tag and click listener
                // set above.
                case COMMON_DIVIDER:
                    break;

                case SWITCH:
                    // Switch rows react only through the SwitchButton, so the row-wide click
                    // listener set above is removed.
                    itemView.setOnClickListener(null);
                    SwitchButton switchButton = (SwitchButton) itemView.findViewById(R.id.switch_button);
                    ((TextView) itemView.findViewById(R.id.lefTxt)).setText(item.title);
                    switchButton.setChecked(item.checked);
                    // The listener finds the row's item through the tag set on the button itself,
                    // not the tag on itemView.
                    switchButton.setOnCheckedChangeListener(switchListener);
                    switchButton.setTag(item);
                    break;
            }

            // Tested against the item's type rather than the holder's. The footer's whole-row
            // click is removed and moved to its logout button, which gets its own item tag for the
            // listener.
            if(item.type == CELL_FOOTER){
                itemView.setOnClickListener(null);
                itemView.findViewById(R.id.logoutBtn).setTag(item);
                itemView.findViewById(R.id.logoutBtn).setOnClickListener(clickListener);
            }

        }
    }
}
