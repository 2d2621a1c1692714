package com.velrito.maroon.monkey.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载；placeholderRes 为 0 时不设占位图，context 为 null 时用 ImageView 的 context。
 */
public class GlideUtils {
    public static void showImageFitCenter(Context context, ImageView imageView, int placeholderRes, String url) {
        with(context, imageView).load(url).apply(options(placeholderRes).fitCenter()).into(imageView);
    }

    public static void showImageFitCenter(Context context, ImageView imageView, int placeholderRes, String url,
                                          RequestListener<Bitmap> listener) {
        with(context, imageView).asBitmap().load(url).apply(options(placeholderRes).fitCenter())
                .listener(listener).into(imageView);
    }

    public static void showImageCenterCrop(Context context, ImageView imageView, int placeholderRes, String url) {
        with(context, imageView).load(url).apply(options(placeholderRes).centerCrop()).into(imageView);
    }

    private static RequestManager with(Context context, ImageView imageView) {
        return Glide.with(context != null ? context : imageView.getContext());
    }

    private static RequestOptions options(int placeholderRes) {
        return placeholderRes == 0 ? new RequestOptions() : new RequestOptions().placeholder(placeholderRes);
    }
}
