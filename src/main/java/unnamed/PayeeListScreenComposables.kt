/*
 * Renders a payee management screen in Jetpack Compose: a blue header with a back button, then a
 * scrollable body showing the current vehicle, its recipients, an add button and help text.
 * PayeeListScreen holds no business data itself: it reads everything from PayeeListUiState and
 * reports each user action through its callbacks. It keeps only three local state values, which
 * drive the vehicle-switch dialog and the delete-confirmation dialog. Deleting takes two steps: a
 * row's delete action stores the recipient id and opens the dialog, and only confirming passes
 * that stored id to onDeleteRecipient.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quadavel.driver.ui.viewmodels.PayeeListUiState
import com.quadavel.driver.ui.viewmodels.Recipient

@Composable
fun PayeeListHeader(onBack: () -> Unit) {
    // Fixed 48dp bar; the Row below fills it so the icon and title are vertically centred within
    // those 48dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF5F91FE))
            .height(48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack, modifier = Modifier.size(48.dp)) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "返回", Modifier.size(32.dp), tint = Color.White)
            }
            // The 48dp end padding matches the 48dp back button, so the title is centred across
            // the whole bar rather than only the space right of the icon.
            Text(
                text = "收款人",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 48.dp),
                textAlign = TextAlign.Center,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
        }
    }
}

@Composable
fun PayeeListScreen(
    state: PayeeListUiState,
    onBack: () -> Unit,
    onAddPayee: (Recipient?, Boolean) -> Unit,
    onCarSelected: (String) -> Unit,
    onRecipientClick: (Recipient) -> Unit,
    onDeleteRecipient: (Int) -> Unit
) {
    // These use remember, not rememberSaveable, so open dialogs and the pending id survive
    // recomposition but reset on configuration changes.
    val showCarDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Starts at 0 and is read only after a row's delete action has overwritten it with that row's
    // id.
    val recipientIdToDelete = remember { mutableStateOf(0) }

    // The dialogs are later children of this Box, so they draw above the content column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(Color(0xFF5F91FE))
    ) {
        // Status bar padding is applied inside the Box, so the blue Box background shows behind
        // the status bar.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            PayeeListHeader(onBack)
            // Weight 1 gives the body all the height left after the 48dp header.
            Box(modifier = Modifier.weight(1f).background(Color(0xFFFAFAFA))) {
                // 顶部浅蓝背景渐变条
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .background(
                            androidx.compose.ui.graphics.Brush.verticalGradient(
                                colors = listOf(Color(0xFF5F91FE), Color(0xFFFAFAFA))
                            )
                        )
                )
                // The spinner shows only while loading with no cars yet; a reload with cars
                // already present keeps the content visible. When not loading and currentCar is
                // null, the body shows only the gradient strip.
                if (state.isLoading && state.carList.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFF5F91FE))
                    }
                } else if (state.currentCar != null) {
                    // Scroll is applied before padding, so the 12dp horizontal inset belongs to
                    // the scrolled content.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 12.dp)
                    ) {
                        // 当前车辆状态与切换入口
                        VehicleStatusCard(
                            title = state.currentCar.carNum,
                            subtitle = state.currentCar.carAuditStatusName,
                            onClick = { showCarDialog.value = true }
                        )

                        // 收款人列表
                        if (state.recipientList.isNotEmpty()) {
                            // isSelf is nullable, so == true treats null as not self; self rows
                            // show userName, others recipientName.
                            state.recipientList.forEach { payee ->
                                val userName = if (payee.isSelf == true) payee.userName else payee.recipientName
                                val bankName = payee.recipientBankName
                                val account = payee.recipientBankNum
                                val isSelf = payee.isSelf == true
                                val tagName = payee.recipientTagName
                                
                                // The row's subtitle shows the account number, and its status slot
                                // shows the bank name; a self row is marked selected.
                                PayeeItem(
                                    title = userName,
                                    subtitle = account,
                                    tag = tagName,
                                    selected = isSelf,
                                    status = bankName,
                                    onClick = { onRecipientClick(payee) },
                                    onDelete = {
                                        recipientIdToDelete.value = payee.id
                                        showDeleteDialog.value = true
                                    }
                                )
                            }
                        }

                        // The add button appears whenever a current car exists, even if the
                        // recipient list is empty; it passes no recipient and false.
                        Spacer(modifier = Modifier.height(12.dp))
                        // 添加按钮区域
                        AddPayeeButtonArea(onClick = { onAddPayee(null, false) })
                        
                        Spacer(modifier = Modifier.height(20.dp))
                        
                        // 功能说明文字
                        Text(
                            text = """功能说明：
收款人信息添加成功后，在货运结算过程中，您可以授权平台将运费资金安全、快捷地划转至指定的收款人账户。

温馨提示：
1. 请在提交前务必仔细核查收款账户及姓名，确保信息真实准确，避免因填写错误造成的资金损失。
2. 您可以随时对已有的收款人信息进行编辑更新或删除解绑，以保证结算信息的实时准确。""",
                            fontSize = 12.sp,
                            color = Color.Gray,
                            lineHeight = 18.sp
                        )
                        
                        // Bottom spacer keeps the help text off the lower edge when scrolled to
                        // the end.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }

        // 切换车辆弹窗
        if (showCarDialog.value && state.carList.isNotEmpty()) {
            // Shown only when the flag is set and carList is non-empty. Items are plate strings,
            // so onCarSelected receives the chosen carNum, not an index.
            showSelectDialog(
                title = "切换车辆",
                itemList = state.carList.map { it.carNum },
                onDismiss = { showCarDialog.value = false },
                onCallBack = { selected ->
                    onCarSelected(selected)
                    showCarDialog.value = false
                }
            )
        }

        // 删除收款人确认弹窗
        if (showDeleteDialog.value) {
            // Confirm sends the stored id, then closes. Dismiss leaves the id in place; the next
            // delete tap overwrites it.
            DeletePayeeConfirmDialog(
                onConfirm = {
                    onDeleteRecipient(recipientIdToDelete.value)
                    showDeleteDialog.value = false
                },
                onDismiss = { showDeleteDialog.value = false }
            )
        }
    }
}
