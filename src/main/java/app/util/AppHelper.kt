/*
 * Stateless helpers for the whole app, all reached through the companion object without creating
 * an instance. They cover number and hash formatting, distance, stride and calorie arithmetic,
 * package and version lookups, bit and MAC arithmetic, bitmap sizing, call and contact access,
 * location, remote page URLs and weather keys. Helpers without a Context parameter use
 * OSportApplciation.getContext(), and several read user data from DeviceRepository and settings
 * from PrefsHelper. The page URL helpers all pass through appendCommonParams, which merges
 * OSportApplciation.commonServerParameter into the query. Weather keys come from
 * fetchWeatherApiKey, which falls back to a cached key and then to the network request in
 * requestWeatherApiKey.
 */
package app.util

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.annotation.NonNull
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat

import com.dradanor.reflexactive.R
import com.dradanor.orunningplus.OSportApplciation

import app.device.DeviceRepository
import app.weather.api.WeatherApi
import app.locale.LocaleManager
import app.protocol.codec.ByteUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale
import java.util.zip.CRC32

import kotlin.math.roundToInt

import org.json.JSONArray

/**
 * Has no instance members; every caller goes through the companion.
 */
class AppHelper {

    companion object {

        fun formatNumber(formart: String, number: Float): String {
            // The pattern is a DecimalFormat pattern. Forcing Locale.US symbols with '.' means
            // formatNumber("0.00", 3.14159f) gives "3.14" even on a device whose locale writes a
            // comma. The default rounding mode of DecimalFormat applies.
            val df = DecimalFormat(formart)
            // 固定使用 '.' 作为小数点
            val symbols = DecimalFormatSymbols(Locale.US)
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            return df.format(number)
        }

        fun crc32Hex(input: String): String {
            // CRC32 runs over the string's UTF-8 bytes, the Kotlin default for toByteArray. The
            // checksum is an unsigned 32-bit number held in a Long, and %08x pads it to exactly
            // eight lowercase hex digits.
            return CRC32().apply { update(input.toByteArray()) }.run {
                String.format("%08x", value)
            }
        }

        /**
         * 计算两地之间的大致距离 公式有相关的算法
         *
         * @param lat1 纬度
         * @param lng1 经度
         * @param lat2 纬度
         * @param lng2 经度
         * @return 单位 m
         */
        fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
            val a: Double
            val b: Double
            val R = 6378137.0

            a = lat1 * Math.PI / 180.0
            b = lat2 * Math.PI / 180.0

            val d: Double
            val sa2: Double
            val sb2: Double

            // This is the haversine formula on a sphere of radius R metres. sa2 and sb2 are the
            // squared sines of half the latitude and longitude differences. For example, (0,0) to
            // (0,1) gives sa2 = 0 and sb2 = sin²(0.5°), so d = 2R·asin(sin 0.5°) = R·π/180 ≈
            // 111319.49 m.
            sa2 = Math.pow(kotlin.math.sin((a - b) / 2), 2.0)
            sb2 = Math.pow(kotlin.math.sin((lng1 - lng2) * Math.PI / 180.0 / 2), 2.0)
            // The result is rounded to four decimals and then narrowed to Float, which keeps only
            // about seven significant digits, so long distances lose their last decimals.
            d = 2 * R * Math.asin(kotlin.math.sqrt(sb2 * (kotlin.math.cos(a) * kotlin.math.cos(b)) + sa2))

            // 保留4位小数
            return ((d * 10000).roundToInt() / 10000.0).toFloat()
        }

        /**
         * On API 23 and above, the answer is true only when the active network reports Wi-Fi,
         * cellular or Ethernet transport. No active network, or a network reporting none of these
         * three, gives false. Only the transport is checked, not whether the internet is actually
         * reachable. Older versions use NetworkInfo.isConnected instead.
         */
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        fun isNetworkAvailable(@NonNull context: Context): Boolean {

            val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                val capability = connectivityManager.getNetworkCapabilities(network) ?: return false
                if (capability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            } else {
                val mNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
                return mNetworkInfo.isConnected
            }
            return false
        }

        /**
         * 跳转到应用市场，没有应用市场时打开网页版
         */
        fun openAppStore(context: Context) {
            // First the market URI is tried, pinned to com.android.vending by setPackage. If that
            // does not resolve, the web listing opens in whatever handles https. If neither
            // resolves, nothing happens. The package name always comes from OSportApplciation's
            // context, not from the context passed in.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + OSportApplciation.getContext().packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setPackage("com.android.vending")
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data = Uri.parse("https://play.google.com/store/apps/details?id="
                            + OSportApplciation.getContext().packageName)
                    if (webIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(webIntent)
                    }
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                AppLogger.e("\u8df3\u8f6c\u5931\u8d25 ", e)
            }
        }

        /**
         * 退出应用
         */
        fun exitApp() {
            // This kills the current process, and no Activity is finished first.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        }

        @Synchronized
        fun getAppName(context: Context): String? {
            // labelRes is 0 when the manifest label is a literal string rather than a resource;
            // getString then throws and null is returned. Null also covers a failed package
            // lookup.
            try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
                val labelRes = packageInfo.applicationInfo.labelRes
                return context.resources.getString(labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @Synchronized
        fun getVersionName(context: Context): String? {
            // Null comes back when the lookup fails or no versionName is set.
            try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // 版本号
                return packageInfo.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 获取版本号
         *
         * @param context
         * @return
         */
        @Synchronized
        fun getVersionCode(context: Context): Int {
            // Returns 0 if the package lookup fails. versionCode is the legacy int field, so only
            // the low 32 bits of a long version code are seen.
            var versionCode = 0
            try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // 版本号
                versionCode = packageInfo.versionCode
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return versionCode
        }

        /**
         * 获取包名
         *
         * @param context
         * @return
         */
        /** [url] with the characters a URL cannot hold (spaces, non-ASCII) percent-encoded. */
        fun encodeUrl(url: String): String = Uri.encode(url, ":/?&=#%+,;@!*'()[]~")

        @Synchronized
        fun getPackageName2(context: Context): String {
            // Falls back to the empty string on failure. requestWeatherApiKey sends this value to
            // the server as it is.
            var name = ""
            try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
                name = packageInfo.packageName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return name
        }

        /** Remembers that the Main screen's notice was acknowledged, so it is not shown again. */
        fun saveDismissState(context: Context) {
            // The key is shared with isDismissState, which defaults to false, so the notice counts
            // as not dismissed until this has run once.
            PrefsHelper.putValue("main_notice_dismissed", true)
        }

        fun isDismissState(context: Context): Boolean = PrefsHelper.getBoolean("main_notice_dismissed", false)

        @Throws(IOException::class)
        fun writeStreamToFile(stream: InputStream, file: File) {
            // Copies in 2048-byte chunks until read returns -1, truncating any existing file
            // first. Exceptions during the copy are caught and logged, not rethrown, so the
            // declared IOException can only come from close() in the finally block. A failed copy
            // leaves a partial file behind. The input stream is not closed here; the caller owns
            // it.
            var output: FileOutputStream? = null
            try {
                val buffer = ByteArray(2048)
                output = FileOutputStream(file)
                while (true) {
                    val count = stream.read(buffer)
                    if (count <= -1) break
                    output.write(buffer, 0, count)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("writeBytesToFile", "writeBytesToFile: $e")
            } finally {
                output?.close()
            }
        }

        /** 根据码率计算卡路里消耗  */
        fun calculateCalories(loadrateReadRealResponse: Int): Float {
            // The stored weight is treated as pounds when CURR_UNIT is 1 and converted to
            // kilograms at 0.45359236 kg per lb. For example, 70 kg at rate 100 gives (70 − 15) ×
            // 100 × 0.000693 + 0.005895 ≈ 3.8174.
            var bodyWeight = DeviceRepository.getInstance().userInfo.weight
            if (PrefsHelper.getInt("CURR_UNIT", 0) == 1) {
                bodyWeight *= 0.45359236f
            }
            return (bodyWeight - 15) * loadrateReadRealResponse * 0.000693f + 0.005895f
        }

        /**
         * Distance for the given steps, from a stride length based on the user's height (cm)
         */
        fun calculateStrideLength(steps: Int): Float {
            // Heights under 120 are replaced by 175 (cm). Gender 0 uses the factor 0.413; any
            // other value, including null, uses 0.415. Height × factor is the stride in cm, and
            // dividing by 100000 turns cm into km. For example, 175 cm, gender 1 and 1000 steps
            // give 175 × 0.415 × 1000 / 100000 = 0.72625 km.
            val userInfo = DeviceRepository.getInstance().userInfo
            var userHeight = userInfo.height
            if (userHeight < 120f) {
                userHeight = 175f
            }

            val userGender = userInfo.gender
            val length = if (userGender?.toInt() != 0) {
                (userHeight * 0.415 * steps) / 100000
            } else {
                (userHeight * 0.413 * steps) / 100000
            }
            return length.toFloat()
        }

        /**
         * 结束拨打
         */
        fun endCall(): Boolean {

            val context = OSportApplciation.getContext()
            val version = Build.VERSION.SDK_INT

            // On API 28 and above, TelecomManager.endCall is tried first, but only if
            // ANSWER_PHONE_CALLS is granted. If endCall returns false, the reflective path below
            // still runs.
            if (version >= 28) {
                val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                // Without ANSWER_PHONE_CALLS this returns false without trying either method.
                if (ContextCompat.checkSelfPermission(OSportApplciation.getContext(),
                        Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
                if (telecomManager.endCall()) {
                    return true
                }
            }
            // Calls the hidden getITelephony method on TelephonyManager, then endCall on the
            // object it returns. Any failure is logged and yields false, whether the method is
            // missing, access is refused or the instance is null. True is returned once invoke
            // completes, whatever endCall itself returned.
            try {
                val telMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val c = Class.forName(telMgr.javaClass.name)
                val m = c.getDeclaredMethod("getITelephony")
                m.isAccessible = true
                val telephony = m.invoke(telMgr) // 获取实例
                val telephonyClass = Class.forName(telephony.javaClass.name)
                val endCall = telephonyClass.getDeclaredMethod("endCall")
                endCall.invoke(telephony)
                return true
            } catch (e: Exception) {
                Log.e("EndCall", "EndCall Error", e)
            }

            return false
        }

        /**
         * 获取通讯录号码对应的联系人
         * @param context
         * @param phoneNumber
         * @return
         */
        fun getContactName(context: Context, phoneNumber: String?): String? {
            // Null or empty input yields null. Otherwise the number itself is returned when no
            // contact matches or the query throws, for example a SecurityException without
            // contacts permission. Only the DISPLAY_NAME of the first matching row is used.
            if (phoneNumber == null || phoneNumber == "") {
                return null
            }
            var contactName = phoneNumber
            var cursor: Cursor? = null
            try {
                val uri: Uri =
                        Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
                val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
                cursor = context.contentResolver.query(uri, projection, null, null, null)
                if (cursor?.moveToFirst() == true) {
                    val name: String = cursor.getString(0)
                    AppLogger.d("contactName $name $cursor ")
                    contactName = name
                }
            } catch (e: java.lang.Exception) {
                AppLogger.e("getContactName \u51fa\u932f ", e)
            } finally {
                // Runs on every path, including the one where query returned null.
                cursor?.close()
            }
            return contactName
        }

        fun incrementMacAddress(macAddress: String): String {
            // Colons are stripped, then each pair of characters is looked up in the uppercase hex
            // alphabet below and packed into one byte.
            val mac = if (macAddress.isNotEmpty()) {
                macAddress.replace(":", "")
            } else {
                macAddress
            }

            val chars = "0123456789ABCDEF"

            val bytes = ByteArray((mac.length) / 2) {
                val index = it * 2

                val first = chars.indexOf(mac[index])
                val sec = chars.indexOf(mac[index + 1])

                (first shl 4 or sec).toByte()
            }

            // The bytes are combined big-endian into a Long (only for 1 to 8 bytes, otherwise 0)
            // and incremented. The low six bytes of the sum are written back, so a carry runs
            // across octets and the top wraps around. For example, AA:BB:CC:DD:EE:FF becomes
            // AA:BB:CC:DD:EF:00, and FF:FF:FF:FF:FF:FF becomes all zero octets.
            val n = if (bytes.size in 1..8) {
                var v = 0L
                bytes.forEach {
                    v = v shl 8 or (it.toLong() and 0xFF)
                }
                v
            } else 0L

            val n2 = n + 1

            val next = ByteUtils.bin2HexStrNoSpace(ByteArray(6) {
                val i = 5 - it
                ((n2 shr (i * 8)) and 0xFFL).toByte()
            })

            // chunked(2) splits the hex string into two-character octets, which are then joined
            // with colons.
            return next.chunked(2).joinToString(":")
        }

        fun decodeSampledOptions(filePath: String, reqWidth: Int, reqHeight: Int): BitmapFactory.Options? {
            val file = File(filePath)
            // A missing file gives null. The first decode only fills outWidth and outHeight
            // (inJustDecodeBounds) without allocating pixels. The flag is then cleared so the
            // caller can do the real decode with the returned options.
            if (!file.exists()) {
                return null
            }
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            BitmapFactory.decodeFile(filePath, options)
            var raw_width = options.outWidth
            var raw_height = options.outHeight
            options.inJustDecodeBounds = false
            var inSampleSize = 1 // 初始化压缩比例为1
            // The sample size is the integer ratio of the longer side to its target: 4000×3000
            // with reqWidth 1000 gives 4. A square image matches neither branch and keeps 1, as
            // does a file whose bounds could not be read.
            if (raw_width > raw_height && raw_width > reqWidth) {
                inSampleSize = (raw_width / reqWidth)
            } else if (raw_width < raw_height && raw_height > reqHeight) {
                inSampleSize = (raw_height / reqHeight)
            }
            // 设置压缩比例
            if (inSampleSize <= 0) {
                inSampleSize = 1
            }
            options.inSampleSize = inSampleSize
            return options
        }

        /**
         * For example, setBit(true, 3, 0) = 8 and setBit(false, 0, 7) = 6. shl uses only the low
         * five bits of position.
         */
        fun setBit(on: Boolean, position: Int, number: Int): Int {
            return if (on) {
                number or (1 shl position)
            } else {
                number and (1 shl position).inv()
            }
        }

        /**
         * For example, isBitSet(2, 5) is true, since 5 is 0b101.
         */
        fun isBitSet(bit: Int, number: Int): Boolean {
            return ((number shr bit) and 1) == 1
        }

        /**
         * Values 1 to 5 and 10 map to themselves and the other listed values are remapped. Any
         * unlisted value passes through unchanged, so a mapped result can equal a passed-through
         * input: both 8 and 12 give 12.
         */
        fun mapTypeIndex(type: Int): Int {
            return when (type) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                50 -> 14
                51 -> 9
                8 -> 12
                9 -> 8
                10 -> 10
                11 -> 6
                14 -> 15
                15 -> 16
                16 -> 13
                17 -> 11
                18 -> 7
                else -> type
            }
        }

        /**
         * Width and height are scaled independently, so the aspect ratio is not kept: 200×100 to
         * 100×100 scales by 0.5 × 1.0. filter = true smooths the result. When the matrix is
         * identity and the source is immutable, createBitmap can return origin itself, so
         * recycling origin afterwards would also recycle the result.
         */
        fun scaleBitmap(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
            val height = origin.height
            val width = origin.width
            val scaleWidth = newWidth.toFloat() / width.toFloat()
            val scaleHeight = newHeight.toFloat() / height.toFloat()
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight) // 使用后乘
            return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
        }

        fun parseColorOrDefault(colorStr: String?): Int {
            // A null or empty string yields the color of R.color.white. Any other value goes to Color.parseColor,
            // which throws IllegalArgumentException for unknown formats.
            return if (TextUtils.isEmpty(colorStr))
                ContextCompat.getColor(OSportApplciation.getContext(), R.color.white)
            else Color.parseColor(colorStr)
        }

        /**
         * Starting fades alpha from opaque to transparent over 800 ms, reversing and repeating
         * forever. Stopping replaces the view's animation with an empty AnimationSet, which ends
         * the blink because a view holds only one animation at a time.
         */
        fun startViewBlink(view: ImageView, isStarted: Boolean) {
            val ani: Animation
            if (isStarted) {
                ani = AlphaAnimation(1f, 0f)
                ani.duration = 800
                ani.interpolator = LinearInterpolator()
                ani.repeatCount = Animation.INFINITE
                ani.repeatMode = Animation.REVERSE
            } else {
                ani = AnimationSet(true)
                ani.cancel()
                ani.reset()
            }
            view.animation = ani
        }

        /**
         * 语言_国家 格式
         *
         * @return
         */
        fun getLocaleTag(): String {
            // Produces language_country, for example "zh_CN". A language code of "us" is rewritten
            // to "en". An empty country leaves a trailing underscore, as in "en_".
            val language = LocaleManager.getLocale().language
            val m = if (language == "us") "en" else language
            return m + "_" + LocaleManager.getLocale().country
        }

        fun getLanguage2(): String {
            // Uses the JVM default locale, not LocaleManager, so its result can differ from the
            // language in getLocaleTag. The FAQ URL helpers use this one.
            return Locale.getDefault().language
        }

        val smsAppPackage: String
            get() {
                // Resolves the default handler for an SMS compose intent and returns that
                // activity's package. When nothing resolves, the ACTION_SENDTO action string
                // itself is returned, which is not a package name.
                var packageStr = Intent.ACTION_SENDTO
                val uri = Uri.parse("smsto:10086")
                val intent = Intent(Intent.ACTION_SENDTO, uri)

                val info = OSportApplciation.getContext().packageManager.resolveActivity(intent, 0)
                if (info != null) {
                    packageStr = info.activityInfo.packageName
                }
                return packageStr
            }

        val dialerPackage: String
            get() {
                // Works the same way for the dial action: the package of the resolved dialer, or
                // the ACTION_DIAL string when nothing resolves.
                var packageStr = Intent.ACTION_DIAL

                val intent = Intent(packageStr)
                val info = OSportApplciation.getContext().packageManager.resolveActivity(intent, 0)
                if (info != null) {
                    packageStr = info.activityInfo.packageName
                }
                return packageStr
            }

        fun getBestLocation(): Location? {

            val context = OSportApplciation.getContext()

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Both fine and coarse location permission must be granted, otherwise the result is
            // null. Among the enabled providers, the cached last fix with the smallest accuracy
            // radius wins, and providers without one are skipped. No new fix is requested, so the
            // result can be old.
            val providers = locationManager.getProviders(true)
            var bestl: Location? = null
            if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return bestl
            }

            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider) ?: continue
                if (bestl == null || location.accuracy < bestl.accuracy) {
                    bestl = location
                }
            }
            return bestl
        }

        /** The newer app that Diagnostics' flickering app icon offers: takes the user to its page in the store. */
        fun checkApp(activity: com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity) {
            openAppStore(activity)
        }

        fun getFaqUrl(): String {
            val language = "-${getLanguage2()}.html"
            // support_status is "0" until IS_DIAGNOSTICS_SUCCESS is stored as true; after that,
            // the remote config value is sent. The faq_url base then passes through
            // appendCommonParams.
            val remoteSupportStatus = getRemoteConfigString("support_status")
            val supportStatus = if (!PrefsHelper.getBoolean("IS_DIAGNOSTICS_SUCCESS", false)) {
                "0"
            } else remoteSupportStatus

            val bleName = DeviceRepository.getInstance().deviceInfo.bleName.orEmpty().uppercase()
                .replace("\\s".toRegex(), "")

            val url = OSportApplciation.getRemoteConfig().getString("faq_url") +
                    "?support_status=" + supportStatus
            val mm = appendCommonParams(url)
            AppLogger.d("faq_url：$mm")
            return if (mm.endsWith("-xx.html")) {
                mm.replace("-xx.html", language)
            } else mm
        }

        /** A remote page's address with the common parameters, in the app's language where it ends "-xx.html". */
        fun processValue(url: String): String {
            val str = appendCommonParams(url)
            return if (str.endsWith("-xx.html")) str.replace("-xx.html", "-${getLanguage2()}.html") else str
        }

        fun getFaqEcgUrl(): String {
            val language = "-${getLanguage2()}.html"
            // Follows the same flow as getFaqUrl but without support_status: the faqecg_url base
            // plus the common parameters.
            val mm = OSportApplciation.getRemoteConfig().getString("faqecg_url")
            val str = appendCommonParams(mm)
            return if (str.endsWith("-xx.html")) {
                str.replace("-xx.html", language)
            } else str
        }

        /**
         * 将公共参数拼接到链接的查询参数中
         * @return String
         */
        fun appendCommonParams(faqUrl: String): String {
            // The URL constructor throws MalformedURLException for an address it cannot parse, and
            // that is not caught here. The existing query is split on & and each pair on =. For a
            // key present in both places, the common parameter's value wins.
            val url = URL(faqUrl)
            val queryParams = StringBuilder()
            val paramMapTemp = HashMap<String, String>()
            if (url.query != null) {
                val pairList = url.query.split("&")
                for (pair in pairList) {
                    if (pair.isNotEmpty()) {
                        val paramList = pair.split("=")
                        paramMapTemp[paramList[0]] = paramList[1]
                    }
                }
            }

            val commonParams = OSportApplciation.commonServerParameter
            commonParams?.let {
                val paramMap = commonParams.valueMap
                paramMapTemp.forEach {
                    if (!paramMap.containsKey(it.key)) {
                        paramMap[it.key] = it.value
                    }
                }
                // The query is rebuilt from the merged map in its iteration order, with no further
                // encoding. Only the protocol, host, explicit port and path are kept, so any
                // fragment or user info is dropped. When commonServerParameter is null, the result
                // is the bare address followed by "?".
                paramMap.forEach {
                    if (queryParams.isNotEmpty()) {
                        queryParams.append("&")
                    }
                    queryParams.append(it.key).append("=").append(it.value)
                }
            }
            return if (url.port != -1) {
                "${url.protocol}://${url.host}:${url.port}${url.path}?$queryParams"
            } else {
                "${url.protocol}://${url.host}${url.path}?$queryParams"
            }
        }

        fun getRemoteConfigString(key: String): String {
            val remoteConfig = OSportApplciation.getRemoteConfig()
            // Activation is called on every read, before the value is taken.
            remoteConfig.activate()
            return remoteConfig.getString(key)
        }

        fun requestWeatherApiKey(callback: (String) -> Unit) {
            // -99999999 means no deviation is stored. Without a stored deviation, or without
            // commonServerParameter, the callback receives "" right away. time is the device clock
            // in seconds, shifted by the stored deviation.
            val timeDeviationValue = PrefsHelper.getLong("time_deviation_value", -99999999L)
            AppLogger.d("timeDeviationValue -> $timeDeviationValue")

            if (timeDeviationValue != -99999999L) {
                val time = System.currentTimeMillis() / 1000 + timeDeviationValue
                AppLogger.d("requestNetWeatherApiKey time -> $time")

                var baseUrl = OSportApplciation.getRemoteConfig().getString("openweather_keys_url")
                if (baseUrl.isEmpty()) {
                    baseUrl = ""
                }

                val commonParams = OSportApplciation.commonServerParameter
                commonParams?.let {
                    // A trailing slash is added to baseUrl before NetworkClient builds the
                    // service. The request runs on the io scheduler and its outcome is delivered
                    // on the main thread through the callback wrappers. This function returns
                    // before that happens.
                    val service = NetworkClient.createRetrofit("$baseUrl/")
                        .create(WeatherApi::class.java)

                    service.registerDevice(
                        it.androidId,
                        it.phoneModel,
                        it.phoneOsVersion,
                        it.btAddress2,
                        it.btDevice,
                        it.fiId,
                        it.lang,
                        it.clientType,
                        getPackageName2(OSportApplciation.getContext()),
                        getVersionCode(OSportApplciation.getContext()).toString(),
                        time.toString()
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            WeatherKeyCallback(callback),
                            WeatherKeyErrorCallback(callback),
                            WeatherKeyCompleteAction.INSTANCE
                        )
                    return
                }
            }
            return callback("")
        }

        fun fetchWeatherApiKey(func: (String) -> Unit) {

            // Remote config holds the keys as a JSON array. A parse failure leaves the list empty,
            // or partly filled if it fails partway through.
            val keysJson = OSportApplciation.getRemoteConfig().getString("openweather_keys_array")

            val keys = mutableListOf<String>()
            try {
                val jsonArray = JSONArray(keysJson)
                val size = jsonArray.length()
                (0 until jsonArray.length()).forEach {
                    keys.add(jsonArray.getString(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The loop body runs at most once, since both branches return. The last four
            // characters of androidId are read as hex and taken modulo the key count, so a given
            // device keeps choosing the same key. For example, an ID ending "00ff" gives 255, and
            // with 4 keys 255 % 4 = 3 picks keys[3]. IDs shorter than four characters use keys[0].
            while (keys.isNotEmpty()) {
                val androidId = OSportApplciation.commonServerParameter!!.androidId
                if (androidId.length >= 4) {
                    return func(keys[androidId.substring(androidId.length - 4, androidId.length)
                            .toInt(16) % keys.size])
                }
                return func(keys[0])
            }
            // With no remote keys, the cached open_weather_key is used while "expiration" (in
            // seconds, on the same clock as now) has not passed. An expired or missing key
            // triggers requestWeatherApiKey. A missing expiration reads as -99999999, which always
            // counts as passed.
            val key = PrefsHelper.getString("open_weather_key", "")
            if (key.isNotEmpty()) {
                val expiry = PrefsHelper.getLong("expiration", -99999999L)
                val now = System.currentTimeMillis() / 1000
                if (now > expiry) {
                    requestWeatherApiKey(func)
                    return
                }
                func(key);
                return
            }
            requestWeatherApiKey(func)
        }
    }

}
