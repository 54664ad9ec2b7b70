/*
 * Links the main payment screen's layout to a list view of payment methods and a title text.
 * inflate builds the tree and passes its root to bind. bind fetches both children in order and
 * stops at the first that is missing, reporting it by resource name. getRoot returns the scroll
 * view at the top of the tree.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.NonScrollListView;

public final class PluginFragmentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NonScrollListView paymentMethodListView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private PluginFragmentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull NonScrollListView paymentMethodListView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.paymentMethodListView = paymentMethodListView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.plugin_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The list is checked before the title, so if both are absent the exception names
      // paymentMethodListView.
      id = R.id.paymentMethodListView;
      NonScrollListView paymentMethodListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodListView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast throws if the root is not a
      // NestedScrollView.
      return new PluginFragmentMainBinding((NestedScrollView) rootView, paymentMethodListView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
