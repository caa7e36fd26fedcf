/*
 * Tests that LecaiScanActivity keeps running on a blank frame. Once the frame set in
 * CameraScan.scene holds a QR code, it finishes with RESULT_OK and the decoded text under
 * CameraScan.SCAN_RESULT.
 */
package com.wellarix.lecai.scan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.king.camera.scan.CameraScan
import com.wellarix.lecai.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LecaiScanActivityTest : AppTest() {
    @After
    fun cameraOff() {
        // Clears the class-wide scene so later tests start with no frame.
        CameraScan.scene = null
    }

    private fun qr(text: String): Bitmap {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Index it maps to column it % 240 and row it / 240, the row-major order setPixels expects
        // with stride 240. For example, index 245 is column 5 of row 1.
        val pixels = IntArray(240 * 240) { if (m[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, 240, 0, 0, 240, 240) }
    }

    @Test
    fun returnsTheTextOfAQrCode() {
        val scan = launch<LecaiScanActivity>()
        // A frame with no code: the scanner keeps looking.
        CameraScan.scene = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertFalse(scan.isFinishing)
        CameraScan.scene = qr("https://c.platform-a.example/#/sign?id=7")
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("https://c.platform-a.example/#/sign?id=7", shadowOf(scan).resultIntent.getStringExtra(CameraScan.SCAN_RESULT))
    }
}
