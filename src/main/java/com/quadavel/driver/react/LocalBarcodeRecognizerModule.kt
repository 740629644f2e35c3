/*
 * Turns a base64 image from JS into a barcode string. The bytes become a Bitmap, its ARGB pixels a
 * ZXing RGBLuminanceSource, and MultiFormatReader searches the binarized image with the requested
 * formats and TRY_HARDER. Every failure resolves an empty string rather than rejecting, so the JS
 * side never receives an error. That covers bad base64, bytes that are no image, and no code
 * found.
 */
package com.quadavel.driver.react

import android.graphics.BitmapFactory
import android.util.Base64
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * The JS module LocalBarcodeRecognizer: decode(base64 image, {codeTypes}) resolves the text of the first code ZXing
 * finds in the image of one of those types, or "" when there is none.
 */
class LocalBarcodeRecognizerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Names JS may list in codeTypes; any name not in this map is dropped.
     */
    private val formats = mapOf(
        "aztec" to BarcodeFormat.AZTEC, "ean13" to BarcodeFormat.EAN_13, "ean8" to BarcodeFormat.EAN_8,
        "qr" to BarcodeFormat.QR_CODE, "pdf417" to BarcodeFormat.PDF_417, "upc_e" to BarcodeFormat.UPC_E,
        "datamatrix" to BarcodeFormat.DATA_MATRIX, "code39" to BarcodeFormat.CODE_39, "code93" to BarcodeFormat.CODE_93,
        "interleaved2of5" to BarcodeFormat.ITF, "codabar" to BarcodeFormat.CODABAR, "code128" to BarcodeFormat.CODE_128,
        "maxicode" to BarcodeFormat.MAXICODE, "rss14" to BarcodeFormat.RSS_14, "rssexpanded" to BarcodeFormat.RSS_EXPANDED,
        "upc_a" to BarcodeFormat.UPC_A, "upc_ean" to BarcodeFormat.UPC_EAN_EXTENSION,
    )

    @ReactMethod
    fun decode(base64: String, options: ReadableMap, promise: Promise) {
        try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            // decodeByteArray gives null for bytes that are no image, and the width read below
            // then throws into the catch.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // One int per pixel: a 640 x 480 image needs 307200 entries.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // Example: ["qr", "foo"] gives [QR_CODE]; no codeTypes at all gives an empty list.
            val types = options.getArray("codeTypes")?.toArrayList()?.mapNotNull { formats[it.toString()] }.orEmpty()
            val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to types, DecodeHintType.TRY_HARDER to true)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            promise.resolve(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text)
        } catch (e: Exception) {
            promise.resolve("")
        }
    }

    override fun getName(): String = "LocalBarcodeRecognizer"
}
