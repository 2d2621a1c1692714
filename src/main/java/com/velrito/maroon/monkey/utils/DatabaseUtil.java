/*
 * Copies a database file bundled in assets into a fixed databases directory when no copy exists
 * yet. packDatabase does nothing when the target file already exists, so it should run before
 * anything opens or creates that file, and later changes to the asset never replace an existing
 * copy.
 */
package com.velrito.maroon.monkey.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseUtil {
    private final static String DATABASE_PATH_PREFIX = "/data/data/com.velrito.calendar/databases/";//默认数据库存储在data目录下的路径
    private final static String DATABASE_NAME = "app_database.db";//此为之前准备好的database文件的路径

    public static void packDatabase(Context context) {
        File outFile = new File(DATABASE_PATH_PREFIX + DATABASE_NAME);
        if (!outFile.exists()) {
            // File.mkdir creates only the last path segment, so the parent directories must
            // already exist.
            if (!new File(DATABASE_PATH_PREFIX).exists()) {
                //创建路径
                new File(DATABASE_PATH_PREFIX).mkdir();
            }
            try {
                InputStream is = context.getAssets().open(DATABASE_NAME);
                OutputStream fos = new FileOutputStream(DATABASE_PATH_PREFIX + DATABASE_NAME);
                byte[] buffer = new byte[1024];
                int length = 0;
                // The loop ends on a read of 0 or less; errors are printed, and a partial
                // file is deleted.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                outFile.delete();
            }
        }
    }
}
