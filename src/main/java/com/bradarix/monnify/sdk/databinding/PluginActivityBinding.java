/*
 * Binds the screen-level layout: a constraint root holding a frame container for fragments, a
 * nested scroll view for content, a merchant header, a loading indicator and a test indicator.
 * inflate builds the view tree and hands it to bind. bind looks up each of the five children by id
 * in a fixed order and stops at the first one absent. A binding is built only when all five are
 * found, so its public fields can be used without null checks.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyLoadingIndicatorView;
import com.bradarix.monnify.sdk.customview.MonnifyMerchantHeader;
import com.bradarix.monnify.sdk.customview.MonnifyTestIndicatorView;

public final class PluginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NestedScrollView monnifyContentHolder;

  @NonNull
  public final MonnifyMerchantHeader monnifyHeaderView;

  @NonNull
  public final MonnifyLoadingIndicatorView monnifyLoadingIndicatorView;

  @NonNull
  public final MonnifyTestIndicatorView monnifyTestIndicator;

  private PluginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull NestedScrollView monnifyContentHolder,
      @NonNull MonnifyMerchantHeader monnifyHeaderView,
      @NonNull MonnifyLoadingIndicatorView monnifyLoadingIndicatorView,
      @NonNull MonnifyTestIndicatorView monnifyTestIndicator) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.monnifyContentHolder = monnifyContentHolder;
    this.monnifyHeaderView = monnifyHeaderView;
    this.monnifyLoadingIndicatorView = monnifyLoadingIndicatorView;
    this.monnifyTestIndicator = monnifyTestIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, which is why the explicit
    // addView below is the one point where the root joins parent.
    View root = inflater.inflate(R.layout.plugin_activity, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so a caller
    // asking for attachment must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order of lookups decides which id the error names: if both fragmentContainer and
      // monnifyHeaderView are absent, the message reports fragmentContainer because it is checked
      // first.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.monnifyContentHolder;
      NestedScrollView monnifyContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (monnifyContentHolder == null) {
        break missingId;
      }

      id = R.id.monnifyHeaderView;
      MonnifyMerchantHeader monnifyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyHeaderView == null) {
        break missingId;
      }

      id = R.id.monnifyLoadingIndicatorView;
      MonnifyLoadingIndicatorView monnifyLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyLoadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.monnifyTestIndicator;
      MonnifyTestIndicatorView monnifyTestIndicator = ViewBindings.findChildViewById(rootView, id);
      if (monnifyTestIndicator == null) {
        break missingId;
      }

      return new PluginActivityBinding((ConstraintLayout) rootView, fragmentContainer,
          monnifyContentHolder, monnifyHeaderView, monnifyLoadingIndicatorView,
          monnifyTestIndicator);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
