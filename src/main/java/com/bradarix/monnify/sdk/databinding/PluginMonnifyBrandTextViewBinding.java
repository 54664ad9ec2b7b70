/*
 * Wraps the brand text view layout, whose LinearLayoutCompat root has no ids to look up, so the
 * binding holds only the root. Both inflate overloads and bind end in the private constructor.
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

public final class PluginMonnifyBrandTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PluginMonnifyBrandTextViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyBrandTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyBrandTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_monnify_brand_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyBrandTextViewBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only checks are this explicit null test, for
    // callers that ignore the @NonNull annotation, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayoutCompat.
    return new PluginMonnifyBrandTextViewBinding((LinearLayoutCompat) rootView);
  }
}
