/*
 * Wraps the dropdown list item layout, which is a single AppCompatTextView with nothing inside to
 * look up, so getRoot returns the text view itself. Both inflate overloads pass through bind,
 * which checks for null and casts.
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

public final class PluginMonnifyDropdownListItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PluginMonnifyDropdownListItemViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyDropdownListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyDropdownListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the item, while the separate addView
    // keeps the returned root as the text view.
    View root = inflater.inflate(R.layout.plugin_monnify_dropdown_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyDropdownListItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new PluginMonnifyDropdownListItemViewBinding((AppCompatTextView) rootView);
  }
}
