/*
 * Checks the generated view-binding classes against their layouts under Robolectric. The first
 * test finds every binding class by listing the source files in the databinding folder, inflates
 * each one through its static inflate method, and compares each public field with the view that
 * carries the field's id. The second test removes a required view from an inflated layout and
 * checks that bind fails with a message naming that view's full resource name. Both tests share
 * one inflater whose context carries a Material Components theme.
 */
package com.bradarix.monnify.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bradarix.monnify.sdk.databinding.PluginFragmentCardDetailsBinding;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginBindingsTest {
    /**
     * Material widgets in the layouts only inflate under a Material Components theme, so the
     * application context is wrapped in one.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light));

    @Test
    public void everyBindingHoldsTheViewsOfItsLayout() throws Exception {
        // The path is relative, so the test must run with the module folder as its working
        // directory; if the folder is absent, list() returns null and the loop throws.
        for (String file : new File("src/main/java/com/bradarix/monnify/sdk/databinding").list()) {
            // Each file name without ".java" must be a class in the databinding package, or
            // Class.forName throws.
            Class<?> type = Class.forName("com.bradarix.monnify.sdk.databinding." + file.replace(".java", ""));
            // The method is static, so the receiver is null; each binding class must have an
            // inflate(LayoutInflater) overload.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            // Every public field is cast to View, so a binding class may expose only view fields.
            for (Field field : type.getFields()) {
                View view = (View) field.get(binding);
                String name = type.getSimpleName() + "." + field.getName();
                // Each field's name must equal its view id's resource entry name, so a field named
                // pinView must hold the view with id pinView.
                assertEquals(name, field.getName(), root.getResources().getResourceEntryName(view.getId()));
                // Fails if another view with the same id comes earlier in the tree, because
                // findViewById would then return that view instead.
                assertSame(name, view, root.findViewById(view.getId()));
            }
        }
    }

    @Test
    public void bindNamesTheMissingView() {
        // The layout is inflated whole first, so bind can then be run on a tree that lacks one
        // view.
        View root = PluginFragmentCardDetailsBinding.inflate(inflater).getRoot();
        View pinView = root.findViewById(R.id.pinView);
        ((ViewGroup) pinView.getParent()).removeView(pinView);

        NullPointerException e = assertThrows(NullPointerException.class,
                () -> PluginFragmentCardDetailsBinding.bind(root));
        // The message gives the missing id as a full package:id/name resource name.
        assertEquals("Missing required view with ID: com.dalverel.iswmobilesdk:id/pinView", e.getMessage());
    }
}
