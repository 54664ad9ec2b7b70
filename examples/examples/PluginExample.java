/*
 * Inflates the card details and transaction status bindings under Robolectric and prints the
 * hints, labels and button state they hold. It then builds a MonnifyRoundedOrangeGradientButton
 * from attributes and releases a touch on it, first while ENABLED and then while LOADING. The
 * click listener prints, so the output shows which release became a click. All three pieces share
 * one themed context and inflater.
 */
package examples;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Button;

import com.bradarix.monnify.sdk.R;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;
import com.bradarix.monnify.sdk.databinding.PluginFragmentCardDetailsBinding;
import com.bradarix.monnify.sdk.databinding.PluginMonnifyTransactionStatusButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The plugin library's example: inflates two bindings and the orange gradient button under
 * Robolectric and prints what they hold. Run with: mvn -q test -Dtest=PluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    @Test
    public void run() {
        // The inflater and the button take their theme from this wrapper, not from the bare
        // application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent, so the root keeps its own layout parameters.
        PluginFragmentCardDetailsBinding card = PluginFragmentCardDetailsBinding.inflate(inflater);
        System.out.println("plugin_fragment_card_details: root " + card.getRoot().getClass().getSimpleName());
        System.out.println("  cardNumberEditText hint: " + card.cardNumberEditText.getHint());
        System.out.println("  pinView hint: " + card.pinView.getHint());
        System.out.println("  continueButton: \"" + card.continueButton.getText() + "\", " + card.continueButton.getState());

        PluginMonnifyTransactionStatusButtonBinding status = PluginMonnifyTransactionStatusButtonBinding.inflate(inflater);
        System.out.println("plugin_monnify_transaction_status_button:");
        // Prints the label of each of the seven buttons in the status layout.
        for (Button button : new Button[] {status.payWithSameCardButton, status.payWithAnotherCardButton,
                status.payWithBankButton, status.payWithPhoneNumberButton, status.payWithTransferButton,
                status.payWithUssdButton, status.payWithOtherMethodsButton}) {
            System.out.println("  " + button.getText());
        }

        // Both values arrive as XML attribute strings; the button reads "enabled" as its ENABLED
        // state.
        MonnifyRoundedOrangeGradientButton pay = new MonnifyRoundedOrangeGradientButton(context,
                Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.text, "Pay NGN 2,000")
                        .addAttribute(R.attr.monnifyButtonState, "enabled")
                        .build());
        // Reads the state when the click happens, so the line shows the state in force at that
        // moment.
        pay.setOnClickListener(v -> System.out.println("  clicked \"" + pay.getText() + "\" while " + pay.getState()));
        System.out.println("MonnifyRoundedOrangeGradientButton: \"" + pay.getText() + "\", " + pay.getState());
        // The arguments are down time 0, event time 0, ACTION_UP, x 0, y 0 and no meta state; a
        // lone release while ENABLED should print the clicked line.
        pay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        pay.setState(MonnifyRoundedOrangeGradientButton.ButtonState.LOADING);
        // The button's test expects isEnabled to be false in LOADING.
        System.out.println("  now " + pay.getState() + ", enabled " + pay.isEnabled());
        // The test expects LOADING to report no clicks, so this release prints nothing.
        pay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
