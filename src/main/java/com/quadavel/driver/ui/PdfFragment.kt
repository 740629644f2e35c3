/*
 * Parses the "param" argument as JSON and opens the bundled PDF viewer with its "path" value.
 */
package com.quadavel.driver.ui

import com.google.gson.Gson

/**
 * pdf预览
 */

class PdfFragment : WebViewFragment() {
    override fun config() {
        super.config()
        val param = arguments?.getString("param")
        // A null param makes Gson return null, so the path becomes "null".
        val paramMap: Map<*, *>? = Gson().fromJson(param, Map::class.java)
        url = "file:///android_asset/h5/index.html#pdfView?path=${paramMap?.get("path")}"
    }
}
