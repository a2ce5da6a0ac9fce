/*
 * Builds a custom watch dial from a local picture and sends it to the wristband inside a
 * coroutine. It marks the service as being in the second dial stage and fetches and downloads a
 * dial bin through the service's downloader. It then decodes the picture at a size near the dial
 * shape and draws a background and a preview with DialDrawer. DialWriter merges these into the
 * bin, and the written file is handed to the service's firmware-or-dial update. Any exception
 * posts a failed DIAL_SEND_END event and cancels the given scope.
 */
package app.device

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.event.MessageEvent
import app.util.AppLogger
import com.garmetor.wristband2.bean.DialBinInfo
import com.garmetor.wristband2.dial.DialDrawer
import com.garmetor.wristband2.dial.DialWriter
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.reflexactive.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import java.io.File

class SendLocalDialTask(
    private val service: HealthDataService,
    private val dialBinInfo: DialBinInfo,
    private val filePath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        try {

            service.dialSecondStage = true

            val dialInfo = service.dialBinDownloader.fetchDialCustomInfo1()
            val dialBinUrl = service.dialBinDownloader.downloadStyles(dialInfo)
            AppLogger.Logger.log("FitCloud 下载表盘2 $dialBinUrl")
            val dialBinFile = app.dial.custom.copyDialBin(dialBinUrl)

            AppLogger.Logger.log("FitCloud 下载表盘 ${dialBinFile.absolutePath}")
            // When shape is null, nothing after the download runs and no event is posted.
            dialBinInfo.shape?.also { shape ->

                val width = shape.width()
                val height = shape.height()
                // Read the picture bounds first to pick a sample size near the dial size
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, options)
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                options.inSampleSize = 1
                // Only the longer side of the picture is compared with the matching dial side. For
                // example, a 1600x1200 picture on a 400-wide dial gives a sample size of 1600/400
                // = 4, while a picture already within the dial keeps 1.
                if (outWidth > outHeight) {
                    if (outWidth > width) {
                        options.inSampleSize = outWidth / width
                    }
                } else if (outHeight > height) {
                    options.inSampleSize = outHeight / height
                }
                // Bounds-only mode must be turned off again, otherwise the second decode returns
                // no bitmap.
                options.inJustDecodeBounds = false
                val dialOriginalBitmap: Bitmap = BitmapFactory.decodeFile(filePath, options)
                val dialPreviewBitmap = BitmapFactory.decodeResource(
                    OSportApplciation.getContext().resources,
                    R.mipmap.dial_style1
                )
                val position = DialDrawer.Position.TOP

                val dialScaledBitmap = DialDrawer.createDialBackground(
                    dialOriginalBitmap,
                    shape,
                    DialDrawer.ScaleType.CENTER
                )
                val previewUrl = DialDrawer.createDialPreview(
                    dialOriginalBitmap,
                    dialPreviewBitmap,
                    shape,
                    DialDrawer.ScaleType.CENTER,
                    position,
                    800,
                    shape.width(),
                    shape.height()
                )
                // Writing happens only when the manager has a config, since its extended-GUI flag
                // is passed to the writer.
                HealthDataService.getWristbandManager().wristbandConfig?.also {
                    // A file in the bin's folder, named with a temp_ prefix, is given to the
                    // writer as its copy file.
                    val dialWriter = DialWriter(
                        dialBinFile,
                        dialScaledBitmap,
                        previewUrl,
                        position,
                        it.wristbandVersion.isExtGUI
                    ).also { dialWriter ->
                        dialWriter.setCopyFile(
                            File(
                                dialBinFile.parent,
                                "temp_${dialBinFile.name}"
                            )
                        )
                        dialWriter.setAutoScalePreview(true)
                    }
                    val outFile = dialWriter.execute()
                    AppLogger.Logger.log("开始发送表盘 ${outFile.absolutePath}")
                    service.updateFirmwareOrDial(
                        true,
                        outFile.absolutePath
                    )
                }
            }

        } catch (e: Exception) {
            EventBus.getDefault().post(MessageEvent("DIAL_SEND_END", false))
            scope.cancel()
        }
    }
}
