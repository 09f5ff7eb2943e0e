/*
 * Declares an empty interface in the same package, with no members.
 */
package com.caltenor.proto;

public interface Tuser {
}
