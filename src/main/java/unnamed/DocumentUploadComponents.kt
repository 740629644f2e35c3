/*
 * Builds the Jetpack Compose form pieces for a driver's licence and a qualification certificate,
 * plus a dialog that supplies a document photo from the camera or the gallery. Each row draws a
 * red asterisk and a label on the left and a right-aligned value that fills the rest of the width,
 * and several rows end with a thin grey separator. The manual-input sections keep each text field
 * as a local TextFieldValue, forward every edit to the caller, and take in changed external
 * strings through a LaunchedEffect. Dates, vehicle type and long-term validity stay with the
 * caller and only come back through click callbacks. The two Section composables wrap their
 * content in a white elevated Card.
 */
package unnamed

import android.net.Uri
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * A required date row. The right side shows customText if given, otherwise the date as yyyy-MM-dd
 * in the device's time zone, otherwise a grey hint, and tapping it calls onDateClick. For example,
 * dateMillis = 0 shows 1970-01-01 on a device set to UTC.
 */
@Composable
fun DriverLicenseDateSelectionRow(
    label: String,
    dateMillis: Long?,
    onDateClick: () -> Unit,
    customText: String? = null
) {
    val hintText = "请选择>"

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The label is a red asterisk marking the field as required, followed by the label in
        // black; both spans use the 13sp size set below.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append(label)
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // The branches are checked in order, so a non-null customText hides dateMillis completely,
        // and the hint appears only when both are null.
        val displayText = when {
            customText != null -> customText // 优先显示自定义文字
            dateMillis != null -> DateFormat.format("yyyy-MM-dd", Date(dateMillis)).toString()
            else -> hintText
        }

        // The colour follows the same order as displayText: black for custom text or a date, grey
        // only for the hint. weight(1f) gives this text all the width left after the label, and
        // one line with an ellipsis keeps a long value from wrapping. Only this text is tappable,
        // not the label.
        Text(
            text = displayText,
            color = when {
                customText != null -> Color.Black // 自定义文字始终显示为黑色
                dateMillis == null -> Color(0xFFA7B0BD) // 提示文字颜色
                else -> Color.Black // 实际日期显示黑色
            },
            fontSize = 13.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
                .appClickable { onDateClick() }
        )
    }

    // The row labelled "驾驶证有效期至" gets no separator of its own, because the long-term option is
    // drawn directly under it and the section adds a separator after that (see the Box after
    // LongTermRadioButton). The check matches the exact label text, so renaming that label brings
    // the line back and gives a doubled separator.
    if (label != "驾驶证有效期至") {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(0.5.dp)
                .background(Color(0xFFE1E4EA))
        )
    }
}

/**
 * A required single-line text row whose value is right-aligned. The hint is drawn in the field's
 * decoration while the value is empty. showSeparator = false leaves out the bottom line, as for
 * the last row of a section.
 */
@Composable
fun DriverLicenseInputRow(
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hintText: String,
    showSeparator: Boolean = true
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append(label)
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // The field is controlled: it shows only what value holds, so a caller that ignores
        // onValueChange leaves the text unchanged.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),
            textStyle = TextStyle(
                color = if (value.text.isEmpty()) Color(0xFFA7B0BD) else Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.End
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                // The hint is drawn under the field while the value is empty.
                Box(contentAlignment = Alignment.CenterEnd) {
                    if (value.text.isEmpty()) {
                        Text(hintText, modifier = Modifier.fillMaxWidth(), color = Color(0xFFA7B0BD), fontSize = 13.sp, textAlign = TextAlign.End)
                    }
                    // A decoration box must call innerTextField exactly once or the editable text
                    // is not drawn. It comes after the hint, so the text draws on top of it.
                    innerTextField()
                }
            }
        )
    }

    // 根据参数决定是否显示分隔线
    if (showSeparator) {
        // The separator takes 0.5dp of height plus 8dp above and below, 16.5dp in all; the same
        // line is repeated in the other rows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(0.5.dp)
                .background(Color(0xFFE1E4EA))
        )
    }
}

/**
 * Lays out the licence fields in a fixed order: vehicle type, licence number, issuing authority,
 * start date, end date, the long-term option, a separator and the file number. The three text
 * fields are edited through local TextFieldValue states that forward each change to the caller.
 * When isLongTermValid is true, the end-date row gets no date and shows 长期 instead.
 */
@Composable
fun DriverLicenseManualInputSection(
    modifier: Modifier,
    issueDate: Long?,
    expiryDate: Long?,
    onIssueDateClick: () -> Unit,
    onExpiryDateClick: () -> Unit,
    vehicleType: String,
    onVehicleTypeClick: () -> Unit,
    licenseNumber: String,
    onLicenseNumberChange: (TextFieldValue) -> Unit,
    authorityName: String,
    onAuthorityNameChange: (TextFieldValue) -> Unit,
    isLongTermValid: Boolean,
    onLongTermValidChange: (Boolean) -> Unit,
    fileNumber: String,
    onFileNumberChange: (TextFieldValue) -> Unit
) {
    // 🔧 创建内部状态来管理 TextFieldValue
    val licenseNumberState = remember { mutableStateOf(TextFieldValue(licenseNumber)) }
    // remember has no key, so licenseNumber is read only on first composition; later changes to
    // that string reach the field only through the LaunchedEffect below. Holding the whole
    // TextFieldValue keeps the cursor and selection between recompositions, which a value rebuilt
    // from the string each time would not.
    var licenseNumberInternal by licenseNumberState
    // The authority name and the file number follow the same pattern as the licence number.
    val authorityNameState = remember { mutableStateOf(TextFieldValue(authorityName)) }
    var authorityNameInternal by authorityNameState
    val fileNumberState = remember { mutableStateOf(TextFieldValue(fileNumber)) }
    var fileNumberInternal by fileNumberState

    // Each effect restarts only when its external string changes. SyncTextFieldEffect receives
    // that string and the state of the local value.
    LaunchedEffect(licenseNumber) {
        SyncTextFieldEffect(licenseNumber, licenseNumberState)
    }
    LaunchedEffect(authorityName) {
        SyncTextFieldEffect(authorityName, authorityNameState)
    }
    LaunchedEffect(fileNumber) {
        SyncTextFieldEffect(fileNumber, fileNumberState)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vehicle type is not edited here. Tapping the row only calls onVehicleTypeClick, and
        // the caller must pass the chosen value back in vehicleType.
        DriverLicenseSelectionRow(
            value = vehicleType,
            onSelectClick = onVehicleTypeClick
        )
        // The local state is set before the caller is told, so the field shows the keystroke even
        // if the caller never passes a new licenseNumber back.
        DriverLicenseInputRow(
            label = "驾驶证号",
            value = licenseNumberInternal,
            onValueChange = { newValue ->
                licenseNumberInternal = newValue
                onLicenseNumberChange(newValue)
            },
            hintText = "请填写驾驶证号"
        )

        DriverLicenseInputRow(
            label = "驾驶证发证机关",
            value = authorityNameInternal,
            onValueChange = { newValue ->
                authorityNameInternal = newValue
                onAuthorityNameChange(newValue)
            },
            hintText = "请填写驾驶证发证机关"
        )

        // The dates are also owned by the caller: these rows only show issueDate and expiryDate
        // and call back when tapped.
        DriverLicenseDateSelectionRow(
            label = "驾驶证有效期始",
            dateMillis = issueDate,
            onDateClick = onIssueDateClick
        )

        // With isLongTermValid set, dateMillis is forced to null and customText to 长期, so any
        // expiryDate the caller still holds is hidden. A tap still calls onExpiryDateClick.
        DriverLicenseDateSelectionRow(
            label = "驾驶证有效期至",
            dateMillis = if (isLongTermValid) null else expiryDate,
            onDateClick = onExpiryDateClick,
            customText = if (isLongTermValid) "长期" else null
        )

        LongTermRadioButton(
            longTermValid = isLongTermValid,
            onSelect = onLongTermValidChange
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(0.5.dp)
                .background(Color(0xFFE1E4EA))
        )

        DriverLicenseInputRow(
            label = "档案编号",
            value = fileNumberInternal,
            onValueChange = { newValue ->
                fileNumberInternal = newValue
                onFileNumberChange(newValue)
            },
            hintText = "请填写档案编号",
            showSeparator = false
        )

    }
}
/**
 * Wraps the licence upload content in a white Card with 4dp corners, 4dp elevation and 16dp of top
 * padding. The text callbacks here take String rather than TextFieldValue, and every argument is
 * handed on unchanged.
 */
@Composable
fun DriverLicenseSection(
    issueDate: Long?,
    expiryDate: Long?,
    onIssueDateClick: () -> Unit,
    onExpiryDateClick: () -> Unit,

    // 照片相关参数
    driverLicenseFrontPhotoUrl: Uri?,
    driverLicenseBackPhotoUrl: Uri?,
    onDriverLicenseFrontPhotoClick: () -> Unit,
    onDriverLicenseBackPhotoClick: () -> Unit,

    // 表单数据参数
    vehicleType: String,
    onVehicleTypeClick: () -> Unit,
    licenseNumber: String,
    onLicenseNumberChange: (String) -> Unit,
    authorityName: String,
    onAuthorityNameChange: (String) -> Unit,
    isLongTermValid: Boolean,
    onLongTermValidChange: (Boolean) -> Unit,
    fileNumber: String,
    onFileNumberChange: (String) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Positional, in the content's parameter order.
        DriverLicenseUploadContent(
            issueDate,
            expiryDate,
            onIssueDateClick,
            onExpiryDateClick,

            // 表单数据参数
            vehicleType,
            onVehicleTypeClick,
            licenseNumber,
            onLicenseNumberChange,
            authorityName,
            onAuthorityNameChange,
            isLongTermValid,
            onLongTermValidChange,
            fileNumber,
            onFileNumberChange,

            // 照片相关参数
            onDriverLicenseFrontPhotoClick,
            onDriverLicenseBackPhotoClick,
            driverLicenseFrontPhotoUrl,
            driverLicenseBackPhotoUrl
        )
    }
}

/**
 * 驾驶证选择行（准驾车型）
 */
@Composable
fun DriverLicenseSelectionRow(
    value: String,
    onSelectClick: () -> Unit
) {
    val hintText = "请选择准驾车型>"

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // 标签
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append("准驾车型")
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // 值显示
        val displayText = if (value.isEmpty()) hintText else value
        // Only an empty value counts as unset. A value of only spaces is shown as it is, in black.
        val valueColor = if (value.isEmpty()) Color(0xFFA7B0BD) else Color.Black

        // Only the value text calls onSelectClick; the separator after this row is always drawn.
        Text(
            text = displayText,
            color = valueColor,
            fontSize = 13.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
                .appClickable { onSelectClick() }
        )
    }

    // 分隔线
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(0.5.dp)
            .background(Color(0xFFE1E4EA))
    )
}

/**
 * Uses the same Card styling as DriverLicenseSection and passes the expiry date, certificate
 * number and photo arguments by name to QualificationCertificateItem.
 */
@Composable
fun QualificationCertificateSection(
    // 资格证有效期参数
    certificateExpiryDate: Long?,
    onDateClick: () -> Unit,

    // 资格证照片参数
    qualificationCertificatePhotoUrl: Uri?,
    onQualificationPhotoClick: () -> Unit,

    // 表单数据参数
    certificateNumber: String,
    onCertificateNumberChange: (String) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        QualificationCertificateItem(
            certificateExpiryDate = certificateExpiryDate,
            onDateClick = onDateClick,

            // 表单数据参数
            certificateNumber = certificateNumber,
            onCertificateNumberChange = onCertificateNumberChange,

            // 资格证照片参数
            onQualificationPhotoClick = onQualificationPhotoClick,
            qualificationCertificatePhotoUrl = qualificationCertificatePhotoUrl
        )
    }
}

/**
 * 从业资格证输入行
 */
@Composable
fun QualificationCertificateInputRow(
    certificateNumber: TextFieldValue,
    onCertificateNumberChange: (TextFieldValue) -> Unit
) {
    val hintText = "请填写"

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // 标签
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append("从业资格证号")
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // 输入框
        BasicTextField(
            value = certificateNumber,
            onValueChange = onCertificateNumberChange,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),
            textStyle = TextStyle(
                color = if (certificateNumber.text.isEmpty()) Color(0xFFA7B0BD) else Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.End
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                // The hint is drawn under the field while the value is empty.
                Box(contentAlignment = Alignment.CenterEnd) {
                    if (certificateNumber.text.isEmpty()) {
                        Text(hintText, modifier = Modifier.fillMaxWidth(), color = Color(0xFFA7B0BD), fontSize = 13.sp, textAlign = TextAlign.End)
                    }
                    innerTextField()
                }
            }
        )
    }

    // 分隔线
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(0.5.dp)
            .background(Color(0xFFE1E4EA))
    )
}


/**
 * 从业资格证有效期选择行
 */
@Composable
fun QualificationCertificateDateSelectionRow(
    expiryDate: Long?,
    onDateClick: () -> Unit
) {
    val hintText = "请选择>"

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // 标签
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                    append("*")
                }
                withStyle(SpanStyle(color = Color.Black)) {
                    append("从业资格证有效期至")
                }
            },
            fontSize = 13.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // 值显示
        val displayText = if (expiryDate == null) {
            hintText
        } else {
            // The date is formatted in the device's time zone, so the same millis can show a
            // different day on a device set to another zone.
            DateFormat.format("yyyy-MM-dd", Date(expiryDate)).toString()
        }

        val textColor = if (expiryDate == null) Color(0xFFA7B0BD) else Color.Black

        // Unlike the licence date rows, this row has no custom-text case and draws no separator.
        Text(
            text = displayText,
            color = textColor,
            fontSize = 13.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
                .appClickable { onDateClick() }
        )
    }
}

/**
 * 从业资格证手动输入部分
 */
@Composable
fun QualificationCertificateManualInputSection(
    modifier: Modifier,
    certificateExpiryDate: Long?,
    onDateClick: () -> Unit,
    certificateNumber: String,
    onCertificateNumberChange: (TextFieldValue) -> Unit
) {
    // 🔧 创建内部状态来管理 TextFieldValue
    val certificateNumberState = remember { mutableStateOf(TextFieldValue(certificateNumber)) }
    // Uses the same local-state pattern as the licence section: the initial string is read once,
    // and later changes arrive through the effect below.
    var certificateNumberInternal by certificateNumberState

    // 🔧 同步外部状态到内部状态
    LaunchedEffect(certificateNumber) {
        SyncTextFieldEffect(certificateNumber, certificateNumberState)
    }

    // The certificate number comes first, then the expiry date. The edit lambda updates the local
    // state before calling onCertificateNumberChange.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 从业资格证号输入
        QualificationCertificateInputRow(
            certificateNumber = certificateNumberInternal,
            onCertificateNumberChange = { newValue ->
                certificateNumberInternal = newValue
                onCertificateNumberChange(newValue)
            }
        )
        // 从业资格证有效期选择
        QualificationCertificateDateSelectionRow(
            expiryDate = certificateExpiryDate,
            onDateClick = onDateClick
        )
    }
}

/**
 * Upload example for one document: the correct sample [hintImage], the wrong samples
 * [exampleImages] and an optional [hint] line, then 拍照 (camera, asking for the camera permission
 * first) and 从相册选择 (gallery). The picked image's Uri goes to onTakePhoto and the dialog closes;
 * 取消, back or an outside tap only close it.
 */
@Composable
fun DocumentUploadExampleDialog(
    onDismiss: () -> Unit,
    title: String,
    hintImage: Int,
    exampleImages: List<Int>,
    hint: String?,
    onTakePhoto: (Uri) -> Unit,
) {
    val context = LocalContext.current
    // photoUri carries the target Uri from takePicture to the camera result callback. That
    // callback receives only a Boolean, so it must read the Uri from here.
    var photoUri by remember { mutableStateOf<Uri?>(null) }
    // deliver is the only path that calls onTakePhoto, and it always closes the dialog afterwards.
    val deliver: (Uri) -> Unit = { uri ->
        onTakePhoto(uri)
        onDismiss()
    }
    // GetContent returns null when the user backs out of the picker. In that case nothing happens
    // and the dialog stays open.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) deliver(uri)
    }
    // TakePicture reports only whether an image was saved to the Uri it was given. If it returns
    // false or photoUri is missing, the dialog stays open.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = photoUri
        if (saved && uri != null) deliver(uri)
    }
    // Each shot gets a new cache file named document_ followed by the current millis and .jpg.
    // getUriForFile needs a FileProvider declared under packageName plus .fileprovider that covers
    // the cache directory, and throws IllegalArgumentException otherwise. photoUri is set before
    // the launch so the result callback can read it.
    val takePicture = {
        val file = File(context.cacheDir, "document_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        photoUri = uri
        cameraLauncher.launch(uri)
    }
    // Once the permission is granted, the camera starts at once. A refusal leaves the dialog open
    // and shows no message.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePicture()
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1E2A45))
            Spacer(Modifier.height(12.dp))
            // hintImage and exampleImages are drawable resource ids passed to painterResource. The
            // main sample gets a 150dp-high slot and is scaled to fit.
            Image(
                painter = painterResource(hintImage),
                contentDescription = title,
                modifier = Modifier.fillMaxWidth().height(150.dp),
                contentScale = ContentScale.Fit
            )
            // The hint and its 8dp gap appear only for a non-null hint; an empty string still
            // takes up the space.
            if (hint != null) {
                Spacer(Modifier.height(8.dp))
                Text(hint, fontSize = 13.sp, color = Color(0xFF7F8695))
            }
            Spacer(Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Every example image gets weight 1f, so the images split the row equally, and
                // spacers go only between them: three images get two 8dp gaps. An empty list
                // leaves an empty row.
                exampleImages.forEachIndexed { index, image ->
                    if (index > 0) Spacer(Modifier.width(8.dp))
                    Image(
                        painter = painterResource(image),
                        contentDescription = null,
                        modifier = Modifier.weight(1f).height(60.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // The actions are matched by their text in the when below, so changing a label means
            // changing its case there too. 取消 is grey and the others are blue. clickable comes
            // before padding, so the 12dp vertical padding is part of the tap area.
            listOf("拍照", "从相册选择", "取消").forEach { action ->
                Text(
                    text = action,
                    fontSize = 15.sp,
                    color = if (action == "取消") Color(0xFF7F8695) else Color(0xFF5F91FE),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // 拍照 checks the camera permission first and goes straight to the
                            // camera when it is already granted. 从相册选择 accepts any image type.
                            // Every other action, here only 取消, just dismisses the dialog.
                            when (action) {
                                "拍照" -> if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    takePicture()
                                } else {
                                    permissionLauncher.launch(Manifest.permission.CAMERA)
                                }
                                "从相册选择" -> galleryLauncher.launch("image/*")
                                else -> onDismiss()
                            }
                        }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }
}
