package app.call

import android.content.Context
import android.graphics.PixelFormat
import android.view.WindowManager
import android.webkit.WebSettings
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo
import java.util.Locale
import java.util.TimeZone

/**
 * Describes the device as a browser would to the card gateway. prepare reads the web view's user
 * agent once; deviceInfo then gives the language, screen and time zone as they are now.
 */
internal object CardDeviceInfoProvider {

    private var userAgent: String? = null

    fun prepare(context: Context) {
        if (userAgent == null) {
            userAgent = try {
                WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                System.getProperty("http.agent")
            }
        }
    }

    fun deviceInfo(context: Context): DeviceInfo {
        val metrics = context.resources.displayMetrics
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val pixelFormat = PixelFormat()
        @Suppress("DEPRECATION")
        PixelFormat.getPixelFormatInfo(windowManager.defaultDisplay.pixelFormat, pixelFormat)
        // As a browser reports it: minutes to add to local time to get UTC.
        val offsetMinutes = -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000

        return DeviceInfo(
            Locale.getDefault().toLanguageTag(),
            false,
            true,
            pixelFormat.bitsPerPixel,
            metrics.heightPixels,
            metrics.widthPixels,
            offsetMinutes.toString(),
            userAgent ?: ""
        )
    }
}
