/*
 * Binds the card details form: a NestedScrollView containing card number, expiry and CVV, PIN,
 * test-card and error views plus a continue button. inflate creates the layout without attaching
 * it, optionally adds it to the parent, and hands the root to bind. bind looks up nine required
 * children by id and throws on the first absent one. Unlike the card container binding, the public
 * rootView field here is a separate LinearLayoutCompat found by id inside the scroll view, while
 * root is the scroll view itself.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyCardNumberEditText;
import com.bradarix.monnify.sdk.customview.MonnifyDropDownView;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyExpiryDateAndCVVInputView;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;
import com.bradarix.monnify.sdk.customview.PinView;

public final class PluginFragmentCardDetailsBinding implements ViewBinding {
    /**
     * The scroll view at the top of the layout, returned by getRoot. It is distinct from the
     * rootView field below.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final MonnifyCardNumberEditText cardNumberEditText;

    @NonNull
    public final MonnifyRoundedOrangeGradientButton continueButton;

    @NonNull
    public final MonnifyExpiryDateAndCVVInputView expiryDateAndCVVInputView;

    @NonNull
    public final MonnifyErrorTextView monnifyErrorTextView;

    @NonNull
    public final LinearLayoutCompat pinEntryLayout;

    @NonNull
    public final PinView pinView;

    /**
     * The descendant whose id is rootView, not the layout root. Callers who want the whole tree
     * must use getRoot.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MonnifyDropDownView testCardsDropDownView;

    @NonNull
    public final LinearLayoutCompat testCardsLayout;

    /**
     * Private. The arguments arrive from bind already null-checked, with root and rootView as two
     * different views.
     */
    private PluginFragmentCardDetailsBinding(@NonNull NestedScrollView root,
            @NonNull MonnifyCardNumberEditText cardNumberEditText,
            @NonNull MonnifyRoundedOrangeGradientButton continueButton,
            @NonNull MonnifyExpiryDateAndCVVInputView expiryDateAndCVVInputView,
            @NonNull MonnifyErrorTextView monnifyErrorTextView,
            @NonNull LinearLayoutCompat pinEntryLayout,
            @NonNull PinView pinView,
            @NonNull LinearLayoutCompat rootView,
            @NonNull MonnifyDropDownView testCardsDropDownView,
            @NonNull LinearLayoutCompat testCardsLayout) {
        this.root = root;
        this.cardNumberEditText = cardNumberEditText;
        this.continueButton = continueButton;
        this.expiryDateAndCVVInputView = expiryDateAndCVVInputView;
        this.monnifyErrorTextView = monnifyErrorTextView;
        this.pinEntryLayout = pinEntryLayout;
        this.pinView = pinView;
        this.rootView = rootView;
        this.testCardsDropDownView = testCardsDropDownView;
        this.testCardsLayout = testCardsLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PluginFragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PluginFragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the returned view is the layout root even when a
        // parent is given. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.plugin_fragment_card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PluginFragmentCardDetailsBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so the error path after the labeled block can name
        // whichever lookup broke out. The lookups are checked in the order written below.
        int id;
        missingId: {
            id = R.id.cardNumberEditText;
            MonnifyCardNumberEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberEditText == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MonnifyRoundedOrangeGradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.expiryDateAndCVVInputView;
            MonnifyExpiryDateAndCVVInputView expiryDateAndCVVInputView = ViewBindings
                    .findChildViewById(rootView, id);
            if (expiryDateAndCVVInputView == null) {
                break missingId;
            }

            id = R.id.monnifyErrorTextView;
            MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (monnifyErrorTextView == null) {
                break missingId;
            }

            id = R.id.pinEntryLayout;
            LinearLayoutCompat pinEntryLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinEntryLayout == null) {
                break missingId;
            }

            id = R.id.pinView;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            // The parameter is already named rootView, so the child found under the id rootView is
            // held in rootView2. That child must be a descendant, since findChildViewById does not
            // match the view it searches from.
            id = R.id.rootView;
            LinearLayoutCompat rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.testCardsDropDownView;
            MonnifyDropDownView testCardsDropDownView = ViewBindings.findChildViewById(rootView, id);
            if (testCardsDropDownView == null) {
                break missingId;
            }

            id = R.id.testCardsLayout;
            LinearLayoutCompat testCardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (testCardsLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView. rootView2, not the
            // parameter, goes into the rootView field.
            return new PluginFragmentCardDetailsBinding((NestedScrollView) rootView,
                    cardNumberEditText, continueButton, expiryDateAndCVVInputView,
                    monnifyErrorTextView, pinEntryLayout, pinView, rootView2, testCardsDropDownView,
                    testCardsLayout);
        }
        // For example, if the PIN layout exists but pinView does not, the break at the pinView
        // check leaves id at R.id.pinView, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
