package com.dradanor.orunningplus.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.locale.LocaleManager
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R

/**
 * Base of the app's screens: sets the layout from [getLayoutId], then runs [initView] and
 * [initData]; holds the theme colours the screens and their pickers use, and the start, toast and
 * dialog helpers their listeners call.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    @JvmField var titleColor = 0
    @JvmField var titleBgColor = 0
    @JvmField var bgColor = 0

    private val viewCache = HashMap<Int, View?>()

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun initInfo() {}

    override fun onClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleManager.applyLocale(this)
        // The title bar takes the app's colour theme (night mode's is black).
        titleColor = themeColorOr(OSportApplciation.themeColor?.navTextColor, R.color.title_text_color)
        titleBgColor = themeColorOr(OSportApplciation.themeColor?.navBackColor, R.color.title_bg_color)
        bgColor = ContextCompat.getColor(this, R.color.bg_color)
        setContentView(getLayoutId())
        initInfo()
        initView()
        initData()
    }

    /** A colour of the app's colour theme, or the [fallback] resource's where the theme gives none. */
    private fun themeColorOr(value: String?, fallback: Int): Int =
        try { Color.parseColor(value) } catch (e: RuntimeException) { ContextCompat.getColor(this, fallback) }

    fun `_$_findCachedViewById`(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }

    fun getIconColor(): Int = ContextCompat.getColor(this, R.color.colorAccent)

    /** Shows [title] in the toolbar that the layout includes, with a back arrow when [showBack]. */
    fun initToolbar(title: String, showBack: Boolean) {
        findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
            setTextColor(titleColor)
        }
        findViewById<View>(R.id.toolbar)?.setBackgroundColor(titleBgColor)
        findViewById<View>(R.id.iv_back)?.apply {
            (this as? TextView)?.setTextColor(titleColor)
            visibility = if (showBack) View.VISIBLE else View.GONE
            setOnClickListener { finish() }
        }
    }

    fun startTo(cls: Class<*>) = startActivity(Intent(this, cls))

    fun startTo(intent: Intent) = startActivity(intent)

    fun startToNewTask(cls: Class<*>) {
        startActivity(Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun showToast(resId: Int) = showToast(getString(resId))

    fun showToast(msg: String?) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    fun getDialog(context: Context, title: String, message: String): CommonDialog =
        CommonDialog(context).setTitle(title).setMessage(message)

    fun setDiologColor(dialog: CommonDialog) {
        dialog.setPositiveTextColor(getIconColor())
    }

    /** Starts the app again from its launcher, as after a language change. */
    fun reStartAPP() {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
