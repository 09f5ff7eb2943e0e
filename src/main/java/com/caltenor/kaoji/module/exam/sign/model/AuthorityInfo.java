/*
 * Copies an authority record's ID card number and type into a plain holder; fromAuthority reads
 * the authority without a null check.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Data;

public class AuthorityInfo {
    public String idCard;
    public String idCardType;

    public static AuthorityInfo fromAuthority(Data.Authority authority) {
        AuthorityInfo authorityInfo = new AuthorityInfo();
        authorityInfo.idCard = authority.idCard;
        authorityInfo.idCardType = authority.idCardType;
        return authorityInfo;
    }
}
