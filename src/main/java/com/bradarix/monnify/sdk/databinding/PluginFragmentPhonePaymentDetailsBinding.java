/*
 * Connects the phone payment details screen's layout to a continue button, a custom edit text and
 * an error text view. inflate creates the views and passes the root to bind. bind resolves the
 * three children in order and throws on the first it cannot find. The finished binding exposes
 * them as final fields, with the scroll view at the top returned by getRoot.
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
import com.bradarix.monnify.sdk.customview.MonnifyEditText;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;

public final class PluginFragmentPhonePaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyRoundedOrangeGradientButton continueButton;

  @NonNull
  public final MonnifyEditText monnifyEditText;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  private PluginFragmentPhonePaymentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyRoundedOrangeGradientButton continueButton,
      @NonNull MonnifyEditText monnifyEditText,
      @NonNull MonnifyErrorTextView monnifyErrorTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.monnifyEditText = monnifyEditText;
    this.monnifyErrorTextView = monnifyErrorTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentPhonePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentPhonePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; attaching is the addView
    // call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_fragment_phone_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentPhonePaymentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The button is checked first, so a layout missing every child reports continueButton.
      id = R.id.continueButton;
      MonnifyRoundedOrangeGradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.monnifyEditText;
      // A view with this id but another class throws ClassCastException at the assignment instead
      // of reaching the missing-view path.
      MonnifyEditText monnifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (monnifyEditText == null) {
        break missingId;
      }
      id = R.id.monnifyErrorTextView;
      MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyErrorTextView == null) {
        break missingId;
      }

      // Built only after all three lookups succeeded; the root must be a NestedScrollView or the
      // cast throws.
      return new PluginFragmentPhonePaymentDetailsBinding((NestedScrollView) rootView,
          continueButton, monnifyEditText, monnifyErrorTextView);
    }
    // Gives a readable name for the failed id, which is still set from the step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
