/*
 * Holds one fixed images folder path under the external storage root, computed once at class load.
 */
package com.caltenor.afdl.util;

import android.os.Environment;

import java.io.File;

/**
 * 描述：ImageStorage
 */
public class ImageStorage {
    private static String imageDir=Environment.getExternalStorageDirectory() + File.separator + "caltenor/images/";

    public  static String getImageDir(){
        return imageDir;
    }
}
