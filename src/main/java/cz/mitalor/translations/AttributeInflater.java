package cz.mitalor.translations;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates views for TranslatingViewFactory. Its factory replaces AppCompat's, so AppCompat widget
 * substitution is asked of the activity's delegate first; every other view is built here from its
 * class name. Returns null only for fragment tags and views it cannot build, which the framework
 * then creates itself (untranslated).
 */
public class AttributeInflater {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private static final Map<String, Constructor<? extends View>> CONSTRUCTORS =
            new HashMap<String, Constructor<? extends View>>();

    private final Context context;

    public AttributeInflater(Context context) {
        this.context = context;
    }

    /**
     * @param inheritContext build the view in the parent's context
     * @param readAndroidTheme apply the tag's android:theme (done by the framework itself from API 21)
     */
    public View createView(View parent, String name, Context ctx, AttributeSet attrs, boolean inheritContext,
                    boolean readAndroidTheme) {
        if (name.equals("fragment")) {
            return null;
        }
        if (inheritContext && parent != null) {
            ctx = parent.getContext();
        }
        if (readAndroidTheme) {
            int theme = attrs.getAttributeResourceValue(ANDROID_NS, "theme", 0);
            if (theme != 0) {
                ctx = new ContextThemeWrapper(ctx, theme);
            }
        }
        View view = null;
        if (context instanceof AppCompatActivity) {
            view = ((AppCompatActivity) context).getDelegate().createView(parent, name, ctx, attrs);
        }
        if (view == null) {
            if (name.indexOf('.') != -1) {
                view = createViewByClass(ctx, name, attrs);
            } else {
                for (int i = 0; i < PREFIXES.length && view == null; i++) {
                    view = createViewByClass(ctx, PREFIXES[i] + name, attrs);
                }
            }
        }
        return view;
    }

    /**
     * Calls the (Context, AttributeSet) constructor; null when the class or constructor is missing
     * or fails, so the framework reports the real error.
     */
    private static View createViewByClass(Context ctx, String className, AttributeSet attrs) {
        try {
            Constructor<? extends View> constructor = CONSTRUCTORS.get(className);
            if (constructor == null) {
                constructor = Class.forName(className, false, ctx.getClassLoader()).asSubclass(View.class)
                        .getConstructor(Context.class, AttributeSet.class);
                constructor.setAccessible(true);
                CONSTRUCTORS.put(className, constructor);
            }
            return constructor.newInstance(ctx, attrs);
        } catch (Exception e) {
            return null;
        }
    }
}
