package com.wellarix.lecai.scan

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.king.camera.scan.CameraScan

/**
 * Scans a QR code for the page's scanActionClick: each camera frame is decoded, and the first text
 * found goes back to MainActivity under CameraScan.SCAN_RESULT with RESULT_OK.
 */
class LecaiScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CameraScan.setOnFrameListener { frame ->
            decode(frame)?.let {
                setResult(RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, it))
                finish()
            }
        }
    }

    // A frame with no readable code gives null, and the next frame is tried.
    private fun decode(frame: Bitmap): String? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            QRCodeReader().decode(bitmap).text
        } catch (e: ReaderException) {
            null
        }
    }

    override fun onDestroy() {
        CameraScan.setOnFrameListener(null)
        super.onDestroy()
    }
}
