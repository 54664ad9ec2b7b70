/*
 * Binds the card payment container layout, whose root is a LinearLayoutCompat holding a header
 * view and a FrameLayout for child content. inflate and bind follow the same path as the other
 * bindings: inflate detached, then look up children by id. Here, though, the root is reached by a
 * cast rather than by id. The binding exposes that same root object twice, privately through
 * getRoot and publicly through the rootView field.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyPaymentMethodHeaderView;

public final class PluginFragmentCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final FrameLayout childFragmentContainer;

    @NonNull
    public final MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader;

    /**
     * Always the same instance as root, because bind passes the one cast rootLayout for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    private PluginFragmentCardBinding(@NonNull LinearLayoutCompat root,
            @NonNull FrameLayout childFragmentContainer,
            @NonNull MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader,
            @NonNull LinearLayoutCompat rootView) {
        this.root = root;
        this.childFragmentContainer = childFragmentContainer;
        this.monnifyPaymentMethodHeader = monnifyPaymentMethodHeader;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static PluginFragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PluginFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plugin_fragment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PluginFragmentCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only the two children are looked up by id. findChildViewById skips the view it is
            // called on, so the root could not be found this way.
            id = R.id.childFragmentContainer;
            FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (childFragmentContainer == null) {
                break missingId;
            }

            id = R.id.monnifyPaymentMethodHeader;
            MonnifyPaymentMethodHeaderView monnifyPaymentMethodHeader = ViewBindings
                    .findChildViewById(rootView, id);
            if (monnifyPaymentMethodHeader == null) {
                break missingId;
            }

            // Casting the root instead of searching for it is what lets rootView and root share
            // one instance. A root of any other type fails here with a ClassCastException.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

            return new PluginFragmentCardBinding(rootLayout,
                    childFragmentContainer, monnifyPaymentMethodHeader, rootLayout);
        }
        // Reached only after a break, when id still names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
