/*
 * Binds the transaction status screen's layout to its views: a status button, a
 * returning-to-merchant text, a status icon, a status message text and a status text. inflate
 * builds the view tree from the layout resource and optionally attaches it to a parent before
 * calling bind. bind resolves all five children in a fixed order, leaving the labeled block on the
 * first null and throwing a NullPointerException that names it. Only a full set of views yields an
 * instance, so every public field is non-null for its whole life.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyTransactionStatusButton;

public final class PluginFragmentTransactionStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyTransactionStatusButton monnifyTransactionStatusButton;

  @NonNull
  public final AppCompatTextView returningToMerchantTextView;

  @NonNull
  public final AppCompatImageView transactionStatusIcon;

  @NonNull
  public final AppCompatTextView transactionStatusMessageTextView;

  @NonNull
  public final AppCompatTextView transactionStatusTextView;

  /**
   * Private so that the null checks in bind are the only way to create an instance.
   */
  private PluginFragmentTransactionStatusFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyTransactionStatusButton monnifyTransactionStatusButton,
      @NonNull AppCompatTextView returningToMerchantTextView,
      @NonNull AppCompatImageView transactionStatusIcon,
      @NonNull AppCompatTextView transactionStatusMessageTextView,
      @NonNull AppCompatTextView transactionStatusTextView) {
    this.rootView = rootView;
    this.monnifyTransactionStatusButton = monnifyTransactionStatusButton;
    this.returningToMerchantTextView = returningToMerchantTextView;
    this.transactionStatusIcon = transactionStatusIcon;
    this.transactionStatusMessageTextView = transactionStatusMessageTextView;
    this.transactionStatusTextView = transactionStatusTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentTransactionStatusFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentTransactionStatusFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added by addView, which
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.plugin_fragment_transaction_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentTransactionStatusFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The five lookups run in declaration order. If only transactionStatusIcon and
      // transactionStatusTextView are absent, the block is left at the icon step, so the message
      // names transactionStatusIcon.
      id = R.id.monnifyTransactionStatusButton;
      MonnifyTransactionStatusButton monnifyTransactionStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (monnifyTransactionStatusButton == null) {
        break missingId;
      }
      id = R.id.returningToMerchantTextView;
      AppCompatTextView returningToMerchantTextView = ViewBindings.findChildViewById(rootView, id);
      if (returningToMerchantTextView == null) {
        break missingId;
      }
      id = R.id.transactionStatusIcon;
      AppCompatImageView transactionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusIcon == null) {
        break missingId;
      }
      // The two status text views use different ids, so a layout that has only one of them still
      // fails at the other's lookup.
      id = R.id.transactionStatusMessageTextView;
      AppCompatTextView transactionStatusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusMessageTextView == null) {
        break missingId;
      }
      id = R.id.transactionStatusTextView;
      AppCompatTextView transactionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusTextView == null) {
        break missingId;
      }

      // All five children are non-null here; the cast throws ClassCastException if the root is not
      // a NestedScrollView.
      return new PluginFragmentTransactionStatusFragmentBinding((NestedScrollView) rootView,
          monnifyTransactionStatusButton, returningToMerchantTextView, transactionStatusIcon,
          transactionStatusMessageTextView, transactionStatusTextView);
    }
    // Turns the int id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
