/*
 * Holds a QR code's identifiers and raw payload, and renders that payload once into a square QR
 * bitmap that is cached.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.ussdqr

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import app.call.DimensionUtil

data class QrData(
        var qrCodeId: String,
        var rawQRData: String,
        var transactionReference: String
) {

    private var qrImage: Bitmap? = null

    fun getQrCodeImage(context: Context, lengthInDp: Int): Bitmap? {
        // After the first success the cached bitmap is returned, even if a later call asks for a
        // different size.
        if (qrImage != null) {
            return qrImage
        }
        try {
            val WHITE = ContextCompat.getColor(context, android.R.color.white)
            val BLACK = ContextCompat.getColor(context, android.R.color.black)
            // The requested side length in dp is converted to pixels and used as both the width
            // and the height of the encoded matrix.
            val dist = DimensionUtil.dpToPx(context, lengthInDp.toFloat()).toInt()
            val multiFormatWriter = MultiFormatWriter()
            val bitMatrix = multiFormatWriter.encode(rawQRData, BarcodeFormat.QR_CODE, dist, dist, null)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) BLACK else WHITE
                }
            }
            // ARGB_4444 stores two bytes per pixel, which is enough for plain black and white
            // modules.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            qrImage = bitmap
            return qrImage
        } catch (e: IllegalArgumentException) {
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If encoding fails, the method returns null and the cache stays empty, so the next call
        // tries again.
        return null
    }
}
