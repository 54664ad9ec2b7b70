package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet

/**
 * Defaults describe the state before any login: nothing loading, no wallet, no authentication
 * error.
 */
internal data class VerveWalletState(
    val loading: LoadingState = LoadingState.Idle,
    val invalidCredential: Boolean = false,
    val inputState: AuthMethod = AuthMethod.Auth,
    val wallet: Maybe<Wallet> = Absent(),
    val errorAuthenticating: Maybe<String> = Absent()
) : PaymentState()
