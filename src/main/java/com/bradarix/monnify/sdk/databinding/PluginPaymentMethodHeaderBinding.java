/*
 * Binds the payment-method header layout resource: two text views and an icon image view found
 * under a LinearLayoutCompat root. inflate produces the root and passes it to bind, which looks up
 * the three child ids in order. The binding is constructed only after all three are found. The
 * root itself fills both rootView and paymentMethodHeaderLayout, so those two fields are the same
 * object and getRoot returns it.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;

public final class PluginPaymentMethodHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView paymentMethodHeaderChangeMethodTextView;

  @NonNull
  public final AppCompatImageView paymentMethodHeaderIconImageView;

  /**
   * This is the same object as rootView, set in bind by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat paymentMethodHeaderLayout;

  @NonNull
  public final AppCompatTextView paymentMethodHeaderTitleTextView;

  private PluginPaymentMethodHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView paymentMethodHeaderChangeMethodTextView,
      @NonNull AppCompatImageView paymentMethodHeaderIconImageView,
      @NonNull LinearLayoutCompat paymentMethodHeaderLayout,
      @NonNull AppCompatTextView paymentMethodHeaderTitleTextView) {
    this.rootView = rootView;
    this.paymentMethodHeaderChangeMethodTextView = paymentMethodHeaderChangeMethodTextView;
    this.paymentMethodHeaderIconImageView = paymentMethodHeaderIconImageView;
    this.paymentMethodHeaderLayout = paymentMethodHeaderLayout;
    this.paymentMethodHeaderTitleTextView = paymentMethodHeaderTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginPaymentMethodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginPaymentMethodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the header root instead of the parent. Attaching, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_payment_method_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginPaymentMethodHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, the block is left with id set to that lookup's id, and the code
    // after the block builds the exception message from it.
    missingId: {
      id = R.id.paymentMethodHeaderChangeMethodTextView;
      AppCompatTextView paymentMethodHeaderChangeMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeaderChangeMethodTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodHeaderIconImageView;
      AppCompatImageView paymentMethodHeaderIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeaderIconImageView == null) {
        break missingId;
      }

      // The root view serves as paymentMethodHeaderLayout, so it is taken by casting rootView
      // instead of being searched for. This step cannot take the missing-id path, and id is not
      // updated for it. A root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat paymentMethodHeaderLayout = (LinearLayoutCompat) rootView;

      id = R.id.paymentMethodHeaderTitleTextView;
      AppCompatTextView paymentMethodHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeaderTitleTextView == null) {
        break missingId;
      }

      return new PluginPaymentMethodHeaderBinding((LinearLayoutCompat) rootView,
          paymentMethodHeaderChangeMethodTextView, paymentMethodHeaderIconImageView,
          paymentMethodHeaderLayout, paymentMethodHeaderTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
