/*
 * Gives typed, non-null access to the seven buttons and five linear layouts of the
 * transaction-status button layout resource. Both inflate overloads end in bind. bind looks each
 * view up under the root in a fixed order and only then calls the private constructor, so an
 * instance exists only when every view was found. The root must be a LinearLayoutCompat, because
 * bind casts it without checking and getRoot returns that same object. If any of the twelve ids is
 * missing from the layout, bind throws instead of returning a partial binding.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyTransactionStatusButtonBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root only through getRoot, which the ViewBinding
   * interface requires. It is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton payWithAnotherCardButton;

  @NonNull
  public final AppCompatButton payWithBankButton;

  @NonNull
  public final LinearLayoutCompat payWithBankLayout;

  @NonNull
  public final LinearLayoutCompat payWithCardLayout;

  @NonNull
  public final AppCompatButton payWithOtherMethodsButton;

  @NonNull
  public final AppCompatButton payWithPhoneNumberButton;

  @NonNull
  public final LinearLayoutCompat payWithPhoneNumberLayout;

  @NonNull
  public final AppCompatButton payWithSameCardButton;

  @NonNull
  public final AppCompatButton payWithTransferButton;

  @NonNull
  public final LinearLayoutCompat payWithTransferLayout;

  @NonNull
  public final AppCompatButton payWithUssdButton;

  @NonNull
  public final LinearLayoutCompat payWithUssdLayout;

  /**
   * The constructor is private, so the only way to build a binding is through bind, which has
   * already checked that every argument is non-null.
   */
  private PluginMonnifyTransactionStatusButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton payWithAnotherCardButton,
      @NonNull AppCompatButton payWithBankButton, @NonNull LinearLayoutCompat payWithBankLayout,
      @NonNull LinearLayoutCompat payWithCardLayout,
      @NonNull AppCompatButton payWithOtherMethodsButton,
      @NonNull AppCompatButton payWithPhoneNumberButton,
      @NonNull LinearLayoutCompat payWithPhoneNumberLayout,
      @NonNull AppCompatButton payWithSameCardButton,
      @NonNull AppCompatButton payWithTransferButton,
      @NonNull LinearLayoutCompat payWithTransferLayout,
      @NonNull AppCompatButton payWithUssdButton,
      @NonNull LinearLayoutCompat payWithUssdLayout) {
    this.rootView = rootView;
    this.payWithAnotherCardButton = payWithAnotherCardButton;
    this.payWithBankButton = payWithBankButton;
    this.payWithBankLayout = payWithBankLayout;
    this.payWithCardLayout = payWithCardLayout;
    this.payWithOtherMethodsButton = payWithOtherMethodsButton;
    this.payWithPhoneNumberButton = payWithPhoneNumberButton;
    this.payWithPhoneNumberLayout = payWithPhoneNumberLayout;
    this.payWithSameCardButton = payWithSameCardButton;
    this.payWithTransferButton = payWithTransferButton;
    this.payWithTransferLayout = payWithTransferLayout;
    this.payWithUssdButton = payWithUssdButton;
    this.payWithUssdLayout = payWithUssdLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyTransactionStatusButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyTransactionStatusButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because with true,
    // inflate would return the parent instead of the new root and bind would then cast the wrong
    // view. The parent only supplies layout params here, and attaching is done separately below.
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.plugin_monnify_transaction_status_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyTransactionStatusButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed. Each step writes id before searching, which lets the exception below
    // name the right view. Lookups run in this fixed order and stop at the first miss.
    missingId: {
      id = R.id.payWithAnotherCardButton;
      AppCompatButton payWithAnotherCardButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithAnotherCardButton == null) {
        break missingId;
      }

      id = R.id.payWithBankButton;
      AppCompatButton payWithBankButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithBankButton == null) {
        break missingId;
      }

      id = R.id.payWithBankLayout;
      LinearLayoutCompat payWithBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWithBankLayout == null) {
        break missingId;
      }

      id = R.id.payWithCardLayout;
      LinearLayoutCompat payWithCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWithCardLayout == null) {
        break missingId;
      }

      id = R.id.payWithOtherMethodsButton;
      AppCompatButton payWithOtherMethodsButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithOtherMethodsButton == null) {
        break missingId;
      }

      id = R.id.payWithPhoneNumberButton;
      AppCompatButton payWithPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.payWithPhoneNumberLayout;
      LinearLayoutCompat payWithPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWithPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.payWithSameCardButton;
      AppCompatButton payWithSameCardButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithSameCardButton == null) {
        break missingId;
      }

      id = R.id.payWithTransferButton;
      AppCompatButton payWithTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithTransferButton == null) {
        break missingId;
      }

      id = R.id.payWithTransferLayout;
      LinearLayoutCompat payWithTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWithTransferLayout == null) {
        break missingId;
      }

      id = R.id.payWithUssdButton;
      AppCompatButton payWithUssdButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithUssdButton == null) {
        break missingId;
      }

      id = R.id.payWithUssdLayout;
      LinearLayoutCompat payWithUssdLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWithUssdLayout == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null. The cast of rootView
      // throws ClassCastException if the bound view is not a LinearLayoutCompat, and nothing here
      // catches it.
      return new PluginMonnifyTransactionStatusButtonBinding((LinearLayoutCompat) rootView,
          payWithAnotherCardButton, payWithBankButton, payWithBankLayout, payWithCardLayout,
          payWithOtherMethodsButton, payWithPhoneNumberButton, payWithPhoneNumberLayout,
          payWithSameCardButton, payWithTransferButton, payWithTransferLayout, payWithUssdButton,
          payWithUssdLayout);
    }
    // Turns the numeric id into its full resource name. For example, if the first two buttons are
    // found but payWithBankLayout is absent, the block breaks with id equal to
    // R.id.payWithBankLayout. The message then reads "Missing required view with ID:" followed by
    // a name ending in :id/payWithBankLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
