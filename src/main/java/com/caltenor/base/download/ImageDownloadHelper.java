/*
 * Fetches a zip archive and unpacks it into a folder. load either unzips a file already at
 * savePath + fileName or starts a download, and the downloader's callback unzips the result into
 * the savePath of the last load call.
 */
package com.caltenor.base.download;

import app.action.ZipUtil;

import java.io.File;

/**
 * 下载文件
 *
 */
public class ImageDownloadHelper implements ImageDownloader.DownloadListener2 {

    private ImageDownloader downloader;
    private String targetPath;

    public ImageDownloadHelper() {
        downloader = new ImageDownloader(this);
    }

    @Override
    public void onDownloaded(File file) {
        // 解压
        try {
            ZipUtil.unzip(file.getAbsolutePath(), targetPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load(String target, String savePath, String fileName) {
        targetPath = savePath;
        File file = new File(savePath + fileName);
        if (file.exists() && file.isFile()) {
            // 已经存在文件直接解压
            onDownloaded(file);
        } else {
            // 下载文件
            downloader.download(target, savePath, fileName);
        }
    }
}
