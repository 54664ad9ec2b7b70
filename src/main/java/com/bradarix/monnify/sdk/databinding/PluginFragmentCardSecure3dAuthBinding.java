/*
 * Connects the card 3-D Secure authentication screen's layout to typed view references. Either
 * inflate method builds the view tree from the layout resource and passes its root to bind. bind
 * looks up an error text view, an OTP description text, a touchable web view and a progress bar
 * inside that root. Only when every lookup succeeds does it build the immutable instance, whose
 * getRoot hands back the top scroll view for use as the screen's content.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.TouchableWebView;

public final class PluginFragmentCardSecure3dAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MonnifyErrorTextView monnifyErrorTextView;

  @NonNull
  public final AppCompatTextView otpDescriptionTextView;

  @NonNull
  public final TouchableWebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private PluginFragmentCardSecure3dAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull MonnifyErrorTextView monnifyErrorTextView,
      @NonNull AppCompatTextView otpDescriptionTextView, @NonNull TouchableWebView webView,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.monnifyErrorTextView = monnifyErrorTextView;
    this.otpDescriptionTextView = otpDescriptionTextView;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentCardSecure3dAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentCardSecure3dAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater size the root against it without attaching
    // it; attaching happens in the next step. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.plugin_fragment_card_secure_3d_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentCardSecure3dAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the message names the
      // earliest one. With webView and webViewProgressBar both missing, id still holds
      // R.id.webView when the block is left.
      id = R.id.monnifyErrorTextView;
      MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (monnifyErrorTextView == null) {
        break missingId;
      }
      id = R.id.otpDescriptionTextView;
      AppCompatTextView otpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.webView;
      TouchableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even after every
      // child was found.
      return new PluginFragmentCardSecure3dAuthBinding((NestedScrollView) rootView,
          monnifyErrorTextView, otpDescriptionTextView, webView, webViewProgressBar);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
