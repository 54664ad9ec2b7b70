/*
 * Binds the USSD payment layout, whose LinearLayoutCompat root holds a payment method header and a
 * FrameLayout used as a container, and exposes both as final fields. Both inflate overloads feed
 * into bind, which checks the container id first and the header second before building the
 * binding.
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

public final class PluginFragmentUssdPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader;

  private PluginFragmentUssdPaymentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout childFragmentContainer,
      @NonNull MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.monnifyPaymentMethodHeader = monnifyPaymentMethodHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentUssdPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentUssdPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done separately, so the
    // returned root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.plugin_fragment_ussd_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentUssdPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If both ids are absent, only childFragmentContainer is named in the error, because it is
    // looked up first.
    missingId: {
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

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new PluginFragmentUssdPaymentBinding((LinearLayoutCompat) rootView,
          childFragmentContainer, monnifyPaymentMethodHeader);
    }
    // id still holds the value of the lookup that broke out, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
