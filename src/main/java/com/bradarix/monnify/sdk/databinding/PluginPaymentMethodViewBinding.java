/*
 * Binds the payment-method view layout resource: a ConstraintLayout root with an icon image view,
 * a subtitle text view and a title text view. The inflate overloads feed their root to bind, which
 * resolves the three ids in the order icon, subtitle, title. It calls the private constructor only
 * when every one of them is present.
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

public final class PluginPaymentMethodViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView paymentMethodsSubtitle;

  @NonNull
  public final AppCompatTextView paymentMethodsTitle;

  private PluginPaymentMethodViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView paymentMethodsSubtitle,
      @NonNull AppCompatTextView paymentMethodsTitle) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.paymentMethodsSubtitle = paymentMethodsSubtitle;
    this.paymentMethodsTitle = paymentMethodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginPaymentMethodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginPaymentMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root, not the parent. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.plugin_payment_method_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginPaymentMethodViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the failed lookup. For example,
    // if the icon is present but paymentMethodsSubtitle is missing, the title is never searched
    // and the exception names paymentMethodsSubtitle.
    missingId: {
      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodsSubtitle;
      AppCompatTextView paymentMethodsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodsTitle;
      AppCompatTextView paymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PluginPaymentMethodViewBinding((ConstraintLayout) rootView, iconImageView,
          paymentMethodsSubtitle, paymentMethodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
