/*
 * Callback that ResetManager invokes on an io thread to reset registered objects.
 */
package com.caltenor.base.util;

/**
 * 可重置对象接口
 */

public interface Resettable {
    void reset();
}
