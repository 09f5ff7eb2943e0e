/*
 * Static argument checks: checkArgument throws IllegalArgumentException with the message when
 * false; the others use Objects.requireNonNull, returning the argument or throwing
 * NullPointerException.
 */
package com.caltenor.videocache;

import java.util.Objects;

final class Preconditions {

    static void checkArgument(boolean value, String message) {
        if (!value) {
            throw new IllegalArgumentException(message);
        }
    }

    static <T> T requireNonNull(T arg) {
        return Objects.requireNonNull(arg);
    }

    static <T> T requireNonNullWithMessage(T arg, String message) {
        return Objects.requireNonNull(arg, message);
    }
}
