/*
 * Binds the rounded button layout: a RelativeLayout root with a primary button and a
 * MonnifyProcessingIndicatorView. Both inflate overloads produce the view tree and pass its root
 * to bind. bind resolves the button, then the indicator, and throws with the missing view's
 * resource name if either is absent.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyProcessingIndicatorView;

public final class PluginMonnifyRoundedOrangeGradientButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final MonnifyProcessingIndicatorView progressIndicator;

  private PluginMonnifyRoundedOrangeGradientButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton primaryButton,
      @NonNull MonnifyProcessingIndicatorView progressIndicator) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyRoundedOrangeGradientButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyRoundedOrangeGradientButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view as the result. A true attachToParent is handled below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_monnify_rounded_orange_gradient_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyRoundedOrangeGradientButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // The block only exits normally through the return; any break leads to the throw with id set
    // to the view that was not found.
    missingId: {
      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      MonnifyProcessingIndicatorView progressIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PluginMonnifyRoundedOrangeGradientButtonBinding((RelativeLayout) rootView,
          primaryButton, progressIndicator);
    }
    // Example: a missing progressIndicator leaves id at R.id.progressIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
