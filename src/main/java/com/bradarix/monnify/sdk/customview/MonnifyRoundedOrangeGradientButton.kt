/*
 * Wraps an inflated AppCompatButton and a MonnifyProcessingIndicatorView in a ConstraintLayout,
 * and drives both from a three-value state. Assigning state sets clickability and enablement and
 * shows or hides the indicator. The init block finds the child views, then applies the XML text
 * and state once. The stored listener is not attached to the inner button: the container's touch
 * and key dispatch call it, and only while the state is ENABLED.
 */
package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.bradarix.monnify.sdk.R

class MonnifyRoundedOrangeGradientButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
  private var listener: OnClickListener? = null


  /**
   * fromInt looks up these integer values and returns null for any other integer.
   */
  enum class ButtonState(val value: Int) {
    DISABLED(0),
    ENABLED(1),
    LOADING(2);

    companion object {
      private val map: Map<Int, ButtonState> = values().associateBy(ButtonState::value)
      fun fromInt(value: Int): ButtonState? = map[value]
    }
  }

  /**
   * The initializer writes the backing field directly, so setButtonState does not run before
   * button exists. After that, every assignment reapplies the configuration, even when the value
   * is unchanged.
   */
  var state = ButtonState.ENABLED
    set(value) {
      field = value
      setButtonState(value)
    }

  private val button:AppCompatButton
  private val loadingIndicator:MonnifyProcessingIndicatorView

  init {
    // Both views must be found before setViewProperties runs, because the text and state setters
    // use them.
    inflate(context, R.layout.plugin_monnify_rounded_orange_gradient_button, this)
    button  = findViewById(R.id.primaryButton)
    loadingIndicator = findViewById(R.id.progressIndicator)

    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MonnifyRoundedOrangeGradientButton)
    try {
      setViewProperties(
          typedArray.getText(R.styleable.MonnifyRoundedOrangeGradientButton_android_text),
          typedArray.getInt(R.styleable.MonnifyRoundedOrangeGradientButton_monnifyButtonState, ButtonState.ENABLED.value))
    } finally {
      // Recycling sits in finally so the TypedArray is released even if a read throws.
      typedArray.recycle()
    }
  }


  var text: CharSequence
    get() = button.text
    set(value) {
      button.text = value
    }

  @Suppress("NAME_SHADOWING")
  private fun setViewProperties(text: CharSequence?, state: Int) {
    // A missing text attribute yields null, which becomes an empty label.
    this.text = text ?: ""
    // A state attribute outside 0..2 makes fromInt return null, and !! then throws during
    // inflation.
    this.state = ButtonState.fromInt(state)!!
  }

  private fun setButtonState(state: ButtonState){
      when(state){
        ButtonState.DISABLED -> {
          button.apply {
            isClickable = false
            isEnabled = false
          }
          isEnabled = false
          loadingIndicator.visibility = View.GONE
          loadingIndicator.end()
        }
        ButtonState.ENABLED -> {
          button.apply {
            isClickable = true
            isEnabled = true
          }
          isEnabled = true
          loadingIndicator.visibility = View.GONE
          loadingIndicator.end()
        }
        // The inner button stays enabled but cannot be clicked, while the container is disabled.
        // The indicator is made visible and started; the other two states hide it and call end().
        ButtonState.LOADING -> {
          button.apply {
            isClickable = false
            isEnabled = true
          }
          isEnabled = false
          loadingIndicator.visibility = View.VISIBLE
          loadingIndicator.start()
        }
      }
  }

  /**
   * The listener is stored here and is not passed to super, so View's own click handling never
   * calls it.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    listener = l
  }

  /**
   * Calls the stored listener on every ACTION_UP that reaches this view while ENABLED, and still
   * passes the event on to the children.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_UP && state == ButtonState.ENABLED){
    listener?.onClick(this)
    }
    return super.dispatchTouchEvent(event)
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // Key release of DPAD_CENTER or ENTER counts as a click, again only while ENABLED.
    if (event.action == KeyEvent.ACTION_UP && state == ButtonState.ENABLED && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_ENTER)){
      listener?.onClick(this)
    }
    return super.dispatchKeyEvent(event)
  }
}
