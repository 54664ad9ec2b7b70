/*
 * Binds the edit-text layout: a LinearLayoutCompat root with a background layout, an edit text, an
 * image view, a status message text and a TextInputLayout. bind looks up the five children in a
 * fixed order and stops at the first one missing, reporting its resource name. Only when all five
 * are found does it build the holder. Both inflate overloads end in bind.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat inputBackgroundLayout;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final AppCompatImageView inputImageView;

  @NonNull
  public final AppCompatTextView statusMessageTextView;

  @NonNull
  public final TextInputLayout textInputLayout;

  private PluginMonnifyEditTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat inputBackgroundLayout,
      @NonNull AppCompatEditText inputEditText, @NonNull AppCompatImageView inputImageView,
      @NonNull AppCompatTextView statusMessageTextView, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.inputBackgroundLayout = inputBackgroundLayout;
    this.inputEditText = inputEditText;
    this.inputImageView = inputImageView;
    this.statusMessageTextView = statusMessageTextView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated view as the result, since attaching through
    // the inflater would return the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.plugin_monnify_edit_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // Lookups run in this order: inputBackgroundLayout, inputEditText, inputImageView,
    // statusMessageTextView, textInputLayout. The first null breaks out with id naming that view,
    // so later views are not checked.
    missingId: {
      id = R.id.inputBackgroundLayout;
      LinearLayoutCompat inputBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputImageView;
      AppCompatImageView inputImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputImageView == null) {
        break missingId;
      }

      id = R.id.statusMessageTextView;
      AppCompatTextView statusMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageTextView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new PluginMonnifyEditTextBinding((LinearLayoutCompat) rootView,
          inputBackgroundLayout, inputEditText, inputImageView, statusMessageTextView,
          textInputLayout);
    }
    // Example: with the first three views present and statusMessageTextView absent, id is
    // R.id.statusMessageTextView here and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
