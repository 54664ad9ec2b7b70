package app.call

import android.util.Base64
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.Security
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import org.spongycastle.jce.provider.BouncyCastleProvider

internal object CardEncryptor {
    /**
     * Returns the Base64 ciphertext, or null if any step throws.
     */
    fun encryptCardData(card: IswCard): String? {
        try {
            // Fields are joined by Z after a leading 1Z; expiry is year then month exactly as
            // stored, with no padding.
            val toEncrypt = card.run {
                val date = "${cardExpiryYear}${cardExpiryMonth}"
                "1Z${cardPan}Z${cardPin}Z${date}Z${cardCvv}"
            }

            // spongy castle provider is added first (priority index 1)
            Security.insertProviderAt(BouncyCastleProvider(), 1)

            // create an RSA spec
            val rsaSpec = RSAPublicKeySpec(
                    BigInteger("009c7b3ba621a26c4b02f48cfc07ef6ee0aed8e12b4bd11c5cc0abf80d5206be69e1891e60fc88e2d565e2fabe4d0cf630e318a6c721c3ded718d0c530cdf050387ad0a30a336899bbda877d0ec7c7c3ffe693988bfae0ffbab71b25468c7814924f022cb5fda36e0d2c30a7161fa1c6fb5fbd7d05adbef7e68d48f8b6c5f511827c4b1c5ed15b6f20555affc4d0857ef7ab2b5c18ba22bea5d3a79bd1834badb5878d8c7a4b19da20c1f62340b1f7fbf01d2f2e97c9714a9df376ac0ea58072b2b77aeb7872b54a89667519de44d0fc73540beeaec4cb778a45eebfbefe2d817a8a8319b2bc6d9fa714f5289ec7c0dbc43496d71cf2a642cb679b0fc4072fd2cf", 16),
                    BigInteger("010001", 16))

            // generate public key from spec, using the "RSA" algorithm
            val publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(rsaSpec)

            // create a cipher object that will encrypt our card data using RSA Cipher
            val cipherInstance = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SC")

            // PKCS#1 padding is random, so the same card gives different output on each call;
            // input must fit the key size less 11 bytes.
            cipherInstance.init(Cipher.ENCRYPT_MODE, publicKey)

            // encrypt the bytes representation of our card and store
            val encrypted = cipherInstance.doFinal(toEncrypt.toByteArray(Charset.forName("UTF8")))

            // encode the encrypted bytes without line wraps
            val encryptedString = Base64.encodeToString(encrypted, Base64.NO_WRAP)

            // NO_WRAP already omits line breaks; this also drops any leading or trailing
            // whitespace and control characters.
            return encryptedString.trim { it <= ' ' }
        } catch (ex: Exception) {
            // Errors are only printed; callers just see null.
            ex.printStackTrace()
        }

        return null
    }
}
