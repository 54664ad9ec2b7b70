/*
 * Binds the card number input layout, whose LinearLayoutCompat root holds a material text input
 * layout, an edit text, an icon on the right and a status message text view. inflate hands the new
 * tree to bind. bind fetches the four children by id in a set order and builds the binding only
 * after that, so none of the public fields is null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradarix.monnify.sdk.R;

public final class PluginCardNumberEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final AppCompatImageView rightIconImageView;

  @NonNull
  public final AppCompatTextView statusMessageTextView;

  @NonNull
  public final TextInputLayout textInputLayout;

  private PluginCardNumberEditTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText inputEditText, @NonNull AppCompatImageView rightIconImageView,
      @NonNull AppCompatTextView statusMessageTextView,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.rightIconImageView = rightIconImageView;
    this.statusMessageTextView = statusMessageTextView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The root type is LinearLayoutCompat here, unlike the constraint roots of the sibling
    // bindings, and bind casts to match.
    return rootView;
  }

  @NonNull
  public static PluginCardNumberEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCardNumberEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the inflated root itself rather
    // than parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.plugin_card_number_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCardNumberEditTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.inputEditText;
      // The lookup searches the views beneath rootView rather than only its direct children, so
      // nesting depth in the layout does not matter.
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.rightIconImageView;
      AppCompatImageView rightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImageView == null) {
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

      // Reached only when all four lookups succeed; any null would have left the block and thrown
      // below instead.
      return new PluginCardNumberEditTextBinding((LinearLayoutCompat) rootView, inputEditText,
          rightIconImageView, statusMessageTextView, textInputLayout);
    }
    // Reports the id of the first missing view, for example rightIconImageView when inputEditText
    // exists but the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
