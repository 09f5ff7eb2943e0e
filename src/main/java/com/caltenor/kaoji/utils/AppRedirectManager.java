/*
 * Eager singleton with nothing beyond getInstance, which returns the one shared instance.
 */
package com.caltenor.kaoji.utils;

public class AppRedirectManager {

    private static AppRedirectManager ourInstance = new AppRedirectManager();

    public static AppRedirectManager getInstance() {
        return ourInstance;
    }

    private AppRedirectManager() {
    }


}
