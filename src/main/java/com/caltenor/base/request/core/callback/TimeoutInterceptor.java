/*
 * OkHttp application interceptor that gives chosen URLs their own timeouts. It looks up the
 * request's full URL in the application's actionUrls map. On a hit, connect, read and write
 * timeouts for this call all become the entry's loading timeout in seconds; otherwise the
 * client-wide timeouts apply.
 */
package com.caltenor.base.request.core.callback;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.bean.ActionUrl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().url().toString();
        // The key is the whole URL string, query included; OkHttpRequest removes the entry when
        // the call ends, so it applies to one call.
        ActionUrl.AppendDataBean dataBean = MApplication.getInstance().actionUrls.get(url);

        if (dataBean != null) {
            return chain
                    .withConnectTimeout(dataBean.getLoadingTimeoutSeconds(), TimeUnit.SECONDS)
                    .withReadTimeout(dataBean.getLoadingTimeoutSeconds(), TimeUnit.SECONDS)
                    .withWriteTimeout(dataBean.getLoadingTimeoutSeconds(), TimeUnit.SECONDS)
                    .proceed(request);
        } else {
            return chain.proceed(request);
        }

    }
}
