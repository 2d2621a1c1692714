// Stand-in for Android-skin-support (skin.support, not served on Maven Central): loads, remembers and restores skins through registered loader strategies, and tells skinned screens to redraw.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.utils.SkinPreference;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;

    /** A way to load a skin by name and to give its drawables. */
    public interface SkinLoaderStrategy {
        /** Loads the skin; returns its name, or null when it could not be loaded. */
        String loadSkinInBackground(Context context, String skinName);

        /** The skin's drawable for an app resource, or null to keep the app's own. */
        Drawable getDrawable(Context context, String skinName, int resId);

        int getType();
    }

    /** Told after a skin was loaded or the default restored. */
    public interface SkinObserver {
        void updateSkin();
    }

    private static SkinCompatManager instance;

    private final Context appContext;
    private final SparseArray<SkinLoaderStrategy> strategies = new SparseArray<>();
    /**
     * Observers are held weakly here, so one with no other reference stops being told; the
     * library's observable keeps them in a plain list.
     */
    private final Set<SkinObserver> observers = Collections.newSetFromMap(new WeakHashMap<>());
    private SkinLoaderStrategy current;
    private String currentName = "";

    private SkinCompatManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized SkinCompatManager init(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance here, dropping its strategies and
        // observers; the library keeps the first instance it made.
        if (instance == null || instance.appContext != app) {
            instance = new SkinCompatManager(app);
        }
        SkinPreference.init(app);
        return instance;
    }

    /** Set up for an app whose activities use SkinAppCompatDelegateImpl themselves. */
    public static SkinCompatManager withoutActivity(Application application) {
        // Only calls init here; the library's withoutActivity also registers activity lifecycle
        // callbacks that skin each activity.
        return init(application);
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    /** Loads the skin remembered from the last run, if any. */
    public void loadSkin() {
        String name = SkinPreference.getInstance().getSkinName();
        int strategy = SkinPreference.getInstance().getSkinStrategy();
        if (!TextUtils.isEmpty(name) && strategy != SKIN_LOADER_STRATEGY_NONE) {
            loadSkin(name, strategy);
        }
    }

    /**
     * Loads a skin with the strategy of that type, remembers it and redraws skinned screens.
     * Runs on the calling thread; a skin that fails to load leaves the current one in place.
     */
    public void loadSkin(String skinName, int strategy) {
        SkinLoaderStrategy loader = strategies.get(strategy);
        if (loader == null) {
            return;
        }
        String loaded = loader.loadSkinInBackground(appContext, skinName);
        if (loaded == null) {
            return;
        }
        current = loader;
        currentName = loaded;
        SkinPreference.getInstance().setSkinName(loaded).setSkinStrategy(strategy).commitEditor();
        notifyUpdateSkin();
    }

    public void restoreDefaultTheme() {
        current = null;
        currentName = "";
        SkinPreference.getInstance().setSkinName("").setSkinStrategy(SKIN_LOADER_STRATEGY_NONE).commitEditor();
        notifyUpdateSkin();
    }

    /** The loaded skin's drawable for resId, or null when no skin is loaded or it keeps the app's. */
    public Drawable getSkinDrawable(Context context, int resId) {
        return current == null ? null : current.getDrawable(context, currentName, resId);
    }

    public boolean isSkinLoaded() {
        return current != null;
    }

    public void addObserver(SkinObserver observer) {
        observers.add(observer);
    }

    public void deleteObserver(SkinObserver observer) {
        observers.remove(observer);
    }

    private void notifyUpdateSkin() {
        for (SkinObserver o : new ArrayList<>(observers)) {
            o.updateSkin();
        }
    }
}
