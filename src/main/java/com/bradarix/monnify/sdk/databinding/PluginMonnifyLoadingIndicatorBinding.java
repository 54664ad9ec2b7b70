/*
 * Binds the loading layout, a LinearLayoutCompat root holding a circular progress indicator and a
 * title text. inflate builds the views and passes the root to bind. bind finds both children by ID
 * before constructing the holder, and throws with the resource name of the first one it cannot
 * find.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final AppCompatTextView progressTitleTextView;

  private PluginMonnifyLoadingIndicatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull AppCompatTextView progressTitleTextView) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.progressTitleTextView = progressTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root element's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the returned value. Attaching, if asked, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_monnify_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set to that view's ID. If the indicator is
    // missing, the title is never looked up.
    missingId: {
      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.progressTitleTextView;
      AppCompatTextView progressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayoutCompat.
      return new PluginMonnifyLoadingIndicatorBinding((LinearLayoutCompat) rootView,
          circularProgressIndicator, progressTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
