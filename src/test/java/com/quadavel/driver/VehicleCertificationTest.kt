/*
 * Starts the payee page with every car's carAuditStatus set to 100004, the case in which its
 * dialog offers "去添加" and leads to the vehicle form. The first test fills the form from three
 * uploaded documents, then checks the saved car and the step on to the payee. The second test
 * submits early to read the first two gaps named, then uploads a front page whose plate another
 * car already has, which turns the save into a bind.
 */
package com.quadavel.driver

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: with no vehicle passed, the payee page sends the driver to certify one; its documents fill the form, the save leads to the payee step. */
@RunWith(RobolectricTestRunner::class)
class VehicleCertificationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun theDriverCertifiesAVehicleFromItsDocumentsAndGoesOnToItsPayee() {
        val main = PayeeTest.payees { StandIn.backend.table("cars").forEach { it["carAuditStatus"] = 100004 } }
        val root = main.window.decorView
        Screen.click(Form.dialog(), "去添加")
        StandIn.until { "提交审核" in Screen.texts(root) }
        // The key=value strings match the lines Backend.recognise reads from a document. It
        // returns runs of up to six digits as numbers and longer values, such as the VIN, as text.
        DriverCertificationTest.upload(main, "添加行驶证主页", "carNum=豫B55555", "carPlateColor=2", "carType=2", "carEnergyType=2", "outsideSize=1",
            "vinNo=LFV2A2150L1234567", "engineNo=CA6DM2-42E", "carOwner=赵大力", "carUseCharacter=货运", "carIssuingOrg=郑州市公安局交通警察支队",
            "drivingLicenseRegisterDate=2021-05-10", "drivingLicenseIssueDate=2021-05-10")
        DriverCertificationTest.upload(main, "添加行驶证副页", "drivingOverallDimension=6000×2500×3000mm", "totalWeight=18", "approvedLoad=9",
            "drivingLicenseValidity=2027-05-31", "yearlyInspection=2036-05-10")
        DriverCertificationTest.upload(main, "添加道路运输证", "roadLicense=豫交运管郑字410100123456号", "roadLicenseValidity=2029-01-01")
        Form.tap(root, "我已阅读并同意")
        Screen.click(root, "提交审核")

        StandIn.until { "添加收款人" in Screen.texts(root) && "豫B55555" in Screen.texts(root) }
        val saved = Gson().fromJson(StandIn.backend.calls().last { it.path.endsWith("carAuthSave") }.body, Map::class.java)
        // The saved body carries the dictionary codes as strings, even though recognition handed
        // them over as numbers.
        assertEquals(listOf("2", "2", "2", "1"), listOf(saved["carPlateColor"], saved["carType"], saved["carEnergyType"], saved["outsideSize"]))
        assertEquals("2036-05-10", saved["yearlyInspection"])
        // The save handler put an Integer 100002 into the live row, so Kotlin equality with an Int
        // matches it.
        assertTrue(StandIn.backend.table("cars").any { it["carNum"] == "豫B55555" && it["carAuditStatus"] == 100002 })
    }

    @Test
    fun theChecksNameTheFirstGapAndAPlateAlreadyKnownIsBoundInstead() {
        val main = PayeeTest.payees { StandIn.backend.table("cars").forEach { it["carAuditStatus"] = 100004 } }
        val root = main.window.decorView
        Screen.click(Form.dialog(), "去添加")
        StandIn.until { "提交审核" in Screen.texts(root) }
        Form.tap(root, "我已阅读并同意")
        Screen.click(root, "提交审核")
        StandIn.until { Form.toast() == "请输入车牌号" }
        DriverCertificationTest.upload(main, "添加行驶证主页", "carNum=豫B55555", "carPlateColor=2", "carType=2")
        Screen.click(root, "提交审核")
        // With plate, colour and type filled in, the outline size is the next gap named.
        StandIn.until { Form.toast() == "请填写外廓尺寸" }

        // The backend adds existCarId to a front page's answer when a different car has the
        // recognised plate, and that makes the app ask whether to bind it.
        DriverCertificationTest.upload(main, "行驶证主页", "carNum=豫A67890")
        assertTrue("当前车辆已存在，是否绑定该车辆？" in Screen.texts(Form.dialog()))
        Screen.click(Form.dialog(), "绑定车辆")
        StandIn.until { "添加收款人" in Screen.texts(root) && "豫A67890" in Screen.texts(root) }
        // Binding goes through bindCar with the existing car's id in the query, and no car is
        // saved.
        assertEquals("6", StandIn.backend.calls().last { it.path.endsWith("bindCar") }.query["carId"])
        assertTrue(StandIn.backend.calls().none { it.path.endsWith("carAuthSave") })
    }
}
