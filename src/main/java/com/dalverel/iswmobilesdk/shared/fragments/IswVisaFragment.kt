/*
 * Runs the Visa card verification step inside a WebView. On load, the page posts TermUrl, MD and
 * JWT fields from the current VisaState to the cardinal info URL. setState has to run before the
 * view is created, because onViewCreated reads the lateinit state. PageLoadWebViewClient passes
 * page events to the inner VisaCallbacks, which dispatch Dismiss, Reset or CheckVisaStatus events
 * to the shared state manager.
 */
package com.dalverel.iswmobilesdk.shared.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.cardview.widget.CardView
import app.model.PaymentAction
import app.model.VisaAction
import app.model.VisaState
import app.model.ViewEvent
import app.webview.PageLoadWebViewClient
import com.dalverel.iswmobilesdk.R

internal class IswVisaFragment : IswBasePaymentFragment() {

    companion object {
    }

    private lateinit var visaWebView: WebView
    private lateinit var state: VisaState
    /**
     * Mirrors state.checkingStatus. While it is true, a finished page load does not dismiss the
     * flow.
     */
    private var isCheckingStatus = false

    /**
     * Kept so onResourceLoaded can detach its listener.
     */
    var webViewClient: PageLoadWebViewClient? = null
    private lateinit var visaCallbacks: VisaCallbacks

    override fun onClick(view: View) {
        // The button is never re-enabled, so a cancel runs only once.
        view.isEnabled = false
        view.isClickable = false

        when (view.id) {
            R.id.cancelBtn -> {
                // cancel current payment
                cancelCurrentPayment()
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstance: Bundle?): View? {
        return inflater.inflate(R.layout.isw_fragment_visa, parent, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        visaWebView = view.findViewById(R.id.visaWebView)

        // get cancel button
        val cancelBtn = view.findViewById<CardView>(R.id.cancelBtn)

        // get state data and set cancel button
        cancelBtn.setOnClickListener(this)
        // state is lateinit, so this read throws if setState has not run before the view is
        // created.
        val mdValue = state.paymentId
        val info = state.cardinalInfo

        // engage webview callback
        visaWebView.settings.javaScriptEnabled = true
        visaCallbacks = VisaCallbacks()
        // The client gets the callback URL and the listener that receives page start, finish,
        // error and resource events.
        webViewClient =  PageLoadWebViewClient(info.callBackUrl, visaCallbacks)
        visaWebView.webViewClient = webViewClient
        visaWebView.settings.builtInZoomControls = true
        visaWebView.settings.displayZoomControls = true

        //method to load webview with a html page with form attributes needed for payment validation with visa
        val htmlPage =  "<body onload=\"form1.submit()\">" +
                        "<form id=\"form1\" action=\"${info.url}\" method=\"post\">" +
                         "<input hidden name=\"TermUrl\" value=\"${info.callBackUrl}\">" +
                         "<input hidden name=\"MD\" value=\"$mdValue\">" +
                         "<input hidden name=\"JWT\" value=\"${info.accessToken}\">" +
                         "</form></body>"
        // The page is loaded as inline HTML, so the POST to info.url starts as soon as it loads,
        // with MD set to the payment id and JWT set to the access token.
        visaWebView.loadData(htmlPage, "text/html", "UTF-8")
    }

    /**
     * While the fragment is not added, only state is stored and isCheckingStatus keeps its old
     * value. It is refreshed on the next call made while added.
     */
    fun setState(state: VisaState) {
        // set state
        this.state = state

        // nothing more to do until attached
        if(!isAdded) return

        // track whether the status is being checked
        isCheckingStatus = state.checkingStatus
    }

    /**
     * An inner class, so the callbacks can reach the fragment's state, stateManager and WebView.
     */
    private inner class VisaCallbacks: PageLoadWebViewClient.PageLoadListener {
        override fun onStarted() {}
        /**
         * A finished load dismisses the Visa flow only when no status check is running.
         */
        override fun onFinished() {
           // call back to vm to dismiss view
            if(!isCheckingStatus) {
                stateManager.dispatch(ViewEvent.ProcessSelectedOption(PaymentAction.VisaAction(VisaAction.Dismiss)))
            }
        }

        override fun onError() {
            // reset the visa flow on error
            stateManager.dispatch(ViewEvent.ProcessSelectedOption(PaymentAction.VisaAction(VisaAction.Reset)))
        }

        /**
         * Dispatches a status check with the cardinal info, then clears the client's listener so
         * later page events no longer reach these callbacks. It also empties the WebView's
         * back/forward list.
         */
        override fun onResourceLoaded(){
            // check visa status
            val action = PaymentAction.VisaAction(VisaAction.CheckVisaStatus(state.cardinalInfo))
            stateManager.dispatch(ViewEvent.ProcessSelectedOption(action))

            // dispose listener
            webViewClient?.apply {
                listener = null
            }

            // clear history
            visaWebView.clearHistory()
        }
    }
}
