// Stand-in for Android-skin-support (skin.support, not served on Maven Central): remembers the skin in use and its loader strategy.
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPreference {
    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";
    private static SkinPreference instance;

    private final Context context;
    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    private SkinPreference(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SkinPreference(app);
        }
    }

    public static SkinPreference getInstance() {
        return instance;
    }

    /** The loaded skin's name; "" for the default skin. */
    public String getSkinName() {
        return pref.getString(KEY_SKIN_NAME, "");
    }

    public SkinPreference setSkinName(String skinName) {
        editor.putString(KEY_SKIN_NAME, skinName);
        return this;
    }

    public int getSkinStrategy() {
        return pref.getInt(KEY_SKIN_STRATEGY, -1);
    }

    public SkinPreference setSkinStrategy(int strategy) {
        editor.putInt(KEY_SKIN_STRATEGY, strategy);
        return this;
    }

    public void commitEditor() {
        editor.apply();
    }
}
