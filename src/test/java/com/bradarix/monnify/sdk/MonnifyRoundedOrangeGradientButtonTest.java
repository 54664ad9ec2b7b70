/*
 * Robolectric checks on MonnifyRoundedOrangeGradientButton. The first test reads text and state
 * from attributes, then moves through each state and checks the outer view, the inner
 * primaryButton and the progressIndicator. The second test checks that touch and Enter releases
 * count as clicks only while ENABLED. assertState finds the inner views by id, so the button's
 * layout must keep those ids.
 */
package com.bradarix.monnify.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bradarix.monnify.sdk.customview.MonnifyProcessingIndicatorView;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton;
import com.bradarix.monnify.sdk.customview.MonnifyRoundedOrangeGradientButton.ButtonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonnifyRoundedOrangeGradientButtonTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void takesTextAndStateFromXmlAndAppliesEachState() {
        MonnifyRoundedOrangeGradientButton button = new MonnifyRoundedOrangeGradientButton(context,
                Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.text, "Pay")
                        .addAttribute(R.attr.monnifyButtonState, "loading")
                        .build());
        assertEquals("Pay", button.getText().toString());
        assertEquals(ButtonState.LOADING, button.getState());
        // In LOADING the outer view is disabled, and the inner button stays enabled but not
        // clickable. The indicator is visible and running.
        assertState(button, false, true, false, View.VISIBLE, true);

        button.setState(ButtonState.DISABLED);
        // In DISABLED everything is off and the indicator is gone and still.
        assertState(button, false, false, false, View.GONE, false);

        button.setState(ButtonState.ENABLED);
        // Only ENABLED makes the outer view enabled and the inner button clickable.
        assertState(button, true, true, true, View.GONE, false);

        // With no attributes the button starts ENABLED.
        assertEquals(ButtonState.ENABLED, new MonnifyRoundedOrangeGradientButton(context).getState());
    }

    private static void assertState(MonnifyRoundedOrangeGradientButton button, boolean enabled,
            boolean innerEnabled, boolean innerClickable, int indicatorVisibility, boolean running) {
        AppCompatButton inner = button.findViewById(R.id.primaryButton);
        MonnifyProcessingIndicatorView indicator = button.findViewById(R.id.progressIndicator);
        assertEquals(enabled, button.isEnabled());
        assertEquals(innerEnabled, inner.isEnabled());
        assertEquals(innerClickable, inner.isClickable());
        assertEquals(indicatorVisibility, indicator.getVisibility());
        assertEquals(running, indicator.isIndeterminate());
    }

    @Test
    public void reportsTouchAndKeyReleasesAsClicksOnlyWhileEnabled() {
        MonnifyRoundedOrangeGradientButton button = new MonnifyRoundedOrangeGradientButton(context);
        // A one-element array lets the lambda change the count.
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        // Each state gets one touch down and up, an Enter key release and an A key release, in the
        // order DISABLED, LOADING, ENABLED.
        for (ButtonState state : new ButtonState[]{ButtonState.DISABLED, ButtonState.LOADING, ButtonState.ENABLED}) {
            button.setState(state);
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            button.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        }
        // Two clicks means one touch and one Enter in ENABLED. The A key and the DISABLED and
        // LOADING rounds add none.
        assertEquals(2, clicks[0]);
    }
}
