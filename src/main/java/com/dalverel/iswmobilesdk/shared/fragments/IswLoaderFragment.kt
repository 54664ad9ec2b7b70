/*
 * Shows either a spinner with a message or an error panel with cancel and retry buttons, switching
 * between them by toggling the visibility of two view groups. Callers push a LoaderState through
 * setState. The state is stored at once but applied only when the fragment is added, and
 * onViewCreated binds the views and then replays the stored state.
 */
package com.dalverel.iswmobilesdk.shared.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.R

internal class IswLoaderFragment() : Fragment() {
    /**
     * Loading carries the text shown under the spinner. ErrorLoading carries the error text, the
     * callback run on cancel and the event dispatched on retry.
     */
    internal sealed class LoaderState {
        internal data class Loading(val message: String) : LoaderState()
        internal data class ErrorLoading(
            val errorMessage: String,
            val cancelAction: () -> Unit,
            val retryAction: ViewEvent
        ) : LoaderState()
    }

    /**
     * Held as a Lazy, so the store is looked up only on the first retry click. paymentManager must
     * be non-null by then or the !! throws.
     */
    private val stateManager = lazy { IswMobileSdk.instance.paymentManager!!.stateStore }

    lateinit var loaderText: TextView
    lateinit var loadingViews: List<View>
    lateinit var confirmationViews: List<View>
    lateinit var cancelBtn: Button
    lateinit var confirmText: TextView
    lateinit var retryBtn: Button

    /**
     * Must be assigned through setState before the view is created, because onViewCreated reads
     * it.
     */
    private lateinit var state: LoaderState

    private fun showConfirmation(text: String, cancelAction: () -> Unit, retryAction: ViewEvent) {
        confirmText.text = text
        // Retry is made clickable again each time the panel is shown, because its click handler
        // turns it off to stop repeated dispatches.
        retryBtn.isClickable = true
        retryBtn.setOnClickListener {
            it.isClickable = false
            stateManager.value.dispatch(retryAction)
        }
        cancelBtn.setOnClickListener {
            it.isClickable = false
            cancelAction()
        }
        loadingViews.forEach { it.visibility = View.GONE }
        confirmationViews.forEach { it.visibility = View.VISIBLE }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // create view
        return inflater.inflate(R.layout.isw_fragment_loader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loaderText = view.findViewById(R.id.tvLoader)
        val loaderProgress = view.findViewById<ProgressBar>(R.id.loader)
        loadingViews = mutableListOf(loaderText, loaderProgress)

        cancelBtn = view.findViewById(R.id.confirmationCancel)
        retryBtn = view.findViewById(R.id.confirmationRetry)
        confirmText = view.findViewById(R.id.confirmationText)
        val warningIcon = view.findViewById<ImageView>(R.id.warningIcon)
        confirmationViews = mutableListOf(cancelBtn, retryBtn, warningIcon, confirmText)

        setState(state)
    }

    fun setState(state: LoaderState) {
        this.state = state
        // Before the fragment is added the views may not be bound yet, so the stored state is
        // applied later by onViewCreated.
        if (!isAdded) return

        if (state is LoaderState.Loading) {
            loaderText.text = state.message

            loadingViews.forEach { it.visibility = View.VISIBLE }
            confirmationViews.forEach { it.visibility = View.GONE }
        } else if (state is LoaderState.ErrorLoading) {
            showConfirmation(state.errorMessage, state.cancelAction, state.retryAction)
        }
    }
}
