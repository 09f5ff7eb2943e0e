/*
 * Holds an ID card number and type; examReq2StudentData copies both fields from an authority
 * record into a new instance.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;

public class AuthInfoBean {
    public String idCard;// 身份证号码
    public String idCardType;// 身份证类型

    public static AuthInfoBean examReq2StudentData(Data.Authority authority) {
        AuthInfoBean authInfoBean = new AuthInfoBean();
        authInfoBean.idCard = authority.idCard;
        authInfoBean.idCardType = authority.idCardType;
        return authInfoBean;
    }

}
