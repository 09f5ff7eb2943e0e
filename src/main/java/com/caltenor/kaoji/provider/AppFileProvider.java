/*
 * Subclass of the support library's FileProvider that adds no behavior of its own.
 */
package com.caltenor.kaoji.provider;

import android.support.v4.content.FileProvider;

public class AppFileProvider extends FileProvider {
    public AppFileProvider() {
    }
}
