package cn.carbs.android.gregorianlunarcalendar.library;

/**
 * 功能：默认构建配置类
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "cn.carbs.android.gregorianlunarcalendar.library";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = true;
}
