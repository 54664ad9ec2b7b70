/*
 * Bundles loading status, credential flag, input mode, wallet and authentication error as one
 * PaymentState, defaulting to Idle, Auth and Absent values.
 */
package app.model

import app.model.Maybe.Absent

import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet

data class VerveWalletState(
    val loading: LoadingState = LoadingState.Idle,
    val invalidCredential: Boolean = false,
    val inputState: AuthMethod = AuthMethod.Auth,
    val wallet: Maybe<Wallet> = Absent(),
    val errorAuthenticating: Maybe<String> = Absent()
) : PaymentState()
