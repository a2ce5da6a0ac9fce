package app.protocol.codec

import net.sourceforge.pinyin4j.PinyinHelper

/** Index letters of names for the watch's contact list (ContactSaveListener groups contacts by them). */
object PinyinUtil {

    /**
     * The letter a name is filed under: a Chinese character gives the first letter of its pinyin
     * ("张" gives "z"), any other character stands for itself; an empty name gives "".
     */
    @JvmStatic
    fun getFirstLetter(name: String): String {
        val first = name.trim().firstOrNull() ?: return ""
        val pinyin = PinyinHelper.toHanyuPinyinStringArray(first)
        return if (pinyin.isNullOrEmpty()) first.toString() else pinyin[0].substring(0, 1)
    }
}
