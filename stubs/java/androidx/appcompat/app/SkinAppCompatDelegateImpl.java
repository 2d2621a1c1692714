// Stand-in for Android-skin-support's appcompat delegate (skin.support, not served on Maven Central): notes the views inflated with drawable src/background and re-applies those drawables from the skin when one is loaded or restored.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/**
 * The delegate builds views through appcompat alone and afterwards re-applies only src, srcCompat
 * and background drawables or mipmaps. Skin-support's own delegate instead inflates its SkinCompat
 * widget subclasses, which also take text colours, colour backgrounds and other skinnable
 * attributes from the loaded skin.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl implements SkinCompatManager.SkinObserver {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String AUTO = "http://schemas.android.com/apk/res-auto";
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};
    private static final Map<Activity, WeakReference<SkinAppCompatDelegateImpl>> DELEGATES = new WeakHashMap<>();

    private final List<SkinnedView> views = new ArrayList<>();

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    /** The one delegate of this activity (activities ask for it on every getDelegate()). */
    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            WeakReference<SkinAppCompatDelegateImpl> ref = DELEGATES.get(activity);
            SkinAppCompatDelegateImpl delegate = ref == null ? null : ref.get();
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                DELEGATES.put(activity, new WeakReference<>(delegate));
            }
            return delegate;
        }
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        int src = drawableRes(context, attrs, ANDROID, "src");
        if (src == 0) {
            src = drawableRes(context, attrs, AUTO, "srcCompat");
        }
        int background = drawableRes(context, attrs, ANDROID, "background");
        // fragment tags are the activity's own to build
        if ((src == 0 && background == 0) || "fragment".equals(name)
                || "androidx.fragment.app.FragmentContainerView".equals(name)) {
            return view;
        }
        if (view == null) {
            view = create(name, context, attrs);
        }
        if (view != null) {
            SkinnedView skinned = new SkinnedView(view, src, background);
            views.add(skinned);
            SkinCompatManager manager = SkinCompatManager.getInstance();
            if (manager != null) {
                manager.addObserver(this);
                if (manager.isSkinLoaded()) {
                    skinned.apply();
                }
            }
        }
        return view;
    }

    @Override
    public void updateSkin() {
        for (Iterator<SkinnedView> it = views.iterator(); it.hasNext(); ) {
            if (!it.next().apply()) {
                it.remove();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null) {
            manager.deleteObserver(this);
        }
        views.clear();
    }

    private static int drawableRes(Context context, AttributeSet attrs, String namespace, String attribute) {
        int id = attrs.getAttributeResourceValue(namespace, attribute, 0);
        if (id == 0) {
            return 0;
        }
        try {
            String type = context.getResources().getResourceTypeName(id);
            return "drawable".equals(type) || "mipmap".equals(type) ? id : 0;
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** Builds a view appcompat leaves to the inflater, the way the inflater would. */
    private static View create(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            if (name.indexOf('.') >= 0) {
                return inflater.createView(context, name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(context, name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                    // try the next package
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            return null;
        }
        return null;
    }

    private static class SkinnedView {
        private final WeakReference<View> view;
        private final int src;
        private final int background;

        SkinnedView(View view, int src, int background) {
            this.view = new WeakReference<>(view);
            this.src = src;
            this.background = background;
        }

        /** Sets the drawables as the current skin gives them; false once the view is gone. */
        boolean apply() {
            View v = view.get();
            if (v == null) {
                return false;
            }
            if (src != 0 && v instanceof ImageView) {
                ((ImageView) v).setImageDrawable(SkinCompatResources.getDrawable(v.getContext(), src));
            }
            if (background != 0) {
                v.setBackground(SkinCompatResources.getDrawable(v.getContext(), background));
            }
            return true;
        }
    }
}
