/*
 * Typed holder for the test variant of the dropdown selected-item layout, whose only view is its
 * text-view root. inflate builds the view, optionally adds it to a parent, then bind checks and
 * casts it.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyDropdownTestSelectedItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PluginMonnifyDropdownTestSelectedItemViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyDropdownTestSelectedItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached view: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyDropdownTestSelectedItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_monnify_dropdown_test_selected_item_view, parent, false);
    // Attaching through the inflater would return the parent instead of the inflated view, so bind
    // would get the wrong root. A null parent with this flag set throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyDropdownTestSelectedItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PluginMonnifyDropdownTestSelectedItemViewBinding((AppCompatTextView) rootView);
  }
}
