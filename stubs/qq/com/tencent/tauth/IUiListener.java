// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), written from the project's calls only.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
