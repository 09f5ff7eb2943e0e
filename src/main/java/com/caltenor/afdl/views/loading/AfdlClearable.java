/*
 * One-method contract; AfdlLoadingLayout implements clear() by dropping its click listener.
 */
package com.caltenor.afdl.views.loading;

public interface AfdlClearable {
    void clear();
}
