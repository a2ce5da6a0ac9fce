/*
 * Fetches an XML status document from urlStr and ends the app's own process when the status is not
 * confirmed. run blocks on network I/O, so it belongs off the main thread. Only a 200 response is
 * checked; other codes and any exception, such as a timeout or malformed XML, leave the app
 * running.
 */
package app.util

import android.util.Xml
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ShieldAppCheckTask(private val urlStr: String) {
    fun run() {
        var stream: InputStream? = null
        var conn: HttpURLConnection? = null
        try {
            val url = URL(urlStr)
            conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            if (conn.responseCode == 200) {
                stream = conn.inputStream
                val parser: XmlPullParser = Xml.newPullParser()
                parser.setInput(stream, "utf-8")
                var eventType = parser.eventType  // 获得事件类型
                val valueBuilder = StringBuilder()
                // Text of every appstatus element is appended; nextText moves to that element's
                // end tag, so the following next() continues after it.
                while (XmlPullParser.END_DOCUMENT != eventType) {
                    when (eventType) {
                        XmlPullParser.START_DOCUMENT -> {
                        }
                        XmlPullParser.START_TAG ->                             // 判断当前事件是否是标签元素开始事件
                            if ("appstatus" == parser.name) {
                                valueBuilder.append(parser.nextText())
                            }
                        XmlPullParser.END_TAG -> {
                        }
                    }
                    eventType = parser.next() // 进入下一个元素并触发相应事件
                }
                val value = valueBuilder.toString()
                // This is a substring test: "true" or "istrue" passes, while "false" or no
                // appstatus element at all ends the process.
                if (!value.contains("true")) {
                    AppLogger.info("""service http error""")
                    android.os.Process.killProcess(android.os.Process.myPid())
                    System.exit(0)
                }
            }
        } catch (e: Exception) {
            AppLogger.info("""解析失败  $e""")
            e.printStackTrace()
        } finally {
            // Close and disconnect run on every path, and a close error is caught so disconnect
            // still happens.
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            conn?.disconnect()
        }
    }
}
