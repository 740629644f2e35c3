/*
 * Shows a consent dialog about the user agreement and privacy policy that the user cannot dismiss
 * without choosing. Tapping exit stores "false" under the key "agree", dismisses and ends the
 * process. Tapping confirm stores "true", dismisses, then calls the caller's listener. In onCreate
 * the body text is built from five spannable pieces, and the two title pieces are colored and open
 * AgreementActivity when tapped.
 */
package com.quadavel.driver.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.quadavel.driver.R
import com.quadavel.driver.ui.activities.AgreementActivity
import com.quadavel.driver.utilities.SharedpreferenceUtil

/**
 * The caller supplies the listener, which runs only after the user accepts.
 */
class PrivateDialog(context: Context, private val onSureClickListener: OnSureClickListener) :
    Dialog(context, R.style.dialog_style) {
    interface OnSureClickListener {
        fun sureClickListener()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent; it becomes the dialog's content at the end of
        // onCreate, after its listeners and text are set.
        val contentView = View.inflate(context, R.layout.dialog_private, null)
        val tvContent = contentView.findViewById<TextView>(R.id.tv_content)
        val tvExit = contentView.findViewById<TextView>(R.id.tv_exit)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
        tvExit.setOnClickListener {
            SharedpreferenceUtil.putValue("agree", "false")
            dismiss()
            // The process exits right after the preference write and dismiss, so nothing placed
            // after this line would run.
            System.exit(0)
        }

        tvSure.setOnClickListener {
            SharedpreferenceUtil.putValue("agree", "true")
            dismiss()
            // The listener is called after dismiss, so the caller's work runs once the dialog is
            // closed.
            onSureClickListener.sureClickListener()
        }
        //链接跳转
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        val spannable = SpannableStringBuilder("依据最新法律要求，我们更新了 ")
        val spannable1 = SpannableStringBuilder("《用户协议》")
        val spannable2 = SpannableStringBuilder("和")
        val spannable3 = SpannableStringBuilder("《隐私政策》")
        val spannable4 =
            SpannableStringBuilder("，请您务必审慎阅读、充分理解相关条款内容，并确定了解我们对您个人信息的处理规则。\n" +
                    " 点击同意即代表您已阅读并理解以上政策，您可立即开始使用我们的产品和服务；" +
                    "如果您点击不同意，将无法使用我们提供的服务。\n" +
                    " 我们将尽全力保护您的个人信息和合法权益，再次感谢您对本产品的信任！ " +
                    "（点击《服务协议》和 《隐私条款》，打开服务协议和隐私条款内容页面）")
        // The same color span instance is set on both link pieces.
        val colorSpan = ForegroundColorSpan(Color.parseColor("#0052D9"))
        spannable1.setSpan(
            colorSpan,
            0, spannable1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click span covers the whole piece, 0 to 6 for the six-character title, so a tap
        // anywhere on it opens the agreement page with that title and asset URL.
        spannable1.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title","《用户协议》")
                bundle.putString("url","file:///android_asset/h5/index.html#/news/detail?id=82&headerShow=0")
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtras(bundle)
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        },0,spannable1.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable3.setSpan(
            colorSpan,
            0, spannable3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable3.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title","《隐私政策》")
                bundle.putString("url","file:///android_asset/h5/index.html#/news/detail?id=80&headerShow=0")
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtras(bundle)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)

            }

        },0,spannable3.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The append order sets the reading order: intro, agreement link, the joining word, policy
        // link, then the closing text.
        spannable.append(spannable1).append(spannable2).append(spannable3)
            .append(spannable4)
        tvContent.text = spannable



        setContentView(contentView)
        // Both outside touches and back are disabled, so the two buttons are the only ways out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
