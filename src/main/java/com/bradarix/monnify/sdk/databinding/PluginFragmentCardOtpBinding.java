/*
 * Binds the card OTP layout: a scrollable screen with OTP entry, description text, error text, and
 * continue and go-back buttons. inflate builds the tree detached, adds it to the parent when
 * attachToParent is true, and then calls bind; bind can also wrap a tree inflated elsewhere. bind
 * checks the five children in field order and throws a NullPointerException naming the first
 * missing id, so a returned binding always has every field non-null. Compared with the bank OTP
 * binding, it adds only the go-back button.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyEditText;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;

public final class PluginFragmentCardOtpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyRoundedOrangeGradientButton continueButton;

  @NonNull
  public final AppCompatButton goBackButton;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  @NonNull
  public final AppCompatTextView otpDescriptionTextView;

  @NonNull
  public final MonnifyEditText otpEditText;

  /**
   * Private. The only caller is bind, after all five lookups have succeeded.
   */
  private PluginFragmentCardOtpBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyRoundedOrangeGradientButton continueButton,
      @NonNull AppCompatButton goBackButton, @NonNull MonnifyErrorTextView monnifyErrorTextView,
      @NonNull AppCompatTextView otpDescriptionTextView, @NonNull MonnifyEditText otpEditText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.goBackButton = goBackButton;
    this.monnifyErrorTextView = monnifyErrorTextView;
    this.otpDescriptionTextView = otpDescriptionTextView;
    this.otpEditText = otpEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentCardOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentCardOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.plugin_fragment_card_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentCardOtpBinding bind(@NonNull View rootView) {
    // Keeps the most recently looked-up id across the labeled block, so the code after it can
    // report which view was absent.
    int id;
    missingId: {
      id = R.id.continueButton;
      MonnifyRoundedOrangeGradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      AppCompatButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.monnifyErrorTextView;
      MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyErrorTextView == null) {
        break missingId;
      }

      id = R.id.otpDescriptionTextView;
      AppCompatTextView otpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      MonnifyEditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root and fails with a ClassCastException otherwise.
      return new PluginFragmentCardOtpBinding((NestedScrollView) rootView, continueButton,
          goBackButton, monnifyErrorTextView, otpDescriptionTextView, otpEditText);
    }
    // Maps the numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
