/*
 * Gives typed access to the bank selection layout, which has just two required children: the bank
 * drop-down and the error text. inflate produces the root view detached, adds it to the parent
 * when asked, and then calls bind. bind finds both children by id or throws a NullPointerException
 * naming the one that is absent.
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

public final class PluginFragmentBankPaymentSelectBankBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyDropDownView banksDropDownView;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  /**
   * Only bind constructs instances, after both lookups have returned non-null views.
   */
  private PluginFragmentBankPaymentSelectBankBinding(@NonNull NestedScrollView rootView,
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
  public static PluginFragmentBankPaymentSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentBankPaymentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater, so the
    // view passed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.plugin_fragment_bank_payment_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentBankPaymentSelectBankBinding bind(@NonNull View rootView) {
    // If the drop-down is missing, id still holds its id when the break happens, and the error
    // text lookup is never attempted.
    int id;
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

      return new PluginFragmentBankPaymentSelectBankBinding((NestedScrollView) rootView,
          banksDropDownView, monnifyErrorTextView);
    }
    // getResourceName converts the int id back to its declared name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
