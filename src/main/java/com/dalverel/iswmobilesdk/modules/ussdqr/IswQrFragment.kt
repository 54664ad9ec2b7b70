/*
 * Shows a payment QR code, lets the user save it as a PNG in the public Downloads folder, and
 * shows status-check progress and messages. Callers push a QrCodeState through setState. Before
 * the fragment is added the state is only stored, and onViewCreated replays it once the views are
 * bound. The first state carrying QR data renders the bitmap and, unless polling is already on,
 * starts the status check; the confirm button starts it again on demand. Saving goes through a
 * storage permission check, and request code 119 links the permission request to its result.
 */
package com.dalverel.iswmobilesdk.modules.ussdqr

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.model.Maybe
import app.model.QrCodeState
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.fragments.IswBaseCodeFragment
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.QrData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class IswQrFragment : IswBaseCodeFragment() {

    /**
     * Set from the first QR data and never replaced, so later states keep the first image; saving
     * needs it to be non-null.
     */
    var qrBitmap: Bitmap? = null
    lateinit var qrCodeImage: ImageView
    lateinit var confirmButton: CardView
    lateinit var loader: ProgressBar
    lateinit var saveBtn: CardView

    /**
     * Holds the latest state. setState must set it before onViewCreated, which reads it.
     */
    lateinit var _state: QrCodeState

    override fun onClick(view: View) {
        super.onClick(view)
        if (view == confirmButton) {
            // Passes true here, while the automatic start in setState passes false.
            startStatusCheck(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstance: Bundle?): View? {
        return inflater.inflate(R.layout.isw_fragment_qr, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmButton = view.findViewById(R.id.btnConfirmPayment)
        qrCodeImage = view.findViewById(R.id.qrCodeImage)
        saveBtn = view.findViewById(R.id.btnSave)
        loader = view.findViewById(R.id.loader)

        saveBtn.setOnClickListener {
            if (qrBitmap != null) {
                val activity = this.activity as AppCompatActivity?
                if (activity != null) {
                    // check for write permission
                    val permission = ContextCompat.checkSelfPermission(activity.applicationContext, WRITE_EXTERNAL_STORAGE)
                    // Without the permission, a request goes out and saving resumes in
                    // onRequestPermissionsResult once it is granted.
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        saveQrImage()
                    } else {
                        // Please grant access
                        requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE), 119)
                    }
                }
            }
        }
        confirmButton.setOnClickListener(this)

        // apply the current state to the views
        setState(_state)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 119) {
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrImage()
            } else {
                // show toast to grant permission request
                toast("You need to grant access to external storage to save qr image.")
            }
        }
    }

    fun setState(newState: QrCodeState) {
        _state = newState

        // don't update state if view has not been loaded
        if (!this.isAdded) return

        // get qr code data
        val qrData = newState.qrCode
        // Because of the null check, only the first state with QR data renders the image and may
        // start polling.
        if (qrData is Maybe.Present<QrData> && qrBitmap == null) {
            val qrCode = qrData.value
            val activity = this.activity as AppCompatActivity?
            if (activity != null) {
                qrBitmap = qrCode.getQrCodeImage(activity, 175)
                qrCodeImage.setImageBitmap(qrBitmap)
                // start polling after image is shown the first time
                if (!_state.polling) {
                    startStatusCheck(false)
                }
            }
        }

        // show status check message if available
        if (newState.pollMessage is Maybe.Present) {
            val header = "Hello, ${paymentInfo.customerName}"
            showConfirmationAlert(header, newState.pollMessage.value)
        }

        // update loader visibility
        loader.visibility = if (newState.polling) View.VISIBLE else View.INVISIBLE
    }

    fun saveQrImage() {

        // get app name
        val prefix: String = try {
            val context = requireContext()
            val info = context.applicationInfo
            val stringId = info.labelRes
            // labelRes is 0 when the label is a plain string, so nonLocalizedLabel is used
            // instead. Spaces become underscores, so a label "My Shop" with reference "REF1" gives
            // my_shop_qr_image_ref1.png.
            if (stringId == 0) info.nonLocalizedLabel.toString() else context.getString(stringId)
        } catch (ex: Exception) {
            ""
        }.replace(" ", "_")


        // generate an image name
        val name = prefix + "_QR_IMAGE_" + paymentInfo.reference

        val context = requireContext()
        // The save button only starts a save, directly or through the permission result, when
        // qrBitmap is non-null.
        val bitmap = qrBitmap!!
        val fileName = name.toLowerCase(Locale.ROOT)

        // store image in the downloads folder
        var savedName: String? = null
        try {
            // The permission is checked again here. If it is missing, savedName stays null and the
            // failure toast is shown.
            if (ContextCompat.checkSelfPermission(context.applicationContext, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val imageName = "$fileName.png"
                val file = File(directory.path + File.separator + imageName)
                // use closes the stream even if compress throws, and an existing file with the
                // same name is overwritten. Only IOException is caught; other exceptions
                // propagate.
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                }
                savedName = file.name
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        when (savedName) {
            null -> toast("Unable to save image")
            else -> toast("Picture saved as: $savedName in Downloads folder.")
        }
    }

    companion object
}
