/*
 * Binds the USSD bank selection layout, a NestedScrollView root that contains a bank dropdown and
 * an error text view. Both inflate overloads end in bind, which checks banksDropDownView and then
 * the error view, and throws at the first one missing.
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
import com.bradarix.monnify.sdk.customview.MonnifyDropDownView;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;

public final class PluginFragmentUssdPaymentSelectBankBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyDropDownView banksDropDownView;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  private PluginFragmentUssdPaymentSelectBankBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyDropDownView banksDropDownView,
      @NonNull MonnifyErrorTextView monnifyErrorTextView) {
    this.rootView = rootView;
    this.banksDropDownView = banksDropDownView;
    this.monnifyErrorTextView = monnifyErrorTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentUssdPaymentSelectBankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentUssdPaymentSelectBankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the inflated layout as the returned
    // view; addView then attaches it when the caller asks.
    View root = inflater.inflate(R.layout.plugin_fragment_ussd_payment_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentUssdPaymentSelectBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // There are only two lookups, so a layout lacking both views reports banksDropDownView, since
    // it comes first.
    missingId: {
      id = R.id.banksDropDownView;
      MonnifyDropDownView banksDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (banksDropDownView == null) {
        break missingId;
      }

      id = R.id.monnifyErrorTextView;
      MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyErrorTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new PluginFragmentUssdPaymentSelectBankBinding((NestedScrollView) rootView,
          banksDropDownView, monnifyErrorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
