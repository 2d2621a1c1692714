// Stand-in for Android-skin-support (skin.support, not served on Maven Central): an app drawable as the loaded skin gives it, selectors rebuilt from the skin's images.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    /**
     * Beyond the strategy's own drawable, the library looks the resource up by entry name in the
     * loaded skin's resources; this stub has no skin resources and instead rebuilds selectors from
     * the strategy's drawables.
     */
    public static Drawable getDrawable(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null && manager.isSkinLoaded()) {
            Drawable skinned = manager.getSkinDrawable(context, resId);
            if (skinned == null) {
                skinned = skinnedSelector(manager, context, resId);
            }
            if (skinned != null) {
                return skinned;
            }
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * For a <selector> resource whose items name drawables the skin replaces: the same selector
     * over the skin's drawables. Null for anything else.
     */
    private static Drawable skinnedSelector(SkinCompatManager manager, Context context, int resId) {
        Resources res = context.getResources();
        TypedValue value = new TypedValue();
        try {
            res.getValue(resId, value, true);
            if (value.string == null || !value.string.toString().endsWith(".xml")) {
                return null;
            }
            try (XmlResourceParser parser = res.getXml(resId)) {
                int type;
                while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                }
                if (type != XmlPullParser.START_TAG || !"selector".equals(parser.getName())) {
                    return null;
                }
                StateListDrawable selector = new StateListDrawable();
                boolean skinned = false;
                while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                    if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                        continue;
                    }
                    int child = 0;
                    int[] states = new int[parser.getAttributeCount()];
                    int n = 0;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        int attr = parser.getAttributeNameResource(i);
                        if (attr == android.R.attr.drawable) {
                            child = parser.getAttributeResourceValue(i, 0);
                        } else if (attr != 0) {
                            states[n++] = parser.getAttributeBooleanValue(i, false) ? attr : -attr;
                        }
                    }
                    if (child == 0) {
                        return null;
                    }
                    Drawable d = manager.getSkinDrawable(context, child);
                    skinned |= d != null;
                    selector.addState(Arrays.copyOf(states, n), d != null ? d : AppCompatResources.getDrawable(context, child));
                }
                return skinned ? selector : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
