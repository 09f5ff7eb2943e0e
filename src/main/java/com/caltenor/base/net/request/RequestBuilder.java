/*
 * Fluent contract that applies request params and a tag, returning the builder's own type.
 */
package com.caltenor.base.net.request;

import com.caltenor.base.request.core.params.RequestParams;

public interface RequestBuilder<T extends RequestBuilder> {
    T applyParams(RequestParams params);
    T applyTag(Object tag);
}
