/*
 * Decides at launch between showing the privacy dialog and going straight to MainActivity. The
 * choice rests on the isFirst flag in UPushPreferences, and the dialog shows while that flag is
 * false. Accepting the dialog sets isFirst and isAgree, starts the QbSdk X5 setup and moves on.
 * Later launches find isFirst true and skip the dialog.
 */
package com.quadavel.driver.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.QbSdk
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.utilities.UPushPreferences
import com.quadavel.driver.view.PrivateDialog

class InitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!UPushPreferences.getInstance(this).isFirst){
            // Keeps the screen on only while the dialog page is shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setContentView(R.layout.activity_init)
            showPrivateDialog()
        }else{
            goToMainActivity()
        }
    }


    private fun showPrivateDialog(){
        val privateDialog = PrivateDialog(this, object : PrivateDialog.OnSureClickListener {
            override fun sureClickListener() {
                // Both flags are written before initX5 runs, because initX5 does nothing unless
                // isAgree is true.
                UPushPreferences.getInstance(this@InitActivity).isFirst = true
                UPushPreferences.getInstance(this@InitActivity).isAgree = true
                initX5()
                goToMainActivity()

            }
        })
        privateDialog.show()
    }


    private fun initX5() {
        if (UPushPreferences.getInstance(this).isAgree) {
            val cb = object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(arg0: Boolean) {
                    // x5內核初始化完成的回調，为true表示x5内核加载成功
                    Log.e("@@", "加载内核是否成功:$arg0")
                }

                override fun onCoreInitFinished() {}
            }
            // Results come back through cb and are only logged; MainActivity is started without
            // waiting for them.
            QbSdk.initX5Environment(this, cb)
        }
    }


    private fun goToMainActivity(){
        val intent = Intent(this,MainActivity::class.java)
        startActivity(intent)
        // finish takes this screen off the back stack, so pressing back from MainActivity does not
        // return here.
        finish()
    }
}
