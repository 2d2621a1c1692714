/*
 * Glide loading helpers. Each call picks a request manager from the given context or the view's
 * own. It rewrites the address through ServerSetting.url, applies the optional placeholder and
 * either fitCenter or centerCrop scaling, and loads into the view.
 */
package com.velrito.maroon.monkey.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.velrito.szad.http.ServerSetting;

/**
 * 图片加载；placeholderRes 为 0 时不设占位图，context 为 null 时用 ImageView 的 context。
 */
public class GlideUtils {
    public static void showImageFitCenter(Context context, ImageView imageView, int placeholderRes, String url) {
        with(context, imageView).load(server(url)).apply(options(placeholderRes).fitCenter()).into(imageView);
    }

    public static void showImageFitCenter(Context context, ImageView imageView, int placeholderRes, String url,
                                          RequestListener<Bitmap> listener) {
        // asBitmap makes the request decode a Bitmap, matching the listener's type. In Glide, the
        // listener hears of success or failure, and returning true from it keeps the result out of
        // the view.
        with(context, imageView).asBitmap().load(server(url)).apply(options(placeholderRes).fitCenter())
                .listener(listener).into(imageView);
    }

    public static void showImageCenterCrop(Context context, ImageView imageView, int placeholderRes, String url) {
        with(context, imageView).load(server(url)).apply(options(placeholderRes).centerCrop()).into(imageView);
    }

    private static RequestManager with(Context context, ImageView imageView) {
        // Glide ties the request to the lifecycle of the context chosen here.
        return Glide.with(context != null ? context : imageView.getContext());
    }

    // The hosts the code names go where the one server setting points.
    private static String server(String url) {
        // A null url is passed on as null, without the rewrite.
        return url == null ? null : ServerSetting.url(url);
    }

    private static RequestOptions options(int placeholderRes) {
        return placeholderRes == 0 ? new RequestOptions() : new RequestOptions().placeholder(placeholderRes);
    }
}
