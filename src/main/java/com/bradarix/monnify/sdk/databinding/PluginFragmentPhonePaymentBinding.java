/*
 * Binds the phone payment container layout, whose root is a linear layout holding a payment method
 * header and a frame used as a child fragment container. inflate builds the tree and calls bind.
 * bind checks the two children in order and fails fast on a missing one. The root is stored twice,
 * once privately for getRoot and once as the public rootView field.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyPaymentMethodHeaderView;

public final class PluginFragmentPhonePaymentBinding implements ViewBinding {
  /**
   * Backs getRoot; always the same object as rootView.
   */
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader;

  /**
   * Public handle on the root layout, set from the same cast as rootLayout, so both fields point
   * to one view.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  private PluginFragmentPhonePaymentBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull FrameLayout childFragmentContainer,
      @NonNull MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader,
      @NonNull LinearLayoutCompat rootView) {
    this.rootLayout = rootLayout;
    this.childFragmentContainer = childFragmentContainer;
    this.monnifyPaymentMethodHeader = monnifyPaymentMethodHeader;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PluginFragmentPhonePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentPhonePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.plugin_fragment_phone_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentPhonePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Only two children are looked up; the root itself needs no lookup because it is the view
      // that was passed in.
      id = R.id.childFragmentContainer;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }
      id = R.id.monnifyPaymentMethodHeader;
      MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (monnifyPaymentMethodHeader == null) {
        break missingId;
      }

      // Cast once and passed for both root fields; this throws ClassCastException if the layout's
      // root is not a LinearLayoutCompat.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new PluginFragmentPhonePaymentBinding(rootLayout,
          childFragmentContainer, monnifyPaymentMethodHeader, rootLayout);
    }
    // If childFragmentContainer is absent the message names it even when the header is missing
    // too, since the container is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
