/*
 * Runs the action stored on a tapped settings entry: the entry at that position is cast to
 * SettingItem, and its function, when present, is invoked; otherwise a log line notes nothing
 * runs.
 */
package app.advanced.listener

import android.view.View
import app.util.AppLogger.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.SettingItem

object SettingItemClickListener :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        (adapter.data[position] as SettingItem).function?.let {
            @Suppress("UNCHECKED_CAST")
            val function = it as () -> Unit
            Logger.log("点击可执行方法   $function")
            function.invoke()
        } ?: Logger.log("该项不执行方法  ")
    }
}
