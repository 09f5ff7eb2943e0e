/*
 * Drives one tap-to-pick row of the authentication form. The item's type decides what a tap does:
 * "time" opens a date picker and "selector" opens a single-column option picker over the item's
 * datas list. The value that was picked is shown in tv_content, stored in data.value and passed to
 * the shared ExamAuthPresenter through saveValue, which also runs in bindData when a preset value
 * exists. Both pickers are created on first use and then reused for later taps.
 */
package com.caltenor.kaoji.module.exam.auth.form;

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
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

import java.util.Calendar;
import java.util.Date;

public class SelectorItemPresenter extends BaseSignPresenter<CommonSelectorView, AuthTextInfo.IdInfoBean.ItemBean, ExamAuthPresenter> {
    public SelectorItemPresenter(Context context, ExamAuthPresenter presenter, CommonSelectorView view) {
        super(context, presenter, view);
    }

    @Override
    protected void initView(CommonSelectorView view) {
        data = new AuthTextInfo.IdInfoBean.ItemBean();
        this.view.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is read when the row is tapped, not when the listener is set, so it
                // reflects whatever bindData stored last. Any other type makes the tap do nothing.
                if ("time".equals(data.getType())) {
                    showTimePicker();
                } else if ("selector".equals(data.getType())) {
                    showOptionPicker();
                }
            }
        });
    }

    private void showTimePicker() {
        if (data == null) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The upper end of the range is the current moment, so dates after today cannot be picked.
        endDate.setTimeInMillis(System.currentTimeMillis());
        //开始时间
        if (TextUtils.isEmpty(data.getStartTime())) {
            // Calendar months start at 0, so this is 1 January 1900, the lower bound used when no
            // start time is given.
            startDate.set(1900, 0, 1);
        } else {
            String startTime = data.getStartTime();
            String day = DateUtil.getDay(startTime);
            String month = DateUtil.getMonth(startTime);
            String year = DateUtil.getYear(startTime);
            // The parts come back as strings, and month is reduced by 1 for Calendar's zero-based
            // months. A part that is not a number makes parseInt throw NumberFormatException.
            startDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        }
        KeyboardUtils.hideKeyboard(CurrentActivity.getInstance().getActivity());
        // The picker is built once, so the start and end dates are fixed at the first opening.
        // Start and end dates worked out on later taps are not passed to the existing picker.
        if (timePicker == null) {
            TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //选中事件回调
                    data.setValue(DateUtil.formatDate(date));
                    view.tv_content.setText(DateUtil.formatDate(date));
                    saveValue();
                }
            });
            builder.setOutSideCancelable(true);
            builder.setRangDate(startDate, endDate);
            builder.isCyclic(false);
            timePicker = builder.build();
        }
        // Resetting the date only while the picker is hidden keeps a second tap from moving the
        // wheels while the picker is open.
        if (!timePicker.isShowing()) {
            if (TextUtils.isEmpty(data.getValue())) {
                // With zero-based months, these numbers preselect 1 February 2000 when the row has
                // no value yet.
                selectedDate.set(2000, 1, 1);
            } else {
                String value = data.getValue();
                String day = DateUtil.getDay(value);
                String month = DateUtil.getMonth(value);
                String year = DateUtil.getYear(value);
                selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            }
            timePicker.setDate(selectedDate);//确定要显示的时间
            timePicker.show();
        }
    }

    private void showOptionPicker() {
        if (data == null || data.getDatas() == null) {
            return;
        }
        // The keyboard is hidden only when a current activity exists.
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
        // setPicker is given the datas list that exists at first opening. The chosen index is
        // later looked up in data.getDatas(), so both must list the same items.
        if (selectorPicker == null) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //确定选中的条目
                    view.tv_content.setText(data.getDatas().get(options1));
                    data.setValue(data.getDatas().get(options1));
                    //保存数据
                    saveValue();
                }
            });
            pickerBuilder.setOutSideCancelable(true);
            pickerBuilder.setCyclic(false, false, false);
            selectorPicker = pickerBuilder.build();
            selectorPicker.setPicker(data.getDatas());
        }
        selectorPicker.show();
    }

    @Override
    public void bindData(AuthTextInfo.IdInfoBean.ItemBean data) {
        super.bindData(data);
        this.data.setTitle(data.getTitle());
        this.view.tv_title.setText(data.getTitle());
        this.data.setTitleColor(data.getTitleColor());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            this.view.tv_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        this.data.setHint(data.getHint());
        this.view.tv_content.setHint(data.getHint());
        this.data.setHintColor(data.getHintColor());
        if (!TextUtils.isEmpty(data.getHintColor())) {
            this.view.tv_content.setHintTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        this.data.setTxtColor(data.getTxtColor());
        if (!TextUtils.isEmpty(data.getTxtColor())) {
            this.view.tv_content.setTextColor(Color.parseColor(data.getTxtColor().trim()));
        }
        this.data.setValue(data.getValue());
        if (TextUtils.isEmpty(data.getValue())) {
            this.view.tv_content.setText("");
        } else {
            this.view.tv_content.setText(data.getValue());
            saveValue();
        }
        this.data.setDatas(data.getDatas());
        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        view.refresh();
    }

    /**
     * Writes the picked value under the item's key, but only while the row is valid. The button
     * state is refreshed after every pick or bind, whether or not a value was written.
     */
    private void saveValue() {
        if (isValid()) {
            presenter.getSubmitData().addProperty(data.getKey(), data.getValue());
        }
        presenter.refreshBtn1State();
    }

    /**
     * Created on the first tap of each kind and reused afterwards, so their listeners always work
     * on this presenter's own data object.
     */
    private OptionsPickerView selectorPicker;
    private TimePickerView timePicker;

    @Override
    public boolean isValid() {
        if (data.getNotNull() == 0) {
            return true;
        }
        // Unlike the text row, this text is not trimmed. Any text that was picked or bound counts
        // as filled.
        return !TextUtils.isEmpty(view.tv_content.getText().toString());
    }
}
