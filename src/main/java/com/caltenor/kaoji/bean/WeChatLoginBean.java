/*
 * Declares no fields or methods, so it carries no data beyond what Object provides.
 */
package com.caltenor.kaoji.bean;

public class WeChatLoginBean {
}
