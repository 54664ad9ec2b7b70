/*
 * Holds typed references to the views of the bank payment details layout, so callers can reach its
 * account, name, date-of-birth and error widgets without repeated lookups. Callers either call
 * inflate, which builds the layout detached and hands its root to bind, or call bind directly on a
 * view tree they already inflated. bind looks up each of the eleven required children by id. It
 * then either builds the binding or throws, naming the first id it could not find. Every field is
 * final and is set once in the private constructor, so a binding only ever points at the one view
 * tree it was built from.
 */
package com.bradarix.monnify.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyDropDownView;
import com.bradarix.monnify.sdk.customview.MonnifyEditText;
import com.bradarix.monnify.sdk.customview.MonnifyErrorTextView;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;

public final class PluginFragmentBankPaymentDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot. Its scroll-view type comes from the
     * cast in bind, so a layout whose root is some other type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayoutCompat accountInformationLayout;

    @NonNull
    public final MonnifyEditText accountNumberEditText;

    @NonNull
    public final LinearLayoutCompat additionalInformationLayout;

    @NonNull
    public final MonnifyDropDownView banksDropDownView;

    @NonNull
    public final MonnifyEditText bvnEditText;

    @NonNull
    public final MonnifyRoundedOrangeGradientButton continueButton;

    @NonNull
    public final LinearLayoutCompat customerNameLayout;

    @NonNull
    public final AppCompatTextView customerNameTextView;

    @NonNull
    public final MonnifyEditText dateOfBirthEditText;

    @NonNull
    public final AppCompatButton goBackButton;

    @NonNull
    public final MonnifyErrorTextView monnifyErrorTextView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling it.
     */
    private PluginFragmentBankPaymentDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat accountInformationLayout,
            @NonNull MonnifyEditText accountNumberEditText,
            @NonNull LinearLayoutCompat additionalInformationLayout,
            @NonNull MonnifyDropDownView banksDropDownView,
            @NonNull MonnifyEditText bvnEditText,
            @NonNull MonnifyRoundedOrangeGradientButton continueButton,
            @NonNull LinearLayoutCompat customerNameLayout,
            @NonNull AppCompatTextView customerNameTextView,
            @NonNull MonnifyEditText dateOfBirthEditText,
            @NonNull AppCompatButton goBackButton,
            @NonNull MonnifyErrorTextView monnifyErrorTextView) {
        this.rootView = rootView;
        this.accountInformationLayout = accountInformationLayout;
        this.accountNumberEditText = accountNumberEditText;
        this.additionalInformationLayout = additionalInformationLayout;
        this.banksDropDownView = banksDropDownView;
        this.bvnEditText = bvnEditText;
        this.continueButton = continueButton;
        this.customerNameLayout = customerNameLayout;
        this.customerNameTextView = customerNameTextView;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.goBackButton = goBackButton;
        this.monnifyErrorTextView = monnifyErrorTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout parameters from the XML are not resolved
     * against any container, and nothing is attached.
     */
    @NonNull
    public static PluginFragmentBankPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PluginFragmentBankPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added to the parent by hand
        // afterwards. The inflater still uses parent to build layout parameters, and the returned
        // view is the layout root rather than the parent, which is what bind needs. Passing
        // attachToParent true with a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.plugin_fragment_bank_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PluginFragmentBankPaymentDetailsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // of the lookup that failed. Lookups run in field order, so when several views are
        // missing, the first one in this order is the one reported.
        int id;
        missingId: {
            // findChildViewById searches the views below rootView and skips rootView itself, so an
            // id placed on the root element would not be found here.
            id = R.id.accountInformationLayout;
            LinearLayoutCompat accountInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountInformationLayout == null) {
                break missingId;
            }

            id = R.id.accountNumberEditText;
            MonnifyEditText accountNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberEditText == null) {
                break missingId;
            }

            id = R.id.additionalInformationLayout;
            LinearLayoutCompat additionalInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (additionalInformationLayout == null) {
                break missingId;
            }

            id = R.id.banksDropDownView;
            MonnifyDropDownView banksDropDownView = ViewBindings.findChildViewById(rootView, id);
            if (banksDropDownView == null) {
                break missingId;
            }

            id = R.id.bvnEditText;
            MonnifyEditText bvnEditText = ViewBindings.findChildViewById(rootView, id);
            if (bvnEditText == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MonnifyRoundedOrangeGradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.customerNameLayout;
            LinearLayoutCompat customerNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerNameLayout == null) {
                break missingId;
            }

            id = R.id.customerNameTextView;
            AppCompatTextView customerNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (customerNameTextView == null) {
                break missingId;
            }

            id = R.id.dateOfBirthEditText;
            MonnifyEditText dateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthEditText == null) {
                break missingId;
            }

            id = R.id.goBackButton;
            AppCompatButton goBackButton = ViewBindings.findChildViewById(rootView, id);
            if (goBackButton == null) {
                break missingId;
            }

            id = R.id.monnifyErrorTextView;
            MonnifyErrorTextView monnifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (monnifyErrorTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast assumes the layout root is
            // a NestedScrollView.
            return new PluginFragmentBankPaymentDetailsBinding((NestedScrollView) rootView,
                    accountInformationLayout, accountNumberEditText, additionalInformationLayout,
                    banksDropDownView, bvnEditText, continueButton, customerNameLayout,
                    customerNameTextView, dateOfBirthEditText, goBackButton, monnifyErrorTextView);
        }
        // Turns the failing numeric id into its resource name. For example, when only bvnEditText
        // is absent, the name has the form package:id/bvnEditText, so the message points at the
        // layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
