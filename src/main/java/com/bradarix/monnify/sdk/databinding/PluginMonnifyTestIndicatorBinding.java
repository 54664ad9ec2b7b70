/*
 * Wraps the test-indicator layout, whose root is a LinearLayoutCompat with no views bound by ID,
 * in a typed holder. inflate builds the view and optionally adds it to the parent, then bind
 * checks the root for null and casts it.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyTestIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PluginMonnifyTestIndicatorBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyTestIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyTestIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the new view as the result; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.plugin_monnify_test_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyTestIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new PluginMonnifyTestIndicatorBinding((LinearLayoutCompat) rootView);
  }
}
