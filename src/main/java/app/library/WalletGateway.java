/*
 * Wallet login plus a linked flag and the current Wallet; loginWallet reports the Wallet or a
 * Throwable to its callback.
 */
package app.library;

import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet;
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletUserCredential;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.call.CallHandle;

public interface WalletGateway {

    public CallHandle loginWallet(WalletUserCredential user, Function2<? super Wallet, ? super Throwable, Unit> listener);

    public boolean isWalletLinked();

    public Wallet getWallet();
}
