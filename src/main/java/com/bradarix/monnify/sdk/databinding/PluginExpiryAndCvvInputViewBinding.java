/*
 * Binds the combined expiry date and CVV input layout, whose constraint root holds a
 * LinearLayoutCompat group and a guideline. For each of the two fields it holds a TextInputLayout,
 * an edit text and a status message text view, plus a right-hand icon for the CVV. inflate hands
 * the new tree to bind, which checks the nine children by id in declaration order and returns a
 * binding only once every one is found. Any absent child aborts with an exception naming it, so
 * callers never receive a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradarix.monnify.sdk.R;

public final class PluginExpiryAndCvvInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cvvRightIconImageView;

  @NonNull
  public final AppCompatTextView cvvStatusMessageTextView;

  @NonNull
  public final TextInputEditText cvvTextInputEditText;

  @NonNull
  public final TextInputLayout cvvTextInputLayout;

  @NonNull
  public final AppCompatTextView expiryDateStatusMessageTextView;

  @NonNull
  public final TextInputEditText expiryDateTextInputEditText;

  @NonNull
  public final TextInputLayout expiryDateTextInputLayout;

  /**
   * The guideline is a ConstraintLayout helper that positions other views; bind requires it just
   * as it requires the visible children.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as LinearLayoutCompat, so this group is a separate view from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayoutCompat viewGroup;

  /**
   * Private, so instances come only from bind, after all nine views are checked to be non-null.
   */
  private PluginExpiryAndCvvInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cvvRightIconImageView,
      @NonNull AppCompatTextView cvvStatusMessageTextView,
      @NonNull TextInputEditText cvvTextInputEditText,
      @NonNull TextInputLayout cvvTextInputLayout,
      @NonNull AppCompatTextView expiryDateStatusMessageTextView,
      @NonNull TextInputEditText expiryDateTextInputEditText,
      @NonNull TextInputLayout expiryDateTextInputLayout, @NonNull Guideline guideline,
      @NonNull LinearLayoutCompat viewGroup) {
    this.rootView = rootView;
    this.cvvRightIconImageView = cvvRightIconImageView;
    this.cvvStatusMessageTextView = cvvStatusMessageTextView;
    this.cvvTextInputEditText = cvvTextInputEditText;
    this.cvvTextInputLayout = cvvTextInputLayout;
    this.expiryDateStatusMessageTextView = expiryDateStatusMessageTextView;
    this.expiryDateTextInputEditText = expiryDateTextInputEditText;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.guideline = guideline;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginExpiryAndCvvInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container-derived layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginExpiryAndCvvInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind casts; the
    // optional attach below then adds that same root to parent.
    View root = inflater.inflate(R.layout.plugin_expiry_and_cvv_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginExpiryAndCvvInputViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run CVV fields first, then expiry fields, then the guideline and group; a layout
      // missing both cvvStatusMessageTextView and guideline reports cvvStatusMessageTextView.
      id = R.id.cvvRightIconImageView;
      AppCompatImageView cvvRightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cvvRightIconImageView == null) {
        break missingId;
      }

      id = R.id.cvvStatusMessageTextView;
      AppCompatTextView cvvStatusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (cvvStatusMessageTextView == null) {
        break missingId;
      }

      id = R.id.cvvTextInputEditText;
      TextInputEditText cvvTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvvTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cvvTextInputLayout;
      TextInputLayout cvvTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvTextInputLayout == null) {
        break missingId;
      }

      id = R.id.expiryDateStatusMessageTextView;
      AppCompatTextView expiryDateStatusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateStatusMessageTextView == null) {
        break missingId;
      }

      id = R.id.expiryDateTextInputEditText;
      TextInputEditText expiryDateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.expiryDateTextInputLayout;
      TextInputLayout expiryDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A guideline is found by id like any other child view, so leaving it out of the layout
      // fails binding even though it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayoutCompat viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new PluginExpiryAndCvvInputViewBinding((ConstraintLayout) rootView, cvvRightIconImageView,
          cvvStatusMessageTextView, cvvTextInputEditText, cvvTextInputLayout,
          expiryDateStatusMessageTextView, expiryDateTextInputEditText, expiryDateTextInputLayout,
          guideline, viewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
