/*
 * Binds the change-payment-method screen's layout to typed references: a payment method header, a
 * list view of payment methods and a title text. inflate creates the view tree, optionally
 * attaches it to a given parent, then hands the root to bind. bind resolves each child by id in a
 * fixed order and throws on the first one it cannot find. The resulting object holds final
 * references, so one binding belongs to exactly one inflated tree.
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
import com.bradarix.monnify.sdk.customview.MonnifyPaymentMethodHeaderView;
import com.bradarix.monnify.sdk.customview.NonScrollListView;

public final class PluginFragmentChangePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader;

  @NonNull
  public final NonScrollListView paymentMethodListView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private PluginFragmentChangePaymentMethodBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader,
      @NonNull NonScrollListView paymentMethodListView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.monnifyPaymentMethodHeader = monnifyPaymentMethodHeader;
    this.paymentMethodListView = paymentMethodListView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params here. Attaching, when requested, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_fragment_change_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentChangePaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // A child whose view has the wrong class fails the typed assignment with ClassCastException
      // rather than taking the missing-view path.
      id = R.id.monnifyPaymentMethodHeader;
      MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (monnifyPaymentMethodHeader == null) {
        break missingId;
      }
      id = R.id.paymentMethodListView;
      NonScrollListView paymentMethodListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodListView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws.
      return new PluginFragmentChangePaymentMethodBinding((NestedScrollView) rootView,
          monnifyPaymentMethodHeader, paymentMethodListView, titleTextView);
    }
    // id holds whichever lookup failed last, for example R.id.paymentMethodListView if the header
    // was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
