/*
 * Wraps the warning-message layout resource, whose root is a LinearLayoutCompat, and exposes its
 * single text view. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and then hand it to bind. bind builds the binding only if the text view is found
 * under the root.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyWarningTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView warningMessageTextView;

  private PluginMonnifyWarningTextViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView warningMessageTextView) {
    this.rootView = rootView;
    this.warningMessageTextView = warningMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyWarningTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyWarningTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of the parent. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.plugin_monnify_warning_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyWarningTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.warningMessageTextView;
      AppCompatTextView warningMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageTextView == null) {
        break missingId;
      }

      return new PluginMonnifyWarningTextViewBinding((LinearLayoutCompat) rootView,
          warningMessageTextView);
    }
    // Reached only when warningMessageTextView is absent, since that is the one id this block
    // checks, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
