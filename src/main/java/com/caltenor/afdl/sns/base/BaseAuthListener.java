/*
 * Declares a marker interface for auth listeners; it has no methods.
 */
package com.caltenor.afdl.sns.base;

public interface BaseAuthListener {
}
