/*
 * Hosts the wallet payment flow and switches between a form page and a cards page according to the
 * inputState of a VerveWalletState. A state assigned before setup is only stored, and
 * onActivityCreated passes the stored value back through the setter. After setup, each assignment
 * either updates the page already shown or puts a new one in currentPage through the parent's
 * child fragment manager.
 */
package com.dalverel.iswmobilesdk.modules.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.model.AuthMethod
import app.model.VerveWalletState
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.modules.wallet.fragments.IswWalletCardsFragment
import com.dalverel.iswmobilesdk.modules.wallet.fragments.IswWalletFormFragment
import com.dalverel.iswmobilesdk.shared.fragments.IswBasePaymentFragment

internal class IswWalletFragment : IswBasePaymentFragment() {
    private var currentFragment: Fragment? = null
    /**
     * Set only from states assigned before setup. It makes the cards page replace the current page
     * instead of being added on top of it.
     */
    private var authRequired: Boolean = false
    var state: VerveWalletState = VerveWalletState()
        set(value) {
            field = value
            if (!isSetup) {
                // For example, a first state with inputState Auth gives true, so a later Card
                // state replaces the form instead of stacking over it.
                authRequired = value.inputState == AuthMethod.Auth
                return
            }
            when (value.inputState) {
                AuthMethod.Auth -> {
                    val current = currentFragment
                    // Reusing the form page already shown keeps a new state from pushing a second
                    // copy onto the back stack.
                    if (current is IswWalletFormFragment)
                        current.setState(value)
                    else showFragment(IswWalletFormFragment().apply { setState(value) }, false)
                }
                AuthMethod.Card -> {
                    val current = currentFragment
                    if (current is IswWalletCardsFragment)
                        current.state = value
                    else showFragment(IswWalletCardsFragment().apply { state = value },
                        authRequired
                    )
                }
                else -> {
                }
            }

        }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        state = state
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.isw_fragment_wallet, container, false)
    }

    private fun showFragment(fragment: Fragment, replace: Boolean) {
        currentFragment = fragment
        val tag = fragment.javaClass.simpleName
        parent.childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.isw_fade_in, R.anim.isw_fade_out, R.anim.isw_fade_in, R.anim.isw_fade_out
            )
            .run { if (replace) replace(R.id.currentPage, fragment, tag) else add(R.id.currentPage, fragment, tag) }
            .addToBackStack(tag).commit()
    }

    companion object
}
