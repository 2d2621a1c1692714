/*
 * Measures and clears the app's internal and external cache directories, sparing files whose
 * direct parent is a child folder named skins. getTotalCacheSizeExcludeSkins sums getFolderSize
 * over both directories and formats the total with getFormatSize, and clearAllCacheExcludeSkins
 * walks the same directories with deleteDir. The external directory is included only when external
 * storage reports itself as mounted.
 */
package com.velrito.maroon.monkey.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    public static String getTotalCacheSizeExcludeSkins(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir(), new File(context.getCacheDir(), "skins").getAbsolutePath());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir(), new File(context.getExternalCacheDir(), "skins").getAbsolutePath());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCacheExcludeSkins(Context context) {
        deleteDir(context.getCacheDir(), new File(context.getCacheDir(), "skins").getAbsolutePath());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir(), new File(context.getExternalCacheDir(), "skins").getAbsolutePath());
        }
    }

    /**
     * Recurses into directories and deletes only plain files, so the directory tree itself stays
     * in place, and a file whose parent path equals escapeFolder is kept. The walk stops at the
     * first failed delete and returns false; a null dir counts as success.
     */
    private static boolean deleteDir(final File dir, String escapeFolder) {
        if (dir != null) {
            if (dir.isDirectory()) {
                final String[] children = dir.list();
                if (children != null) {
                    for (final String child : children) {
                        final boolean success = deleteDir(new File(dir, child), escapeFolder);
                        if (!success) {
                            return false;
                        }
                    }
                }
            } else if (!escapeFolder.equals(dir.getParent())) {
                return dir.delete();
            }
        }
        return true;
    }

    /**
     * 获取文件指定文件夹下所有文件大小（包含子文件夹）
     *
     * @param file （可为文件或文件夹）
     */
    public static long getFolderSize(File file, String escapeFolder) {
        long size = 0;
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    if (file1.isDirectory()) {
                        size = size + getFolderSize(file1, escapeFolder);
                    } else {
                        // Only files whose direct parent is escapeFolder are skipped, so files in
                        // subfolders of skins are still counted.
                        if (!escapeFolder.equals(file1.getParent())) {
                            size += file1.length();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 per step and stops at the first unit whose value is below 1, rounding
     * half-up to two places. Example: 1,572,864 bytes gives 1536 KB, then 1.5 MB, which is printed
     * as 1.50MB; anything under 1024 bytes prints as 0KB.
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes the rounding act on the double's printed decimal
            // digits rather than on its exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
