/*
 * Sends one position to the server through the service's user repository and keeps a JSON file of
 * failed uploads in the service's buffer directory. When run gets ApiResult.Error, it reads that
 * file as a list of DriverMarkDto, appends a timestamped entry, and writes the whole list back.
 * uploadCached deletes the same file once an upload returns Success or Empty. Both paths build the
 * file location by joining getBufferDir() and fileName.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.quadavel.driver.services.DriverLocationUploadService
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PositionUploadTask(
    private val service: DriverLocationUploadService,
    private val position: AppLocation
) {
    // 上报缓存的位置，成功后删除本地缓存文件
    suspend fun uploadCached() {
        // Empty is handled the same as Success here. On Error the cache file is left in place.
        when (val result = service.userRepository.uploadPosition(position)) {
            is ApiResult.Success, ApiResult.Empty -> {
                LogUtils.d("缓存位置上报成功. 删除本地文件.")
                // The path is plain string concatenation, so getBufferDir() must end with a
                // separator for the file to land inside that directory.
                val file = File(service.getBufferDir() + service.fileName)
                if (file.exists()) {
                    file.delete()
                }
            }
            is ApiResult.Error -> {
                LogUtils.e("缓存位置上报失败: ${result.message}")
            }
        }
    }

    // 上报当前位置，失败时追加保存到本地缓存文件
    suspend fun run() {
        val defaultMessage = "位置上报失败"
        when (val result = service.userRepository.uploadPosition(position)) {
            is ApiResult.Success, ApiResult.Empty -> {
                LogUtils.d("位置上报成功")
            }
            is ApiResult.Error -> {
                LogUtils.e("${defaultMessage}: ${result.message}. 保存到本地文件.")
                try {
                    val filePath = service.getBufferDir() + service.fileName
                    val file = File(filePath)

                    // A read failure yields null instead of throwing, and the content is then
                    // treated as an empty list.
                    val existingJson = if (file.exists()) {
                        runCatching { file.readText() }.getOrNull()
                    } else null

                    val positions: MutableList<DriverMarkDto> = try {
                        val type = object : TypeToken<ArrayList<DriverMarkDto>>() {}.type
                        // Missing or empty content starts a fresh list. Gson returns null for
                        // literal JSON null, which the elvis also turns into an empty list.
                        if (existingJson.isNullOrEmpty()) arrayListOf()
                        else Gson().fromJson<ArrayList<DriverMarkDto>>(existingJson, type) ?: arrayListOf()
                    } catch (e: JsonSyntaxException) {
                        LogUtils.e("保存位置时解析本地缓存文件失败，可能数据已损坏，删除该文件: ${e.message}")
                        val corruptedFile = File(service.getBufferDir() + service.fileName)
                        if (corruptedFile.exists()) {
                            corruptedFile.delete()
                        }
                        arrayListOf()
                    }
                    val newPosition = DriverMarkDto()
                    newPosition.apiTime =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                    // The coordinates come from the service's current latitude and longitude, not
                    // from the position passed to this task.
                    newPosition.latitude = service.latitude
                    newPosition.longitude = service.longitude
                    positions.add(newPosition)

                    // The whole file is rewritten each time, so the cache grows by one entry per
                    // failed upload.
                    UserSessionStore.writeTextFile(service.fileName, Gson().toJson(positions), service.getBufferDir())
                    LogUtils.d("位置已保存到本地. 总缓存数: ${positions.size}")
                } catch (e: Exception) {
                    LogUtils.e("savePositionInSDcard 异常: ${e.message}")
                    BuglyManager.reportException(e)
                }
            }
        }
    }
}
