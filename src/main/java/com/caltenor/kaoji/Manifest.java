/*
 * Holds one string constant, kaoji, inside the nested permission class.
 */
package com.caltenor.kaoji;

/**
 * 权限管理
 */
public final class Manifest {
    public final static class permission{
        public static final String kaoji="getui.permission.GetuiService.com.caltenor.kaoji";
    }
}
