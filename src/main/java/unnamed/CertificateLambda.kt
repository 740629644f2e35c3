/*
 * Builds a form section for a registration certificate as a reusable content function. The class
 * captures every field value, label, date, image Uri and callback at construction, and its invoke
 * hands the Compose call arguments straight to one prebuilt composable lambda. That lambda lays
 * out a heading, two side-by-side image slots and a centred third image slot, then passes the
 * remaining values on to VehicleRegistrationCertificateManualInputSection. Only constructor values
 * are held, so showing new data or images means constructing a new instance. The callbacks only
 * report clicks or changes and never update this class's fields.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.net.Uri
import coil.compose.AsyncImage
import com.quadavel.driver.R

/**
 * Implementing the (ColumnScope, Composer, Int) function type lets an instance be passed wherever
 * that function is expected, with invoke as its only entry point. The nullable parameters are
 * passed through unchanged, and a null Uri selects the placeholder image for its slot.
 */
class CertificateLambda(
    val onVehicleTypeClick: () -> Unit,
    val onOwnerClick: () -> Unit,
    val onUseCharacterClick: () -> Unit,
    val onAddressClick: () -> Unit,
    val issueDate: Long?,
    val registerDate: Long?,
    val inspectDate: Long?,
    val validDate: Long?,
    val plateNumber: String?,
    val onPlateNumberClick: () -> Unit,
    val plateNumberLabel: String?,
    val onVinClick: () -> Unit,
    val vinLabel: String?,
    val onEngineNumberClick: () -> Unit,
    val engineNumberLabel: String?,
    val onBrandModelClick: () -> Unit,
    val brandModelLabel: String?,
    val onVehicleTypeChange: (String) -> Unit,
    val vehicleTypeLabel: String?,
    val onModelClick: () -> Unit,
    val modelLabel: String?,
    val onColorClick: () -> Unit,
    val colorLabel: String?,
    val onOwnerNameClick: () -> Unit,
    val ownerNameLabel: String?,
    val onEnergyTypeChange: (String) -> Unit,
    val energyTypeLabel: String?,
    val onFuelChange: (String) -> Unit,
    val fuelLabel: String?,
    val onWeightChange: (String) -> Unit,
    val weightLabel: String?,
    val onSeatChange: (String) -> Unit,
    val seatLabel: String?,
    val onAxleChange: (String) -> Unit,
    val axleLabel: String?,
    val onDimensionChange: (String) -> Unit,
    val onFrontImageClick: () -> Unit,
    val onBackImageClick: () -> Unit,
    val frontImageUri: Uri?,
    val backImageUri: Uri?,
    val onBackCoverClick: () -> Unit,
    val backCoverUri: Uri?
) : (ColumnScope, Composer, Int) -> Unit {

    // This lambda is created once per instance, so it reads the constructor values captured at
    // that point; recomposing with the same instance renders the same data.
    private val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The heading is one Text built from two styled spans, an asterisk and the title, each
            // with its own SpanStyle colour, while the font size and weight apply to the whole
            // string.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color(0xFFFF2E29))) {
                        append("*")
                    }
                    withStyle(SpanStyle(color = Color(0xFF1E2A45))) {
                        append(" 行驶证（行车证）信息")
                    }
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            // SpaceBetween has little effect here because both children take weight 1f, and the
            // spacer sets the gap. With the Column padded 16dp on each side, a 360dp width leaves
            // 328dp, so each image box gets (328 - 16) / 2 = 156dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The click lambda given to composedWith calls onFrontImageClick whether the
                // placeholder or a loaded image is showing.
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .height(90.dp)
                        .composedWith { onFrontImageClick() }
                ) {
                    // A non-null Uri is loaded by Coil's AsyncImage from its string form;
                    // otherwise a local drawable placeholder is shown at the same 90dp height, so
                    // the layout keeps its size when an image arrives.
                    if (frontImageUri != null) {
                        AsyncImage(
                            model = frontImageUri.toString(),
                            contentDescription = "行驶证主页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.vehicle_registration_certificate_front_side_add),
                            contentDescription = "添加行驶证主页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                Spacer(Modifier.width(16.dp))
                Box(
                    modifier = Modifier
                        .weight(1.0f)
                        .height(90.dp)
                        .composedWith { onBackImageClick() }
                ) {
                    // This follows the same rule as the front slot, using backImageUri and its own
                    // placeholder drawable.
                    if (backImageUri != null) {
                        AsyncImage(
                            model = backImageUri.toString(),
                            contentDescription = "行驶证副页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.vehicle_registration_certificate_back_side_add1),
                            contentDescription = "添加行驶证副页",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(90.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // The outer full-width box only centres the fixed 150 by 90dp slot. The slot's
            // children use fillMaxSize, so Crop scales the image to cover exactly that area.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .width(150.dp)
                        .height(90.dp)
                        .composedWith { onBackCoverClick() }
                ) {
                    // This mirrors the other two slots but is keyed on backCoverUri, with its
                    // click going to onBackCoverClick.
                    if (backCoverUri != null) {
                        AsyncImage(
                            model = backCoverUri.toString(),
                            contentDescription = "行驶证背面",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.vehicle_registration_certificate_back_side_add2),
                            contentDescription = "添加行驶证背面",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            // Arguments are passed by position, so their order must match the callee's parameter
            // list exactly. Many neighbouring arguments share a type, such as () -> Unit, (String)
            // -> Unit or String?, so swapping two of them would still compile but wire a callback
            // or label to the wrong field. The three image callbacks and Uris are used above and
            // are not passed on.
            VehicleRegistrationCertificateManualInputSection(
                Modifier.padding(top = 16.dp),
                onVehicleTypeClick, onOwnerClick, onUseCharacterClick, onAddressClick,
                issueDate, registerDate, inspectDate, validDate,
                plateNumber, onPlateNumberClick, plateNumberLabel, onVinClick, vinLabel,
                onEngineNumberClick, engineNumberLabel, onBrandModelClick, brandModelLabel,
                onVehicleTypeChange, vehicleTypeLabel, onModelClick, modelLabel, onColorClick, colorLabel,
                onOwnerNameClick, ownerNameLabel, onEnergyTypeChange, energyTypeLabel, onFuelChange, fuelLabel,
                onWeightChange, weightLabel, onSeatChange, seatLabel, onAxleChange, axleLabel, onDimensionChange
            )
        }
    }

    // The Compose compiler turns the composable content into a (ColumnScope, Composer, Int) function,
    // which is what this class exposes.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}
