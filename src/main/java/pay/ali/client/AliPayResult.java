/*
 * Pulls the resultStatus value out of Alipay's semicolon-separated answer once, in the
 * constructor, so isSuccess only has to compare it with 9000.
 */
package pay.ali.client;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, e.g. resultStatus={9000};memo={...};result={...}. Only status
 * 9000 is a payment made.
 */
public class AliPayResult {
    private String resultStatus;
    private String orderId;

    public AliPayResult(String rawResult) {
        // On null or empty input resultStatus stays null, so isSuccess returns false.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // "resultStatus={6001}" gives 6001.
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
