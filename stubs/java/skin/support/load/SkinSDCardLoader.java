// Stand-in for Android-skin-support (skin.support, not served on Maven Central): loads a skin zip from storage by unpacking its images into the skin folder.
package skin.support.load;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinFileUtils;

public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {

    /** Where the skin file of this name is. */
    protected abstract String getSkinPath(Context context, String skinName);

    /**
     * Unpacks the skin's files (by file name, folders dropped) into the skin folder, after
     * deleting the images an earlier skin left there. Returns the skin name, or null when the
     * file is missing or not a zip.
     */
    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        File skin = new File(getSkinPath(context, skinName));
        if (!skin.isFile()) {
            return null;
        }
        File dir = new File(SkinFileUtils.getSkinDir(context));
        // The library's loader reads the skin file as an APK and loads its resources; this stub
        // only unzips image files into the skin folder.
        try (ZipFile zip = new ZipFile(skin)) {
            File[] old = dir.listFiles((d, name) -> name.matches("(?i).+\\.(png|jpe?g|webp|gif)"));
            if (old != null) {
                for (File f : old) f.delete();
            }
            byte[] buffer = new byte[8192];
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = new File(entry.getName()).getName();
                if (entry.isDirectory() || name.isEmpty() || name.startsWith(".")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return skinName;
    }

    /** No drawable of its own: the app's resource is used. */
    @Override
    public Drawable getDrawable(Context context, String skinName, int resId) {
        return null;
    }
}
