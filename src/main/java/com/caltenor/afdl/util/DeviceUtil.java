/*
 * Device helpers for saving images to the gallery, installing packages, opening links, checking
 * processes and packages, and building a lasting identifier. getUniqueId returns the id held in
 * memory, else one read from a hidden file on shared storage, else a random UUID kept in the app's
 * files directory, which it then copies to the hidden file. getHashedId hashes IMEI, MAC address
 * and that id joined together.
 */
package com.caltenor.afdl.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.UUID;

/**
 * 描述：DeviceUtil
 */

public class DeviceUtil {
    /**
     * Empty means not yet resolved; once set, getUniqueId returns it without touching any file.
     */
    private static String cachedId = "";

    /**
     * One store for all calls, so its cache and synchronized method yield a single UUID per
     * process.
     */
    private static final IdFileStore ID_STORE = new IdFileStore();

    public static void saveImageToGallery(final Context context, final String path, final String name) {
        // Runs on its own thread so the caller does not wait for the insert and broadcasts; a
        // failure is only printed.
        new Thread() {
            public void run() {
                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), path,
                            name, name);
                    // From API 19 a scan of the single file is requested; older versions get a
                    // media-mounted broadcast for the whole external storage root.
                    if (Build.VERSION.SDK_INT >= 19) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(path)));
                        context.sendBroadcast(intent);
                    } else {
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static String getUniqueId(Context context) {
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }

        // Without write permission or a readable hidden file this is null, so the private UUID is
        // used and saving it is skipped.
        String result = readStoredId(context);
        IdFileStore store = ID_STORE;
        if (TextUtils.isEmpty(result)) {
            result = store.getOrCreateId(context);
            saveStoredId(context, result);
        }

        // Cached whatever its source, so later calls skip both lookups.
        cachedId = result;
        return result;
    }

    /**
     * Example: a null IMEI and an empty MAC give just the unique id; with both present the result
     * is IMEI, MAC and id run together.
     */
    private static String buildRawId(Context context) {
        String imei = getImei(context);
        String mac = getMacAddress(context);
        StringBuilder builder = new StringBuilder();
        if (imei != null) {
            builder.append(imei);
        }
        if (mac != null) {
            builder.append(mac);
        }
        builder.append(getUniqueId(context));

        return builder.toString();
    }

    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        try {
            // Any exception, such as a denied phone permission, is printed and leaves imei null.
            imei = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    private static String readStoredId(Context context) {
        String path = FileUtils.getHiddenDirPath(context);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A dot plus the hashed package name, the same file saveStoredId writes.
        File target = new File(path + "/." + HashUtils.hash(context.getPackageName()));
        if (!target.exists()) {
            return null;
        }
        // An empty file gives an empty string, which getUniqueId treats as absent.
        return new String(FileUtils.readBytes(target));
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                return info.getMacAddress();
            }
        }
        return "";
    }

    public static final String getProcessName(Context context) {
        String currentProcessName = "";
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Rescans every 100 ms until the current pid is listed; an interrupt is printed and the
        // loop goes on, so it returns only with a name.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    currentProcessName = info.processName;
                    // Leaves only the for loop; the check below then returns the name.
                    break;
                }
            }
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getHashedId(Context context) {
        return HashUtils.hash(buildRawId(context));
    }

    public static boolean isMainProcess(Context context) {
        // An app's main process is by default named after its package.
        return context.getPackageName().equals(getProcessName(context));
    }

    public static boolean installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(path);
        // Missing, non-file or empty paths are rejected before any intent is built.
        if (!apkFile.exists() || !apkFile.isFile() || apkFile.length() <= 0) {
            return false;
        }
        intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isPackageInstalled(Context context, String pn) {
        // Exact-name scan of all installed packages; a null list gives false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals(pn))
                    return true;
            }
        }
        return false;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * No permission means nothing is saved; write errors are only printed.
     */
    private static void saveStoredId(Context context, String id) {
        String path = FileUtils.getHiddenDirPath(context);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File targetFile = new File(path + "/." + HashUtils.hash(context.getPackageName()));
        try {
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(id.getBytes());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a random UUID in the app's private files directory under a fixed name and caches it
     * after the first read.
     */
    private static class IdFileStore {
        private String cachedId = null;
        private String fileName = "caltenor";

        private String readFile(File file) throws IOException {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            byte[] bytes = new byte[(int) raf.length()];
            raf.readFully(bytes);
            raf.close();
            return new String(bytes);
        }

        private void writeRandomId(File file) throws IOException {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(UUID.randomUUID().toString().getBytes());
            fos.flush();
            fos.close();
        }

        /**
         * Synchronized so concurrent first calls create and read the file once; any I/O failure is
         * rethrown unchecked.
         */
        public synchronized String getOrCreateId(Context context) {
            if (cachedId == null) {
                File appId = new File(context.getFilesDir(), fileName);
                try {
                    // A UUID is written only when the file is absent, then read back, so an
                    // existing id survives restarts.
                    if (!appId.exists()) {
                        writeRandomId(appId);
                    }
                    cachedId = readFile(appId);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            return cachedId;
        }
    }
}
