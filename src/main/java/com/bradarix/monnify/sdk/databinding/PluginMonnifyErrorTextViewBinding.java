/*
 * Binds the error message layout: a LinearLayoutCompat root with a close button, a message text
 * and an info icon. inflate creates the view tree and hands it to bind. bind resolves the three
 * children by ID and throws with the missing view's resource name if one is absent.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyErrorTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final AppCompatTextView errorMessageTextView;

  @NonNull
  public final AppCompatImageView infoIcon;

  private PluginMonnifyErrorTextViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton close, @NonNull AppCompatTextView errorMessageTextView,
      @NonNull AppCompatImageView infoIcon) {
    this.rootView = rootView;
    this.close = close;
    this.errorMessageTextView = errorMessageTextView;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyErrorTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyErrorTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so the inflater keeps returning the new view and the
    // parent only sets its layout params.
    View root = inflater.inflate(R.layout.plugin_monnify_error_text_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyErrorTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // Order is close, errorMessageTextView, infoIcon. The block only falls through to the throw
    // below, since the success path returns inside it.
    missingId: {
      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      AppCompatTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new PluginMonnifyErrorTextViewBinding((LinearLayoutCompat) rootView, close,
          errorMessageTextView, infoIcon);
    }
    // Example: a layout lacking infoIcon gets past the first two lookups, so id is R.id.infoIcon
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
