/*
 * Groups three static, argument-free cache operations: clearDiskCache, clearMemory and trimCache.
 */
package app.storage;

public class StorageUtils {
    public static void clearDiskCache() {
    }

    public static void clearMemory() {
    }

    public static void trimCache() {
    }
}
