/*
 * Turns the transfer payment layout into one object that holds typed references to its
 * NestedScrollView root and seventeen child views. Among them are the account number and bank name
 * text, a bank dropdown, USSD code details and a countdown progress bar. Callers either inflate
 * the layout with one of the inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which looks up every id in a fixed order and hands the results to the private
 * constructor. Every reference is final, so a binding always reflects the views found at bind
 * time.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyDropDownView;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyLetterSpacingTextView;
import com.bradarix.monnify.sdk.customview.MonnifyPaymentMethodHeaderView;
import com.bradarix.monnify.sdk.customview.MonnifyProgressBar;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;
import com.bradarix.monnify.sdk.customview.MonnifyWarningTextView;

public final class PluginFragmentTransferPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is NestedScrollView because bind casts
   * the given root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field here, this is set once in the constructor and is never null,
   * because bind throws before construction when any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView accountNumberCopiedTextView;

  @NonNull
  public final AppCompatImageView accountNumberCopyIcon;

  @NonNull
  public final MonnifyLetterSpacingTextView accountNumberTextView;

  @NonNull
  public final MonnifyLetterSpacingTextView bankNameTextView;

  @NonNull
  public final LinearLayoutCompat bankUSSDCodeDetailsLayout;

  @NonNull
  public final MonnifyDropDownView banksDropDownView;

  @NonNull
  public final AppCompatTextView clickToCopyCodeTextView;

  @NonNull
  public final MonnifyRoundedOrangeGradientButton continueButton;

  @NonNull
  public final LinearLayoutCompat dialCodeGroupLayout;

  @NonNull
  public final AppCompatButton getBankUSSDCode;

  @NonNull
  public final AppCompatTextView merchantNameTextView;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  @NonNull
  public final MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader;

  @NonNull
  public final MonnifyWarningTextView monnifyWarningTextView;

  @NonNull
  public final AppCompatTextView shortCodeTextView;

  @NonNull
  public final LinearLayoutCompat tapToCopyLayout;

  /**
   * This is the last id that bind checks, so it is reported as missing only when all sixteen
   * earlier lookups have succeeded.
   */
  @NonNull
  public final MonnifyProgressBar transactionCountdownProgressBar;

  /**
   * Only bind calls this constructor, once every argument is known to be non-null; it stores the
   * references without further checks.
   */
  private PluginFragmentTransferPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView accountNumberCopiedTextView,
      @NonNull AppCompatImageView accountNumberCopyIcon,
      @NonNull MonnifyLetterSpacingTextView accountNumberTextView,
      @NonNull MonnifyLetterSpacingTextView bankNameTextView,
      @NonNull LinearLayoutCompat bankUSSDCodeDetailsLayout,
      @NonNull MonnifyDropDownView banksDropDownView,
      @NonNull AppCompatTextView clickToCopyCodeTextView,
      @NonNull MonnifyRoundedOrangeGradientButton continueButton,
      @NonNull LinearLayoutCompat dialCodeGroupLayout, @NonNull AppCompatButton getBankUSSDCode,
      @NonNull AppCompatTextView merchantNameTextView,
      @NonNull MonnifyErrorTextView monnifyErrorTextView,
      @NonNull MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader,
      @NonNull MonnifyWarningTextView monnifyWarningTextView,
      @NonNull AppCompatTextView shortCodeTextView,
      @NonNull LinearLayoutCompat tapToCopyLayout,
      @NonNull MonnifyProgressBar transactionCountdownProgressBar) {
    this.rootView = rootView;
    this.accountNumberCopiedTextView = accountNumberCopiedTextView;
    this.accountNumberCopyIcon = accountNumberCopyIcon;
    this.accountNumberTextView = accountNumberTextView;
    this.bankNameTextView = bankNameTextView;
    this.bankUSSDCodeDetailsLayout = bankUSSDCodeDetailsLayout;
    this.banksDropDownView = banksDropDownView;
    this.clickToCopyCodeTextView = clickToCopyCodeTextView;
    this.continueButton = continueButton;
    this.dialCodeGroupLayout = dialCodeGroupLayout;
    this.getBankUSSDCode = getBankUSSDCode;
    this.merchantNameTextView = merchantNameTextView;
    this.monnifyErrorTextView = monnifyErrorTextView;
    this.monnifyPaymentMethodHeader = monnifyPaymentMethodHeader;
    this.monnifyWarningTextView = monnifyWarningTextView;
    this.shortCodeTextView = shortCodeTextView;
    this.tapToCopyLayout = tapToCopyLayout;
    this.transactionCountdownProgressBar = transactionCountdownProgressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view given to bind, typed as NestedScrollView so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params in the root's XML are dropped and the view is
   * left unattached for the caller to place.
   */
  @NonNull
  public static PluginFragmentTransferPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentTransferPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is
    // forced off here and done by addView below. This keeps the inflated layout as the returned
    // view, where attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.plugin_fragment_transfer_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before lookup, so if bind throws, the inflated view remains added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including one inflated elsewhere;
   * findChildViewById searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static PluginFragmentTransferPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are absent only the first one is reported.
    // For example, if both banksDropDownView and continueButton are missing, the message names
    // banksDropDownView because its check comes sixth and continueButton's comes eighth.
    missingId: {
      id = R.id.accountNumberCopiedTextView;
      // findChildViewById is generic, so a view of the wrong class under this id fails at this
      // assignment with ClassCastException rather than at the null check.
      AppCompatTextView accountNumberCopiedTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberCopiedTextView == null) {
        break missingId;
      }

      id = R.id.accountNumberCopyIcon;
      AppCompatImageView accountNumberCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberCopyIcon == null) {
        break missingId;
      }

      id = R.id.accountNumberTextView;
      MonnifyLetterSpacingTextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.bankNameTextView;
      MonnifyLetterSpacingTextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextView == null) {
        break missingId;
      }

      id = R.id.bankUSSDCodeDetailsLayout;
      LinearLayoutCompat bankUSSDCodeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankUSSDCodeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.banksDropDownView;
      MonnifyDropDownView banksDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (banksDropDownView == null) {
        break missingId;
      }

      id = R.id.clickToCopyCodeTextView;
      AppCompatTextView clickToCopyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (clickToCopyCodeTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MonnifyRoundedOrangeGradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dialCodeGroupLayout;
      LinearLayoutCompat dialCodeGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeGroupLayout == null) {
        break missingId;
      }

      id = R.id.getBankUSSDCode;
      AppCompatButton getBankUSSDCode = ViewBindings.findChildViewById(rootView, id);
      if (getBankUSSDCode == null) {
        break missingId;
      }

      id = R.id.merchantNameTextView;
      AppCompatTextView merchantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextView == null) {
        break missingId;
      }

      id = R.id.monnifyErrorTextView;
      MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyErrorTextView == null) {
        break missingId;
      }

      id = R.id.monnifyPaymentMethodHeader;
      MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (monnifyPaymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.monnifyWarningTextView;
      MonnifyWarningTextView monnifyWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyWarningTextView == null) {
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

      id = R.id.transactionCountdownProgressBar;
      MonnifyProgressBar transactionCountdownProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionCountdownProgressBar == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type throws ClassCastException here
      // even when all child ids were found.
      return new PluginFragmentTransferPaymentBinding((NestedScrollView) rootView,
          accountNumberCopiedTextView, accountNumberCopyIcon, accountNumberTextView,
          bankNameTextView, bankUSSDCodeDetailsLayout, banksDropDownView, clickToCopyCodeTextView,
          continueButton, dialCodeGroupLayout, getBankUSSDCode, merchantNameTextView,
          monnifyErrorTextView, monnifyPaymentMethodHeader, monnifyWarningTextView,
          shortCodeTextView, tapToCopyLayout, transactionCountdownProgressBar);
    }
    // This is reached only through a break, with id holding the first absent view. getResourceName
    // returns the package:type/entry form, so the message reads like Missing required view with
    // ID: <package>:id/tapToCopyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
