/*
 * Builds horizontally mirrored copies of bitmaps.
 */
package com.velrito.maroon.monkey.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {
    /**
     * 水平镜像，左右对称摆放的供品共用一张图。
     */
    public static Bitmap reverseByHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scaling x by -1 flips the image. With this matrix, createBitmap returns a new bitmap of
        // the same size, filtered.
        matrix.postScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
