/*
 * Binds the four required views of the bank payment OTP layout to final fields on one object: the
 * continue button, error text, description text and OTP entry field. inflate creates the layout
 * detached, optionally adds it to the given parent, and passes the root to bind. bind can also be
 * called on a view tree that was already inflated. It resolves the children by id in a fixed order
 * and throws a NullPointerException naming the first id that has no matching view.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyEditText;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;

public final class PluginFragmentBankPaymentOtpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyRoundedOrangeGradientButton continueButton;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  @NonNull
  public final AppCompatTextView otpDescriptionTextView;

  @NonNull
  public final MonnifyEditText otpEditText;

  /**
   * Private. bind is the only caller, and it passes views it has already checked for null.
   */
  private PluginFragmentBankPaymentOtpBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyRoundedOrangeGradientButton continueButton,
      @NonNull MonnifyErrorTextView monnifyErrorTextView,
      @NonNull AppCompatTextView otpDescriptionTextView, @NonNull MonnifyEditText otpEditText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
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
  public static PluginFragmentBankPaymentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentBankPaymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root, so bind
    // receives it. Attaching is done separately, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.plugin_fragment_bank_payment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentBankPaymentOtpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up when the labeled block is left by break, so the code after the
    // block can report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.continueButton;
      MonnifyRoundedOrangeGradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      // The cast fails with a ClassCastException if the layout root is not a NestedScrollView.
      return new PluginFragmentBankPaymentOtpBinding((NestedScrollView) rootView, continueButton,
          monnifyErrorTextView, otpDescriptionTextView, otpEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
