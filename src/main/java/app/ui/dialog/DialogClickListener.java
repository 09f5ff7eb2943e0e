package app.ui.dialog;

/**
 * @Description : 弹框按键事件回调
 */
public interface DialogClickListener {
    /**
     * 确定按钮回调
     */
    void onConfirm();
}
