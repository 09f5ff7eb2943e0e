/*
 * Adds nothing to BaseRequestUserInfoListener; it only exposes the same callbacks under the
 * listener package.
 */
package com.caltenor.afdl.sns.listener;

import com.caltenor.afdl.sns.base.BaseRequestUserInfoListener;

public interface SnsUserInfoListener extends BaseRequestUserInfoListener{

}
