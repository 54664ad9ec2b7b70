/*
 * Binds the tooltip layout, a BubbleLayout root holding one instruction text view. inflate builds
 * the view tree and bind finds the text by ID, throwing with its resource name when it is absent.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.bradarix.monnify.sdk.R;

public final class PluginMonnifyTooltipBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final AppCompatTextView monnifyTooltipInstruction;

  private PluginMonnifyTooltipBinding(@NonNull BubbleLayout rootView,
      @NonNull AppCompatTextView monnifyTooltipInstruction) {
    this.rootView = rootView;
    this.monnifyTooltipInstruction = monnifyTooltipInstruction;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginMonnifyTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tooltip view; nothing supplies layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginMonnifyTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the return value. Attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.plugin_monnify_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginMonnifyTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // With only one lookup, a break here always means monnifyTooltipInstruction was missing, so id
    // names it in the message.
    missingId: {
      id = R.id.monnifyTooltipInstruction;
      AppCompatTextView monnifyTooltipInstruction = ViewBindings.findChildViewById(rootView, id);
      if (monnifyTooltipInstruction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a BubbleLayout.
      return new PluginMonnifyTooltipBinding((BubbleLayout) rootView, monnifyTooltipInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
