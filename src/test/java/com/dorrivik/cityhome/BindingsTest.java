/*
 * Loads each compiled class in the databinding package directory whose file name ends in
 * Binding.class, inflates it through its static inflate method under the app theme, and asserts
 * that its root and every public instance field are non-null. Failures are collected per class, so
 * one run lists every broken layout, and the final count check keeps an empty or wrong directory
 * from passing with nothing tested.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every class in databinding/ inflates its layout and binds every view. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBindsEveryView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = "com.dorrivik.cityhome.databinding";
        // Turning the resource URL into a File only works while the classes sit as plain files on
        // the test classpath.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
            try {
                ViewBinding binding;
                try {
                    // Bindings without a one-argument inflate throw NoSuchMethodException, and are
                    // then inflated through the two-argument form with a fresh FrameLayout as
                    // parent.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                assertNotNull(binding.getRoot());
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) assertNotNull(field.getName(), field.get(binding));
                }
                count++;
            } catch (Throwable e) {
                // Reflective invoke wraps errors thrown inside inflate, so the cause is reported
                // when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("bindings found: " + count, count > 100);
    }
}
