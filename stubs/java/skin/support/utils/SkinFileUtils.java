// Stand-in for Android-skin-support (skin.support, not served on Maven Central): the folder skins are kept in, <cache dir>/skins.
package skin.support.utils;

import android.content.Context;

import java.io.File;

public class SkinFileUtils {
    public static String getSkinDir(Context context) {
        // Always the internal cache here; the library uses the external cache dir when storage is
        // mounted.
        File dir = new File(context.getCacheDir(), "skins");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
