/*
 * Keeps one shared popup menu of service phone numbers fetched from the server, and opens the
 * dialer for the chosen number. init stores the context and sends the first request; each later
 * contactCustom sends it again through the same handler. The menu is built only from the first
 * successful non-empty reply, so later replies with other numbers leave it unchanged. It can be
 * shown only after that reply has arrived.
 */
package com.caltenor.kaoji.ui.views.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.OtherApiManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Other;

import java.util.ArrayList;
import java.util.Arrays;

public class ContactCustomManager {
    /**
     * Created eagerly when the class loads. init must be called before any reply arrives, because
     * setMenu inflates views with mContext.
     */
    private static ContactCustomManager ourInstance = new ContactCustomManager();
    private Context mContext;

    /**
     * Built on the first request and then reused, so every go() sends the same request with the
     * same callback.
     */
    ApiRequestHandler mMainContactCustomHandler;

    private BasePopupMenu mMenu;

    public static ContactCustomManager getInstance() {
        return ourInstance;
    }

    private ContactCustomManager() {

    }

    public void init(Context context) {
        mContext = context;
        initMenu();
    }


    private void initMenu() {
        requestPhone();
    }

    private void requestPhone() {
        if (mMainContactCustomHandler == null) {
            mMainContactCustomHandler = OtherApiManager.getInstance().FetchServicePhone()
                    .setApiRequestCallback(new ApiRequestCallback<Other.FetchServicePhoneResp>() {
                        @Override
                        public void onSuccess(Other.FetchServicePhoneResp data) {
                            if (!TextUtils.isEmpty(data.orgList)) {
                                // orgList is a comma-separated list, for example "a,b" gives two
                                // rows. An empty value leaves the menu as it was.
                                String[] phones = data.orgList.split(",");
                                setMenu(phones);
                            }
                        }

                        @Override
                        public void onFailure(int msgid, String message) {

                        }
                    });
        }
        mMainContactCustomHandler.go();
    }

    private void setMenu(String[] sphones) {
        // The list is copied once and captured by the adapter and the click listener, so it stays
        // fixed for the life of the menu.
        final ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(sphones));
        // Once the menu exists, later calls return without using sphones.
        if (mMenu == null) {
            View view = View.inflate(mContext, R.layout.dial_custom_phone_layout, null);
            ListView customphones = (ListView) view.findViewById(R.id.ll_phone_container);
            customphones.setDivider(new ColorDrawable(Color.parseColor("#a4a4a4")));
            customphones.setDividerHeight(1);
            customphones.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return arrayList.size();
                }

                @Override
                public Object getItem(int position) {
                    return arrayList.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    // A new row is inflated on every call; convertView is not reused.
                    View view = View.inflate(mContext, R.layout.item_custom_phone_layout, null);
                    TextView phone = ((TextView) view.findViewById(R.id.makeCallBtn));
                    phone.setText(arrayList.get(position).toString());
                    // Every row except the last gets a flat translucent white fill, and the last
                    // uses a rounded drawable. With three numbers, positions 0 and 1 are flat and
                    // position 2 is rounded.
                    if (position != arrayList.size() - 1) {
                        phone.setBackgroundColor(Color.parseColor("#e6ffffff"));
                    } else {
                        phone.setBackgroundResource(R.drawable.down_lr_round_bg);
                    }
                    return view;
                }
            });
            customphones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CommonSoundEffecUtils.playCommonClickSoundEffect();
                    // The menu is dismissed before the dialer opens; mMenu is already set, because
                    // a row can only be clicked after the menu is shown.
                    mMenu.animateDismiss();
                    invokeContactCustom(arrayList.get(position));
                }
            });
            view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
                CommonSoundEffecUtils.playCommonClickSoundEffect();
                mMenu.animateDismiss();
            });
            mMenu = new BasePopupMenu(mContext, view);
        }
    }

    private void invokeContactCustom(String phone) {
        Intent dial = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. The current activity must be non-null for startActivity.
        dial.setData(Uri.parse("tel:" + phone));
        ActivityRecordManager.getInstance().getCurActivity().startActivity(dial);
    }

    public void contactCustom(View v) {
        // Each tap fetches the numbers again, but the reply only matters if no menu exists yet.
        initMenu();
        // the menu only exists once the phone numbers have been fetched
        if (mMenu != null) {
            mMenu.animateShow(v);
        }
    }

    public void dismiss() {
        // Does nothing before the menu has been built.
        if (mMenu != null) {
            mMenu.dismiss();
        }
    }
}
