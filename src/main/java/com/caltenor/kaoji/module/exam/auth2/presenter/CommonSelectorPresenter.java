/*
 * Drives one tap-to-pick field of a form, which is a list selector or a date picker depending on
 * the item's type. bindData copies the item's texts, colours, value, options, key, required flag
 * and type into this presenter's own item. A tap on the row hides the keyboard, opens the matching
 * picker and clears the parent's selected action. A pick writes the chosen text into both the item
 * and the content TextView, and commitValue then adds key and value to the parent's submit data
 * when they are valid and refreshes the parent's button state.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.util.DateUtil;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

import java.util.Calendar;
import java.util.Date;

public class CommonSelectorPresenter extends BaseSignPresenter<CommonSelectorView, AuthTextInfo.IdInfoBean.ItemBean, IdCardAuthPresenter> {
    /**
     * Built on the first showSelector call and reused after that, so it keeps the option list the
     * item held at that moment.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Built on the first showTimePicker call; its start and end dates are fixed then and are not
     * recomputed on later taps.
     */
    private TimePickerView timePicker;

    public CommonSelectorPresenter(Context context, IdCardAuthPresenter presenter, CommonSelectorView view) {
        super(context, presenter, view);
    }

    private void showSelector() {
        // Returns quietly when there is no item or no option list, so no picker is built.
        if (data == null) {
            return;
        }
        if (data.getDatas() == null) {
            return;
        }
        Activity activity = CurrentActivity.getInstance().getActivity();
        // The keyboard is hidden only when a current activity is available.
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
        if (optionsPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the first-column index is used; for options1 = 2, the third entry of
                    // getDatas becomes both the shown text and the value.
                    view.tv_content.setText(data.getDatas().get(options1));
                    data.setValue(data.getDatas().get(options1));
                    commitValue();
                }
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            optionsPicker = builder.build();
            optionsPicker.setPicker(data.getDatas());
        }
        optionsPicker.show();
    }

    private void showTimePicker() {
        if (data == null) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // The selectable range ends at the current moment.
        endTime.setTimeInMillis(System.currentTimeMillis());
        if (TextUtils.isEmpty(data.getStartTime())) {
            // Without a start time, the range begins on 1 Jan 1900.
            startTime.set(1900, 0, 1);
        } else {
            String dataString = data.getStartTime();
            String day = DateUtil.getDay(dataString);
            String month = DateUtil.getMonth(dataString);
            String year = DateUtil.getYear(dataString);
            // Calendar months count from 0, so a parsed month of "03" becomes 2, which is March. A
            // non-numeric part makes Integer.parseInt throw NumberFormatException.
            startTime.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        }

        KeyboardUtils.hideKeyboard(CurrentActivity.getInstance().getActivity());
        if (timePicker == null) {
            TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    data.setValue(DateUtil.formatDate(date));
                    view.tv_content.setText(DateUtil.formatDate(date));
                    commitValue();
                }
            });
            builder.setOutSideCancelable(true);
            builder.setRangDate(startTime, endTime);
            builder.isCyclic(false);
            timePicker = builder.build();
        }
        // Date and visibility are only touched when the picker is not already on screen, so a
        // second tap while it is open does nothing.
        if (!timePicker.isShowing()) {
            if (TextUtils.isEmpty(data.getValue())) {
                // With no stored value the wheel opens at 1 Feb 2000, because month index 1 is
                // February.
                selectedDate.set(2000, 1, 1);
            } else {
                String dateString = data.getValue();
                String day = DateUtil.getDay(dateString);
                String month = DateUtil.getMonth(dateString);
                String year = DateUtil.getYear(dateString);
                selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            }
            timePicker.setDate(selectedDate);
            timePicker.show();
        }
    }

    /**
     * Uses the same rule as the text field: an invalid value adds nothing, and the parent's button
     * state is refreshed either way.
     */
    private void commitValue() {
        if(isValid()){
            presenter.getSubmitData().addProperty(data.getKey(),data.getValue());
        }
        presenter.refreshBtn1State();
    }

    @Override
    public boolean isValid() {
        // A notNull of 0 makes the field optional. Otherwise the shown text must be non-empty, and
        // no trimming is done here.
        if(data.getNotNull()==0){
            return true;
        }
        return !TextUtils.isEmpty(view.tv_content.getText().toString());
    }

    @Override
    protected void initView(CommonSelectorView view) {
        this.data = new AuthTextInfo.IdInfoBean.ItemBean();
        this.view.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than "time" and "selector" open nothing, but they still clear the
                // parent's selected action.
                if ("time".equals(data.getType())) {
                    showTimePicker();
                } else if ("selector".equals(data.getType())) {
                    showSelector();
                }
                presenter.setSelectedAction(null);
            }
        });
    }


    @Override
    public void bindData(AuthTextInfo.IdInfoBean.ItemBean itemBean) {
        super.bindData(itemBean);
        data.setTitle(itemBean.getTitle());
        view.tv_title.setText(itemBean.getTitle());
        data.setTitleColor(itemBean.getTitleColor());
        if(!TextUtils.isEmpty(itemBean.getTitleColor())){
            view.tv_title.setTextColor(Color.parseColor(itemBean.getTitleColor().trim()));
        }
        data.setHint(itemBean.getHint());
        view.tv_content.setHint(itemBean.getHint());
        data.setHintColor(itemBean.getHintColor());
        if(!TextUtils.isEmpty(itemBean.getHintColor())){
            view.tv_content.setHintTextColor(Color.parseColor(itemBean.getHintColor().trim()));
        }
        data.setTxtColor(itemBean.getTxtColor());
        if(!TextUtils.isEmpty(itemBean.getTxtColor())){
            view.tv_content.setTextColor(Color.parseColor(itemBean.getTxtColor().trim()));
        }
        data.setValue(itemBean.getValue());
        // An empty value only clears the text; a non-empty one is shown and committed at once.
        if(TextUtils.isEmpty(itemBean.getValue())){
            view.tv_content.setText("");
        }else{
            view.tv_content.setText(itemBean.getValue());
            commitValue();
        }
        // The option list is stored here, but a picker that is already built keeps the list it was
        // built with.
        data.setDatas(itemBean.getDatas());
        data.setKey(itemBean.getKey());
        data.setNotNull(itemBean.getNotNull());
        data.setType(itemBean.getType());
        view.show();
    }
}
