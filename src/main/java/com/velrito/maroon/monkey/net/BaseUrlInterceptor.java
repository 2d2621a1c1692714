/*
 * Sends individual OkHttp requests to another host, chosen by a flag_url header that the app sets
 * on the request. The header is removed before the request leaves, and its first value picks a
 * base URL from URL. Only the scheme, host and port are replaced, and the original path and query
 * are kept.
 */
package com.velrito.maroon.monkey.net;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        // 获取旧的HttpUrl
        HttpUrl oldHttpUrl = oldRequest.url();
        // 这里重建新的BaseUrl
        Request.Builder builder = oldRequest.newBuilder();
        List<String> header = oldRequest.headers("flag_url");
        // 如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用
        if (!header.isEmpty()) {
            builder.removeHeader("flag_url");
            // 匹配获得新的BaseUrl
            String newBaseUrl = null;
            // Only the first value counts, and removeHeader above has already dropped every value
            // of the header.
            String headerValue = header.get(0);
            if ("banner".equals(headerValue)) {
                newBaseUrl = URL.BASE_URL_BANNER;
            } else if ("book".equals(headerValue)) {
                newBaseUrl = URL.BASE_URL_BOOK;
            } else if ("video_ring".equals(headerValue)) {
                newBaseUrl = URL.BASE_URL_VIDEO_RING;
            } else{
                // An unknown value reuses the request's own URL, so the request goes out unchanged
                // apart from the removed header.
                newBaseUrl = oldHttpUrl.url().toString();
            }
            HttpUrl newUrl = HttpUrl.parse(newBaseUrl);
            // 重建新的HttpUrl，需要重新设置的url部分
            HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                    .scheme(newUrl.scheme())//http协议如：http或者https
                    .host(newUrl.host())//主机地址
                    .port(newUrl.port())//端口
                    .build();
            //获取处理后的新newRequest
            Request newRequest = builder
                    .url(newHttpUrl)
                    .build();
            return chain.proceed(newRequest);
        }
        return chain.proceed(oldRequest);
    }
}
