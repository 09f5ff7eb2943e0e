/*
 * Holds the config for one form field of the SMS-code kind: title, hint and value strings with
 * their colors, length limits, a required flag, and nested countdown and button configs. Field
 * names match the keys of the example payload above. Every member is a plain getter/setter pair
 * except the required flag, which is stored as an int and exposed as a boolean.
 */
package com.caltenor.kaoji.bean;

public class SmsConfigItemBean {

    /**
     * value :
     * parentKey : mobile
     * key : smsCode
     * type : SmsCode
     * notNull : 0
     * title : 验证码
     * titleColor : #333333
     * hint : 请输入验证码
     * hintColor : #979797
     * valueColor : #323232
     * maxLength : 0
     * minLength : 0
     * countDown : {"tip":"{second}秒后可重新获取","action":{"postman":{},"action":"##gen.getCountDownText"},"state":"inactive","duration":20,"activeTitle":{"titleColor":"#3993DD","title":"获取验证码"},"inactiveTitle":{"titleColor":"#D0D0D0","title":""}}
     * btn : {"title":"获取验证码","btnColor":"#3993DD","action":{"postman":{"mobile":"#uc.userMobile"},"action":"##lp.sendSmsCode"}}
     */

    private String value;
    private String parentKey;
    private String key;
    private String type;
    private String title;
    private String titleColor;
    private String hint;
    private String hintColor;
    private String valueColor;
    /**
     * The payload sends 0 or 1; a missing key leaves this 0, so the field is only required when the
     * payload says so.
     */
    private int notNull;
    /**
     * The length limits are raw ints with no check between them; the example sets both to 0, and
     * this class gives 0 no special meaning.
     */
    private int maxLength;
    private int minLength;
    /**
     * Stays null until set, so callers that show the countdown or the button must handle an absent
     * object.
     */
    private CountDown countDown;
    private CustomBtnBean btn;

    public String getValue() {
        return value;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getHint() {
        return hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public String getValueColor() {
        return valueColor;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public CountDown getCountDown() {
        return countDown;
    }

    public CustomBtnBean getBtn() {
        return btn;
    }

    /**
     * Any nonzero stored value counts as required, so 1 and 2 both give true; only 0 gives false.
     */
    public boolean isNotNull() {
        return notNull != 0;
    }

    /**
     * Writes exactly 1 or 0, so a stored 2 that is read through isNotNull and written back through
     * this setter becomes 1.
     */
    public void setNotNull(boolean notNull) {
        this.notNull = notNull ? 1 : 0;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setCountDown(CountDown countDown) {
        this.countDown = countDown;
    }

    public void setBtn(CustomBtnBean btn) {
        this.btn = btn;
    }
}
