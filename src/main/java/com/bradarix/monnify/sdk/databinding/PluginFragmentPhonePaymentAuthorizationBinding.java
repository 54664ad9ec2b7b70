/*
 * Ties the phone payment authorization screen's layout to a continue button, a cradle-style
 * loading indicator and an error text view. inflate turns the layout resource into views and
 * delegates to bind. bind finds each required child under the root in a fixed order and throws a
 * NullPointerException naming the first missing one. The binding keeps final references to the
 * scroll-view root and those three children for the screen to use.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyNewtonCradleIndicator;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;

public final class PluginFragmentPhonePaymentAuthorizationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyRoundedOrangeGradientButton continueButton;

  @NonNull
  public final MonnifyNewtonCradleIndicator monnifyCradleIndicator;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  private PluginFragmentPhonePaymentAuthorizationBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyRoundedOrangeGradientButton continueButton,
      @NonNull MonnifyNewtonCradleIndicator monnifyCradleIndicator,
      @NonNull MonnifyErrorTextView monnifyErrorTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.monnifyCradleIndicator = monnifyCradleIndicator;
    this.monnifyErrorTextView = monnifyErrorTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentPhonePaymentAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentPhonePaymentAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means a requested attachment happens only through addView, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.plugin_fragment_phone_payment_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentPhonePaymentAuthorizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each step first stores the id, so after a break id names exactly the child that was not
      // found.
      id = R.id.continueButton;
      MonnifyRoundedOrangeGradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.monnifyCradleIndicator;
      // The found view is cast to the declared custom type on assignment; a view of another class
      // under this id throws ClassCastException.
      MonnifyNewtonCradleIndicator monnifyCradleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (monnifyCradleIndicator == null) {
        break missingId;
      }
      id = R.id.monnifyErrorTextView;
      MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyErrorTextView == null) {
        break missingId;
      }

      // Every child is known to be non-null at this point; only the root's cast to
      // NestedScrollView can still fail.
      return new PluginFragmentPhonePaymentAuthorizationBinding((NestedScrollView) rootView,
          continueButton, monnifyCradleIndicator, monnifyErrorTextView);
    }
    // The resource name, not the raw integer, goes into the message, e.g. the full name of
    // monnifyCradleIndicator when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
