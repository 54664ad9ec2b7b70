/*
 * Binds the amount and fee bar layout, whose constraint root holds one text view for the amount
 * and one for the fee. Both inflate paths end in bind. bind finds both text views by id and throws
 * naming the first one absent, so a returned binding always has both fields set.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;

public final class PluginAmountFeeBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView feeBarAmountTextView;

  @NonNull
  public final AppCompatTextView feeBarFeeTextView;

  private PluginAmountFeeBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView feeBarAmountTextView,
      @NonNull AppCompatTextView feeBarFeeTextView) {
    this.rootView = rootView;
    this.feeBarAmountTextView = feeBarAmountTextView;
    this.feeBarFeeTextView = feeBarFeeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as its ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PluginAmountFeeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginAmountFeeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params here; attachment happens next and
    // only on request.
    View root = inflater.inflate(R.layout.plugin_amount_fee_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginAmountFeeBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The amount view is checked before the fee view; if both are absent, the error names
      // feeBarAmountTextView.
      id = R.id.feeBarAmountTextView;
      AppCompatTextView feeBarAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeBarAmountTextView == null) {
        break missingId;
      }

      id = R.id.feeBarFeeTextView;
      AppCompatTextView feeBarFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeBarFeeTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException after both children are found.
      return new PluginAmountFeeBarBinding((ConstraintLayout) rootView, feeBarAmountTextView,
          feeBarFeeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
