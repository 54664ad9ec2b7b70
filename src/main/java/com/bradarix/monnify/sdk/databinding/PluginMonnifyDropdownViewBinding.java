/*
 * Binds the dropdown layout: a constraint-layout root holding a spinner and its label text. bind
 * resolves the two children by ID and fails fast, naming the missing ID, if either is absent. The
 * root itself doubles as spinnerGroupLayout, so that field and getRoot return the same object.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyDropdownViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Not a separate child: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout spinnerGroupLayout;

  @NonNull
  public final AppCompatTextView spinnerLabelText;

  private PluginMonnifyDropdownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner spinner, @NonNull ConstraintLayout spinnerGroupLayout,
      @NonNull AppCompatTextView spinnerLabelText) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.spinnerGroupLayout = spinnerGroupLayout;
    this.spinnerLabelText = spinnerLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyDropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_monnify_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyDropdownViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id left at the ID just searched.
    // Success returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is reused as the group layout; this cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout spinnerGroupLayout = (ConstraintLayout) rootView;

      id = R.id.spinnerLabelText;
      AppCompatTextView spinnerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabelText == null) {
        break missingId;
      }

      return new PluginMonnifyDropdownViewBinding((ConstraintLayout) rootView, spinner,
          spinnerGroupLayout, spinnerLabelText);
    }
    // Example: if spinner is found but spinnerLabelText is not, id holds R.id.spinnerLabelText and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
