/*
 * Draws a bottom sheet for uploading a photo of a document. A full-size Box pins a white column
 * with rounded top corners to the bottom edge. Clipping comes before the background, so the white
 * fill follows the rounded corners. Vertical padding comes before navigationBarsPadding, so the
 * bottom gap is 12dp plus the navigation bar inset. Below the title row, the column shows the
 * correct example, the notice, the error examples and the upload buttons in that order. Spacers of
 * 12, 20, 13 and 25 dp separate these sections. The context, view model and four launchers pass
 * unchanged to uploadButtons. The function writes state only in the onUploadSuccess callback,
 * which sets selectedUri and uploadResult and puts a fixed status text into uploadStatus.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 单据拍照上传弹窗内容（底部弹出风格）
 * @param selectedIndex 当前选中的正确示例图索引
 * @param items 错误示例图片列表
 * @param options 错误示例说明列表
 * @param context 传给上传按钮区域的 Context
 * @param viewModel 上传 ViewModel
 * @param cameraLauncher 相机启动器
 * @param galleryLauncher 相册启动器
 * @param filePickerLauncher 文件选择器启动器
 * @param documentLauncher 文档选择器启动器
 * @param title 弹窗标题
 * @param onCancel 取消操作回调
 */
@Composable
fun DocumentUploadDialogContent(
    selectedIndex: Int,
    items: List<String>,
    options: List<String>,
    context: Context,
    viewModel: ImageUploadViewModel,
    cameraLauncher: ManagedActivityResultLauncher<String, Uri?>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    filePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    documentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    title:String,
    onCancel: () -> Unit,
    selectedUri: MutableState<Uri?>,
    uploadResult: MutableState<String?>,
    uploadStatus: MutableState<String?>
) {
    // 底部弹出容器
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // 实际内容面板（顶部圆角）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .padding(vertical = 12.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题区域，居中显示标题文本，并在右侧添加取消按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center
            ) {
                // 居中标题文字
                Text(
                    text = title,
                    color = Color(0xFF1E2A45),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // 右侧“取消”按钮，点击时调用 onCancel
                Text(
                    text = "取消",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .withClickAction { onCancel() }
                        .padding(8.dp),
                    color = Color(0xFF1E2A45),
                    fontSize = 16.sp
                )
            }
            // 正确示例图片区域调用
            Spacer(modifier = Modifier.height(12.dp))
            // The correct example gets a fixed 150dp height and only selectedIndex. The items and
            // options lists go to the error examples section instead, and selectedIndex is not
            // range-checked here.
            correctExampleSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .padding(horizontal = 24.dp, vertical = 0.dp),
                selectedIndex
            )
            // 间隔20dp
            Spacer(modifier = Modifier.height(20.dp))
            // 特别提示区域调用
            shootingNoticeSeparator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
            )
            // 间隔13dp
            Spacer(modifier = Modifier.height(13.dp))
            // 错误示例图片区域调用
            errorExamplesSection(
                items,
                options,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
            )
            // 间隔25dp
            Spacer(modifier = Modifier.height(25.dp))
            // 上传按钮区域调用
            uploadButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp),
                context = context, viewModel = viewModel,
                cameraLauncher = cameraLauncher,
                galleryLauncher = galleryLauncher, filePickerLauncher = filePickerLauncher,
                documentLauncher = documentLauncher,
                onUploadSuccess = { uri, result ->
                    // 上传成功时更新 UI 状态
                    selectedUri.value = uri
                    uploadResult.value = result
                    uploadStatus.value = "上传成功"
                }
            )
        }
    }
}
