/*
 * Static helpers for sharing images, reading app resources and building bitmaps. The share paths
 * capture or receive a bitmap and write it as a PNG under AppConfig.filesDir/image through
 * saveBitmapToFile. That step also inserts a copy into the system image store. The file is then
 * wrapped in a FileProvider URI and sent to the system chooser with an ACTION_SEND intent.
 * Resource lookups and file steps use the application context from getContext2, so that context
 * must exist before any helper runs. Other helpers crop bitmaps to circles, render views into map
 * marker icons, and format colours and dates.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.constants.AppConfig
import app.dial.model.DateStyle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.reflexactive.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.DecimalFormat

class ShareUtils {
    companion object {
        /** Shares the screen shown (IntroShareListener). */
        fun share(activity: Activity, context: Context) = shareScreenshot(activity, context)

        /**
         * 截取当前窗口的屏幕,保存并分享
         */
        fun shareScreenshot(activity: Activity, context: Context) {
            // Reads the window's drawing cache, drops the rows above the visible frame's top and
            // releases the cache before saving. Example: top 72 on a 1080×2340 display leaves a
            // 1080×2268 image. The cache must be at least the display's size, or createBitmap
            // throws.
            val decorView = activity.window.decorView
            decorView.isDrawingCacheEnabled = true
            decorView.buildDrawingCache()
            val rect: Rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val top: Int = rect.top
            //获取手机屏幕分辨率
            val windowManager = activity.windowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val bitmap = Bitmap.createBitmap(
                decorView.drawingCache,
                0,
                top,
                width,
                height - top
            )
            decorView.destroyDrawingCache()
            decorView.isDrawingCacheEnabled = false
            val file = saveBitmapToFile(bitmap)
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "image/*"
            // AppConfig.fileProviderAuthority must match the app's FileProvider declaration, and the file must
            // lie under a path that provider exposes.
            val imageUri = FileProvider.getUriForFile(
                getContext2(),
                AppConfig.fileProviderAuthority,
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

            // 新建Intent，提供文件路径让分享走
            val sharee = Intent.createChooser(
                shareIntent,
                activity.getString(R.string.today_str_share)
            )
            // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
            context.startActivity(sharee)
        }

        /**
         * 分享bitmap
         */
        fun shareBitmap(bitmap: Bitmap, context: Context) {
            // Same flow as shareScreenshot from the save step on, for a bitmap the caller already
            // holds.
            val file = saveBitmapToFile(bitmap)
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "image/*"
            val imageUri = FileProvider.getUriForFile(
                getContext2(),
                AppConfig.fileProviderAuthority,
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

            // 新建Intent，提供文件路径让分享走
            val sharedIntent = Intent.createChooser(
                shareIntent,
                context.getString(R.string.today_str_share)
            )
            context.startActivity(sharedIntent)
        }

        /**
         * 保存bitmap
         */
        fun saveBitmapToFile(bitmap: Bitmap): File {
            // mkdir creates only the last directory level, so AppConfig.filesDir must already
            // exist.
            val imgDirFile = File(AppConfig.filesDir, "image")
            if (!imgDirFile.exists()) {
                imgDirFile.mkdir()
            }
            // Names come from the current time in milliseconds, so two saves in the same
            // millisecond write to one file.
            val filename = System.currentTimeMillis().toString() + ".png"
            val imageFile = File(imgDirFile, filename)
            // PNG ignores the quality value of 100. Write errors are only logged and the File is
            // returned anyway, so it may be missing or partial.
            try {
                FileOutputStream(imageFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.debug("""保存出错  $e""")
            }
            // A missing file makes insertImage throw, which is caught and only logged.
            try {
                MediaStore.Images.Media.insertImage(
                    getContext2().contentResolver,
                    imageFile.absolutePath, filename, null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                AppLogger.info("""插入到系统图库  $e""")
            }

            // 通知图库更新
            getContext2().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file:///sdcard/namecard/")
                )
            )
            return imageFile
        }

        /**
         * These lookups resolve against the application context, so they follow its configuration
         * rather than any activity's.
         */
        fun getResources2(): Resources {
            return getContext2().resources
        }

        fun getString2(id: Int): String {
            return getContext2().resources.getString(id)
        }

        fun getColor(@ColorRes id: Int): Int {
            return ContextCompat.getColor(
                getContext2(),
                id
            )
        }

        fun getDrawable(context: Context, @DrawableRes id: Int): Drawable {
            // The !! throws if the id cannot be resolved to a drawable.
            return ContextCompat.getDrawable(context, id)!!
        }


        /**
         * 将bitmap转化为圆形
         */
        fun toCircleBitmap(bitmap: Bitmap): Bitmap {
            // Output keeps the source size, but only a circle of diameter min in the top-left
            // corner is drawn, and the whole source is scaled into that square. Example: 200×100
            // gives a 200×100 image with a 100-px circle at the left holding the squeezed source,
            // and the right half stays transparent.
            val width = bitmap.width
            val height = bitmap.height
            val min = if (width < height) width else height

            // 获取一个与给定尺寸相同的空白Bitmap对象
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // 创建画布，bitmap为底板，创建一个和给定bitmap相同尺寸的Canvas，将两者之间联系起来
            // 通过output操作canvas
            val canvas = Canvas(output)

            // 创建画笔
            val paint = Paint()
            paint.isAntiAlias = true

            // 画正圆
            val rect = RectF(0f, 0f, min.toFloat(), min.toFloat())
            // Corner radii of half the side turn the rounded square into a full circle.
            canvas.drawRoundRect(rect, (min / 2).toFloat(), (min / 2).toFloat(), paint)

            // 设置重叠模式，只保留与圆重叠的部分
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

            // 绘制原图，按照上面设置的重叠模式裁成圆形
            canvas.drawBitmap(bitmap, null, rect, paint)
            // 返回此图像
            return output
        }

        /**
         * Renders a view into a map marker descriptor by wrapping it in a FrameLayout, measuring
         * it at its natural size and copying the drawing cache. The view must not already have a
         * parent, or addView throws. Any Throwable while rendering, or a null cache, gives null.
         */
        fun createMarkerIcon(context: Context, view: View?): BitmapDescriptor? {

            val mLayout = FrameLayout(context);
            mLayout.addView(view)
            mLayout.setDrawingCacheEnabled(true);
            // 把布局加载到mLayout里面。
            var bitmap: Bitmap? = null
            try {
                // Walks nested groups recursively and turns off horizontal scrolling on every
                // TextView before measuring.
                banTextViewHorizontallyScrolling(mLayout)
                mLayout.destroyDrawingCache();
                // UNSPECIFIED specs let the layout take whatever size its content asks for.
                mLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                mLayout.layout(0, 0, mLayout.measuredWidth, mLayout.measuredHeight);

                bitmap = mLayout.getDrawingCache();
                // The immutable ARGB_8888 copy, not the cache bitmap, is what is recycled after
                // the descriptor is made.
                bitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, false);
            } catch (ex: Throwable) {
                Log.d("TAG", "getBitmapFromView: ")
                bitmap = null
            }
            if (bitmap != null) {
                val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                bitmap.recycle()
                return descriptor
            }
            return null
        }

        private fun banTextViewHorizontallyScrolling(v: View) {
            if (v is ViewGroup) {
                for (i in 0 until v.getChildCount()) {
                    val child = v.getChildAt(i)
                    banTextViewHorizontallyScrolling(child)
                }
            } else if (v is TextView) {
                v.setHorizontallyScrolling(false)
            }
        }

        fun getContext2(): Context {
            return OSportApplciation.getContext()
        }

        /** A colour resource as "#RRGGBB". */
        fun getColorHex(@ColorRes id: Int): String = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(getContext2(), id))

        /**
         * Month and day are padded to two digits and the year is left as is. Example: month 3, day
         * 7 with yyyyMMdd gives year-03-07.
         */
        fun formatDate(year: Int, month: Int, day: Int, dateStyle: DateStyle): String {
            // Month is used as given, not shifted, and values over 99 print in full. The when must
            // cover every DateStyle. Example: month 3, day 7 with yyyyDDmm gives year-07-03.
            val df = DecimalFormat("00")
            val y = year.toString()
            val m = df.format(month)
            val d = df.format(day)
            return when (dateStyle) {
                DateStyle.ddMMyyyy -> d + "-" + m + "-" + y
                DateStyle.mmDDyyyy -> m + "-" + d + "-" + y
                DateStyle.yyyyMMdd -> y + "-" + m + "-" + d
                DateStyle.yyyyDDmm -> y + "-" + d + "-" + m
            }
        }
    }
}
