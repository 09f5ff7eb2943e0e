package com.caltenor.kaoji.module.exam.auth.form;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import b.d.a.k.c;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.util.DateUtil;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.base.BaseSignPresenter;

import java.util.Calendar;
import java.util.Date;

/**
 * Presenter for one row whose value comes from a date picker ("time") or an option list
 * ("selector"), chosen when the row is clicked.
 */
public class SelectorItemPresenter extends BaseSignPresenter<CommonSelectorView, AuthTextInfo.IdInfoBean.ItemBean, ExamAuthPresenter> {
    public SelectorItemPresenter(Context context, ExamAuthPresenter presenter, CommonSelectorView view) {
        super(context, presenter, view);
    }

    @Override
    protected void initModel(CommonSelectorView view) {
        data = new AuthTextInfo.IdInfoBean.ItemBean();
        this.view.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is read at click time from the bound data; any other type makes the
                // click do nothing.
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
        endDate.setTimeInMillis(System.currentTimeMillis());
        //开始时间
        if (TextUtils.isEmpty(data.getStartTime())) {
            // Calendar months are zero-based, so this sets 1 January 1900 when no start time is
            // given.
            startDate.set(1900, 0, 1);
        } else {
            String startTime = data.getStartTime();
            String day = DateUtil.getDay(startTime);
            String month = DateUtil.getMonth(startTime);
            String year = DateUtil.getYear(startTime);
            // The month is shifted down by one for Calendar: a month of "03" becomes 2.
            // Integer.parseInt throws NumberFormatException if a part is not numeric.
            startDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        }
        KeyboardUtils.hideKeyboard(CurrentActivity.getInstance().getActivity());
        // The picker is built only once. startDate and endDate are handed over only on the first
        // call; later calls compute them without using them.
        if (timePicker == null) {
            b.d.a.g.b_2 builder = new b.d.a.g.b_2(getContext(), new b.d.a.i.g() {
                @Override
                public void a(Date date, View v) {
                    //选中事件回调
                    data.setValue(DateUtil.formatDate(date));
                    view.tv_content.setText(DateUtil.formatDate(date));
                    saveValue();
                }
            });
            builder.c(true);
            builder.d(startDate, endDate);
            builder.b(false);
            timePicker = builder.a();
        }
        if (!timePicker.p()) {
            if (TextUtils.isEmpty(data.getValue())) {
                // The month is zero-based, so an empty value preselects 1 February 2000.
                selectedDate.set(2000, 1, 1);
            } else {
                String value = data.getValue();
                String day = DateUtil.getDay(value);
                String month = DateUtil.getMonth(value);
                String year = DateUtil.getYear(value);
                selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            }
            timePicker.B(selectedDate);//确定要显示的时间
            timePicker.u();
        }
    }

    private void showOptionPicker() {
        if (data == null || data.getDatas() == null) {
            return;
        }
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
        // The option list is handed to the picker only when it is first built. A list bound later
        // is still used to read the chosen entry in the callback.
        if (selectorPicker == null) {
            b.d.a.g.a_2 pickerBuilder = new b.d.a.g.a_2(getContext(), new b.d.a.i.e() {
                @Override
                public void a(int options1, int options2, int options3, View v) {
                    //确定选中的条目
                    view.tv_content.setText(data.getDatas().get(options1));
                    data.setValue(data.getDatas().get(options1));
                    //保存数据
                    saveValue();
                }
            });
            pickerBuilder.c(true);
            pickerBuilder.b(false, false, false);
            selectorPicker = pickerBuilder.a();
            selectorPicker.z(data.getDatas());
        }
        selectorPicker.u();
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
        // datas is copied after the value is set; showOptionPicker reads it at click time, not
        // during bind.
        this.data.setDatas(data.getDatas());
        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        view.onDataBound();
    }

    /**
     * Only a valid value is written to the submit data. The button state is refreshed either way.
     */
    private void saveValue() {
        if (isValid()) {
            presenter.getSubmitData().addProperty(data.getKey(), data.getValue());
        }
        presenter.refreshBtn1State();
    }

    private b.d.a.k.b_2 selectorPicker;
    private c timePicker;

    @Override
    public boolean isValid() {
        // A notNull of 0 means optional. Unlike the input row, the shown text is not trimmed
        // before the empty check.
        if (data.getNotNull() == 0) {
            return true;
        }
        return !TextUtils.isEmpty(view.tv_content.getText().toString());
    }
}
