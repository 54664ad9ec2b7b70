/*
 * Binds the USSD payment details layout: a NestedScrollView root with seven child views. They
 * cover a bank name, a short code with tap-to-copy text, an error line, a continue button and a
 * button for picking another bank. Construction runs from inflate to bind to the private
 * constructor. bind looks the views up in field order and stops at the first id it cannot find, so
 * a returned binding holds non-null references to all seven.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyLetterSpacingTextView;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;

public final class PluginFragmentUssdPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Shares its id name with a view in the transfer payment layout; lookups search only inside this
   * binding's root, so the two layouts do not clash.
   */
  @NonNull
  public final AppCompatTextView clickToCopyCodeTextView;

  @NonNull
  public final MonnifyRoundedOrangeGradientButton continueButton;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  @NonNull
  public final MonnifyLetterSpacingTextView monnifyUssdBankName;

  @NonNull
  public final AppCompatButton selectAnotherBankButton;

  @NonNull
  public final AppCompatTextView shortCodeTextView;

  @NonNull
  public final LinearLayoutCompat tapToCopyLayout;

  private PluginFragmentUssdPaymentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView clickToCopyCodeTextView,
      @NonNull MonnifyRoundedOrangeGradientButton continueButton,
      @NonNull MonnifyErrorTextView monnifyErrorTextView,
      @NonNull MonnifyLetterSpacingTextView monnifyUssdBankName,
      @NonNull AppCompatButton selectAnotherBankButton,
      @NonNull AppCompatTextView shortCodeTextView,
      @NonNull LinearLayoutCompat tapToCopyLayout) {
    this.rootView = rootView;
    this.clickToCopyCodeTextView = clickToCopyCodeTextView;
    this.continueButton = continueButton;
    this.monnifyErrorTextView = monnifyErrorTextView;
    this.monnifyUssdBankName = monnifyUssdBankName;
    this.selectAnotherBankButton = selectAnotherBankButton;
    this.shortCodeTextView = shortCodeTextView;
    this.tapToCopyLayout = tapToCopyLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentUssdPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentUssdPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by addView below, so the returned root is the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.plugin_fragment_ussd_payment_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentUssdPaymentDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // For example, in a layout that lacks both selectAnotherBankButton and tapToCopyLayout, the
    // thrown message names selectAnotherBankButton, which is checked fifth, ahead of
    // tapToCopyLayout, which is checked seventh.
    missingId: {
      id = R.id.clickToCopyCodeTextView;
      // The generic lookup returns whatever view has this id, so a view of another class fails
      // here with ClassCastException.
      AppCompatTextView clickToCopyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (clickToCopyCodeTextView == null) {
        break missingId;
      }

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

      id = R.id.monnifyUssdBankName;
      MonnifyLetterSpacingTextView monnifyUssdBankName = ViewBindings.findChildViewById(rootView, id);
      if (monnifyUssdBankName == null) {
        break missingId;
      }

      id = R.id.selectAnotherBankButton;
      AppCompatButton selectAnotherBankButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAnotherBankButton == null) {
        break missingId;
      }

      id = R.id.shortCodeTextView;
      AppCompatTextView shortCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortCodeTextView == null) {
        break missingId;
      }

      id = R.id.tapToCopyLayout;
      LinearLayoutCompat tapToCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapToCopyLayout == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; any other root type fails this cast.
      return new PluginFragmentUssdPaymentDetailsBinding((NestedScrollView) rootView,
          clickToCopyCodeTextView, continueButton, monnifyErrorTextView, monnifyUssdBankName,
          selectAnotherBankButton, shortCodeTextView, tapToCopyLayout);
    }
    // The resource name gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
