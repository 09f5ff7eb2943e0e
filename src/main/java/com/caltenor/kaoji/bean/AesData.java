/*
 * Holds the three string parts of an AES-encrypted payload: the initialization vector, the message
 * authentication code and the encrypted content. It has no encryption or decryption logic of its
 * own.
 */
package com.caltenor.kaoji.bean;

public class AesData {
    /**
     * iv : aes的向量
     * mac : 消息验证码
     * value : 加过密的内容
     */

    private String iv;
    private String mac;
    private String value;

    public String getIv() {
        return iv;
    }

    public String getMac() {
        return mac;
    }

    public String getValue() {
        return value;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
