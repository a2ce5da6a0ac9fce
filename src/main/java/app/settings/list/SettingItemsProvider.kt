/*
 * Presenter bound to a GoogleFitView that builds the list of setting items for an Activity.
 */
package app.settings.list

import android.app.Activity
import com.dradanor.orunningplus.bean.SettingItem
import app.mvp.Presenter

interface SettingItemsProvider : Presenter<GoogleFitView> {

    fun getSettingItems(context: Activity): List<SettingItem>

}
