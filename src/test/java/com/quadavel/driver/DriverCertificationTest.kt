package com.quadavel.driver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import com.quadavel.driver.ui.fragments.DriverCertificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18: the driver certifies from the my page tile: each document picked from the gallery, its recognised fields filled in, one save. */
@RunWith(RobolectricTestRunner::class)
class DriverCertificationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()

        /** Picks a document from the gallery for the slot [slot]; the "image" holds what recognition reads off it. */
        fun upload(main: Activity, slot: String, vararg fields: String) {
            val root = main.window.decorView
            // Counting the upload calls first lets the wait below end on this pick's upload,
            // however many calls came before.
            val uploads = StandIn.backend.calls().count { it.path.contains("/upload") }
            Form.tap(root, slot)
            Screen.click(Form.dialog(), "从相册选择")
            // nanoTime keeps each picked file's name distinct; its content is the given fields,
            // one per line.
            val picked = java.io.File(main.cacheDir, "doc${System.nanoTime()}.jpg").apply { writeText(fields.joinToString("\n")) }
            val request = shadowOf(main).nextStartedActivityForResult
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            StandIn.until { StandIn.backend.calls().count { it.path.contains("/upload") } > uploads }
            // The wait above ends on the upload call; these frames give the filled fields time to
            // show.
            repeat(20) { Thread.sleep(5); Screen.frame() }
        }
    }

    /**
     * before runs after sign-in but before the page opens, so rows it seeds are there when the
     * page loads authInfo.
     */
    private fun open(before: () -> Unit = {}): MainActivity {
        val main = StandIn.signIn()
        before()
        val root = main.window.decorView
        Screen.click(root, "我的")
        Screen.click(root, "我的认证")
        StandIn.until { StandIn.backend.calls().any { it.path.endsWith("authInfo") } }
        return main
    }

    @Test
    fun theDriverUploadsEachDocumentAndSavesWhatWasRecognised() {
        val main = open()
        val root = main.window.decorView
        upload(main, "添加身份证人像面", "contactName=赵大力", "idcard=410100199203040015", "idcardAddress=河南省郑州市金水区花园路1号")
        upload(main, "添加身份证国徽面", "idcardValidFrom=2020-03-01", "idcardValidity=2040-03-01")
        upload(main, "添加驾驶证主页", "driverLicense=410100199203040015", "quasiDriveType=B2", "driverLicenseIssuingOrg=郑州市公安局交通警察支队",
            "driverLicenseFrom=2019-06-01", "driverLicenseValidity=2029-06-01")
        upload(main, "添加驾驶证副页", "driverLicenseFileNumber=410100556677")
        upload(main, "添加从业资格证", "qualificationCertificate=41010019920304001", "qualificationCertificateValidity=2030-06-30")
        // These values only come from the picked files, so their showing means the fields were
        // filled from them.
        assertTrue(Screen.texts(root).containsAll(listOf("2020-03-01", "2040-03-01", "B2", "2019-06-01", "2029-06-01", "2030-06-30")))

        // Both submitting tests tick the agreement first, so only the form's own checks can stop
        // the submit.
        Form.tap(root, "我已阅读并同意")
        Screen.click(root, "提交审核")
        // A successful save removes the certification fragment.
        StandIn.until { main.supportFragmentManager.fragments.none { it is DriverCertificationFragment } }
        val saved = Gson().fromJson(StandIn.backend.calls().last { it.path.endsWith("driverAuthSave") }.body, Map::class.java)
        assertEquals("赵大力", saved["contactName"])
        assertEquals("410100199203040015", saved["idcard"])
        assertEquals("2040-03-01", saved["idcardValidity"])
        // The B2 picked with the licence is saved as the code 101005; Gson reads untyped numbers
        // as doubles.
        assertEquals(101005.0, saved["driverLicenseType"])
        assertEquals("410100556677", saved["driverLicenseFileNumber"])
        assertEquals("2030-06-30", saved["qualificationCertificateValidity"])
        val files = StandIn.backend.table("resources").map { it["id"].toString().toDouble() }
        assertTrue(listOf("idcardPhoto", "idcardPhotoBack", "driverLicensePhoto", "driverLicensePhotoBack", "qualificationCertificatePhoto").all { saved[it] in files })
    }

    @Test
    fun aRejectedCertificationComesBackWithItsReasonAndTheChecksNameTheFirstGap() {
        val root = open {
            // Seeded with text fields and dates but no photos, so the page opens with the reason
            // and 2015-01-01 shown.
            StandIn.backend.table("driverAuth").add(mutableMapOf("userId" to 12, "auditStatus" to 100004, "reason" to "驾驶证照片不清晰", "contactName" to "张师傅",
                "idcard" to "410100199001010011", "idcardAddress" to "河南省郑州市", "idcardValidFrom" to "2015-01-01", "idcardValidity" to "2099-12-31"))
        }.window.decorView
        StandIn.until { "驾驶证照片不清晰" in Screen.texts(root) }
        assertTrue("2015-01-01" in Screen.texts(root))

        Form.tap(root, "我已阅读并同意")
        Screen.click(root, "提交审核")
        StandIn.until { Form.toast() != null }
        // The photo is the gap named, though the seeded text fields are filled.
        assertEquals("请上传身份证正面照", Form.toast())
        assertTrue(StandIn.backend.calls().none { it.path.endsWith("driverAuthSave") })
    }

    /** The date wheels give the date that their middle row shows; a day past the end of the month picked last becomes its last day. */
    @Test
    fun theDateWheelsGiveTheDateTheyShow() {
        val root = open {
            StandIn.backend.table("driverAuth").add(mutableMapOf("userId" to 12, "auditStatus" to 100004, "contactName" to "张师傅", "idcardValidFrom" to "2015-01-01"))
        }.window.decorView
        StandIn.until { "2015-01-01" in Screen.texts(root) }
        // Tapping the shown date opens the date wheels on 2015-01-01.
        Form.tap(root, "2015-01-01")
        fun SemanticsNode.shows(unit: String): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(unit) } || children.any { it.shows(unit) }
        // Scrolls the last scrollable node whose subtree shows the unit by rows × 40dp in pixels,
        // 40dp being one wheel row, then runs 60 frames so the scroll settles and snaps.
        fun turn(unit: String, rows: Int) {
            Screen.layout(root)
            val wheel = Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .last { SemanticsActions.ScrollBy in it.config && it.shows(unit) }
            wheel.config[SemanticsActions.ScrollBy].action!!(0f, rows * 40 * root.resources.displayMetrics.density)
            repeat(60) { Screen.frame() }
        }
        // Year 2015 + 3 rows = 2018; day 1 + 29 rows = 30, allowed while January is picked; month
        // 1 + 1 row = February 2018, which has 28 days, so the day shown and given becomes 28.
        turn("年", 3)
        turn("日", 29)
        turn("月", 1)
        tap("确定")
        StandIn.until { "2018-02-28" in Screen.texts(root) }
    }
}
