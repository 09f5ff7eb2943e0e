package com.caltenor.afdl.sns.listener;

import com.caltenor.afdl.sns.base.ShareCallback;

public interface SnsShareListener extends ShareCallback {
}
