package com.caltenor.videocache.file;

/**
 * 针对缓存策略接口
 */

public interface FileNameGenerator {

    /**
     * 根据URL生成缓存文件名
     */
    String generate(String url);

}
