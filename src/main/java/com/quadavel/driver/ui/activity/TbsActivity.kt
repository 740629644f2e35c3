/*
 * Makes a TbsReaderView the whole content and asks preOpen whether the file's extension can be
 * shown. Only then does it open the file, with the cache directory as temp path; otherwise nothing
 * is opened.
 */
package com.quadavel.driver.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.TbsReaderView

/**
 * Shows the document whose path comes in extra "param" with the X5 reader.
 */
class TbsActivity : AppCompatActivity() {
    private var readerView: TbsReaderView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("param") ?: ""
        val reader = TbsReaderView(this) { _, _, _ -> }
        readerView = reader
        setContentView(reader)
        // The extension is the text after the last dot: "/x/a.pdf" gives "pdf", and a name without
        // a dot gives "".
        if (reader.preOpen(path.substringAfterLast('.', ""), false)) {
            reader.openFile(Bundle().apply {
                putString(TbsReaderView.KEY_FILE_PATH, path)
                putString(TbsReaderView.KEY_TEMP_PATH, cacheDir.absolutePath)
            })
        }
    }

    override fun onDestroy() {
        readerView?.onStop()
        super.onDestroy()
    }
}
