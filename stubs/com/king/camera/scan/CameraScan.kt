// Stand-in for com.king.camera.scan.CameraScan (camera-scan's CameraX deps are not served; the camera is a device): the result key and a frame source.
package com.king.camera.scan

import android.graphics.Bitmap

/**
 * The camera: whatever is put in front of it ([scene], e.g. a QR code picture from a test) is the
 * frame a scanner gets. A scanner screen sets a frame listener while it is open (null when it
 * closes); it gets the current scene at once and every new one, on the caller's thread.
 */
object CameraScan {
    /** The Intent extra under which a scan screen returns the scanned text. */
    const val SCAN_RESULT = "SCAN_RESULT"

    private var frameListener: ((Bitmap) -> Unit)? = null

    var scene: Bitmap? = null
        set(value) {
            field = value
            value?.let { frameListener?.invoke(it) }
        }

    fun setOnFrameListener(listener: ((Bitmap) -> Unit)?) {
        frameListener = listener
        scene?.let { listener?.invoke(it) }
    }
}
