/*
 * Finds every generated ViewBinding class in the listed packages by listing their compiled class
 * directories. It inflates each class through its static inflate method and collects the cause of
 * each failure, so one run reports every broken layout. bindingClasses supplies the classes and
 * inflate picks the overload that fits the binding kind. The test then asserts that at least one
 * class was found and that the failure list is empty.
 */
package com.velrito.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every ViewBinding class in the build inflates its layout: each id it binds is there with a
 * class it can be cast to (a missing id or a wrong class makes bind() throw).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    /**
     * Both packages must resolve to class directories on the test classpath, or bindingClasses
     * stops at its assertNotNull.
     */
    private static final String[] PACKAGES = {
        "com.simple.calendar.databinding", "com.velrito.maroon.monkey.databinding"
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts inflate under the app theme, so the theme attributes they reference can resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            for (Class<?> type : bindingClasses(pkg)) {
                count++;
                try {
                    // Reflection wraps bind()'s exception in InvocationTargetException, and only
                    // those are collected. Any other exception, including an assertion failure
                    // from inflate, ends the test at once.
                    ViewBinding binding = inflate(type, inflater);
                    assertNotNull(type.getSimpleName(), binding.getRoot());
                } catch (InvocationTargetException e) {
                    failures.add(type.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // This check keeps an empty scan from passing silently, since an empty scan would also
        // leave failures empty.
        assertTrue("no binding classes found", count > 0);
        // Comparing against an empty list makes the assertion message print every collected
        // failure.
        assertEquals("bindings that do not inflate", new ArrayList<String>(), failures);
    }

    /** Merge bindings only have inflate(inflater, parent); the others inflate(inflater, parent, attach). */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater) throws Exception {
        try {
            // The three-argument overload is tried first. NoSuchMethodException from this lookup
            // is how a merge binding is recognised.
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // With a null parent and attach set to false, the root comes back unattached, so only
            // its presence is checked.
            return (ViewBinding) m.invoke(null, inflater, null, false);
        } catch (NoSuchMethodException mergeBinding) {
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            // A merge layout has no root of its own, so its children are inflated straight into
            // this parent.
            ViewGroup parent = new RelativeLayout(inflater.getContext());
            ViewBinding binding = (ViewBinding) m.invoke(null, inflater, parent);
            assertTrue(type.getSimpleName() + " attached nothing", parent.getChildCount() > 0);
            View root = binding.getRoot();
            // For a merge binding, getRoot must be the parent it was given.
            assertEquals(type.getSimpleName(), parent, root);
            return binding;
        }
    }

    private static List<Class<?>> bindingClasses(String pkg) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = BindingLayoutsTest.class.getClassLoader();
        // The package path resolves to a directory of compiled classes, and those classes are
        // listed by file name.
        URL dir = loader.getResource(pkg.replace('.', '/'));
        assertNotNull(pkg, dir);
        String[] names = new File(dir.toURI()).list();
        assertNotNull(pkg, names);
        for (String name : names) {
            // Names such as FooBinding$1.class don't end in Binding.class and are skipped. The
            // substring drops the six characters of ".class", so MainBinding.class becomes
            // MainBinding.
            if (name.endsWith("Binding.class")) {
                // With initialize set to false, the class loads without running its static
                // initialisers.
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, loader);
                // A class whose name ends in Binding but that does not implement ViewBinding is
                // left out.
                if (ViewBinding.class.isAssignableFrom(type)) found.add(type);
            }
        }
        return found;
    }
}
