// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), written from the project's calls only.
package com.qmuiteam.qmui.util;

public class QMUILangHelper {
    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }
}
