/*
 * Binds the payment-method list item layout resource, whose root is a ConstraintLayout holding an
 * icon image view and a title text view. inflate creates the root and passes it to bind, which
 * checks the icon first and the title second and only then calls the private constructor. The
 * first absent view ends the process with a NullPointerException that names it.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;

public final class PluginPaymentMethodListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentMethodIconImageView;

  @NonNull
  public final AppCompatTextView paymentMethodTitleTextView;

  private PluginPaymentMethodListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView paymentMethodIconImageView,
      @NonNull AppCompatTextView paymentMethodTitleTextView) {
    this.rootView = rootView;
    this.paymentMethodIconImageView = paymentMethodIconImageView;
    this.paymentMethodTitleTextView = paymentMethodTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginPaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params but returns the
    // item root, which bind needs. addView below is the only attach step, and it fails on a null
    // parent.
    View root = inflater.inflate(R.layout.plugin_payment_method_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginPaymentMethodListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.paymentMethodIconImageView;
      AppCompatImageView paymentMethodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIconImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitleTextView;
      AppCompatTextView paymentMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleTextView == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The cast throws ClassCastException if bind is
      // handed a root that is not a ConstraintLayout, for example a view from a different layout.
      return new PluginPaymentMethodListItemBinding((ConstraintLayout) rootView,
          paymentMethodIconImageView, paymentMethodTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
