/*
 * Shows a bold heading above two tappable tiles side by side, one for the front and one for the
 * back image of an identity card. Each tile loads the caller's Uri with Coil's AsyncImage when it
 * is non-null. Otherwise it shows a bundled placeholder drawable, so the same slot serves both
 * before and after a picture is chosen. Taps go straight to the matching callback. The ColumnScope
 * receiver means it can only be called inside a Column scope.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import coil.compose.AsyncImage
import com.quadavel.driver.R

/**
 * Stateless section: both images come from the caller, and every tap is reported through a
 * callback without changing anything here, so the caller owns all state. The manual input follows
 * it in PersonalInfoSection.
 */
@Composable
fun ColumnScope. IdCardUploadSection(
    idFrontImageUri: Uri?,
    idBackImageUri: Uri?,
    onIdFrontImageClick:()->Unit,
    onIdBackImageClick:()->Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = buildAnnotatedString {
                // The red asterisk and the dark heading text are separate spans, so they get
                // different colours but share the 18sp bold style set on the Text.
                withStyle(SpanStyle(color = Color(0xFFFF2E29))) { append("*") }
                withStyle(SpanStyle(color = Color(0xFF1E2A45))) { append("个人身份信息") }
            },
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) on both tiles, the width left after the 16dp spacer is split evenly.
            // On a 360dp screen, the column padding leaves 328dp, the spacer leaves 312dp, and
            // each tile is 156dp wide. The fixed 90dp height with Crop trims any aspect ratio to
            // fill the tile.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(90.dp)
                    .clickable { onIdFrontImageClick() },
                contentAlignment = Alignment.TopStart
            ) {
                // A null Uri means no picture yet. A picked image replaces the placeholder on the
                // next recomposition, once the caller passes the new Uri.
                if (idFrontImageUri != null) {
                    AsyncImage(
                        model = idFrontImageUri,
                        contentDescription = "身份证人像面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.id_card_front_side_add),
                        contentDescription = "添加身份证人像面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The weighted tiles take all the free width, so SpaceBetween has nothing to
            // distribute and this spacer alone sets the gap.
            Spacer(Modifier.width(16.dp))
            // This tile mirrors the front one with its own Uri, drawable and callback. Size
            // changes must be made to both so they stay even.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(90.dp)
                    .clickable { onIdBackImageClick() },
                contentAlignment = Alignment.TopStart
            ) {
                if (idBackImageUri != null) {
                    AsyncImage(
                        model = idBackImageUri,
                        contentDescription = "身份证国徽面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.id_card_back_side_add),
                        contentDescription = "添加身份证国徽面",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }


    }
}
