/*
 * Builds the list of dial designs shown by the design screen. For a new dial it makes six fresh
 * entries, and for an existing dial it makes six copies of one stored design. The constructor
 * registers the presenter with the activity. getItemData then picks the path from whether the
 * passed dialId is zero. The create path derives a face id from the clock, while the edit path
 * rebuilds the entity, wallpaper and selected elements from records stored for the current
 * Bluetooth address.
 */
package app.dial.design

import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity
import com.dradanor.orunningplus.view.DialCustomView
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.query
import app.helpers.AppHelpers
import app.device.QueryByMac
import app.util.FileUtils
import app.util.AppLogger.Logger
import app.util.ShareUtils

/**
 * 表盘个性化选项适配
 */
class DialItemPresenter(mView: DialDesignView, dialId: Long) : DialDesignContract {
    private val mDialDesignView: DialDesignView = mView
    private val isCreate: Boolean =  dialId == 0L
    private val dialId: Long
    /**
     * Filled only by getItemData and never cleared, so each call appends another six entries, or
     * none when editing finds no match.
     */
    private val dialItems: MutableList<DialDesignEntity> = mutableListOf()

    override fun getDialItems(): List<DialDesignEntity> = dialItems

    /**
     * Face id example: at 1600 seconds, 1600 shr 4 = 100, and 100 or 0x80000000 gives 0x80000064.
     * Created ids therefore have bit 31 set, while editing keeps the given dialId.
     */
    override fun getItemData(): List<DialDesignEntity> {
        /* 新建表盘时由当前时间生成 face_id */
        val faceId = if (isCreate) (System.currentTimeMillis() / 1000 shr 4) or 0x80000000L else dialId
        val bgColor = ContextCompat.getColor(OSportApplciation.getContext(), R.color.dial_design_no)
        // Taken on both paths, but only createDial uses it, and all six new entries share this one
        // data id.
        val newDataId = ZdDialCustomEntity().incrementaID()
        if (isCreate) {
            createDial(faceId, newDataId, bgColor)
        } else {
            editDial()
        }
        return dialItems
    }

    /**
     * Makes six pointer-dial entries that differ only in dialPointerElementCount, 0 to 5, with no
     * wallpaper and all three tints set to bgColor.
     */
    private fun createDial(faceId: Long, newDataId: Long, bgColor: Int) {
        for (index in 0 until 6) {
            val dialDesignEntity = DialDesignEntity(dialId = faceId, dataId = newDataId)
            dialDesignEntity.dialPointerElementCount = index
            dialDesignEntity.isPointer = true
            dialDesignEntity.bgBitmap = null
            dialDesignEntity.dialPinterTintColor = bgColor
            dialDesignEntity.dialNumberTintColor = bgColor
            dialDesignEntity.dialElementTintColor = bgColor
            dialItems.add(dialDesignEntity)
        }
    }

    /**
     * Only the first stored record whose dialId matches is used; with no match, dialItems stays
     * empty.
     */
    private fun editDial() {
        val query = QueryByMac(AppHelpers.getBleAddress())
        val allColor = ZdDialCustomEntity().query(query)
        Logger.log("保存的壁纸信息：$allColor")
        allColor.forEach {
            if (it.dialId == dialId) {
                val dataId = it.id
                Logger.log("背景地址：" + it.dialBgImg)
                // A missing file leaves bgBitmap null, and decodeFile also returns null for a file
                // it cannot decode.
                val bgImg = if (FileUtils.isExistingFile(it.dialBgImg)) {
                    BitmapFactory.decodeFile(it.dialBgImg)
                } else {
                    null
                }
                val dialDesignEntity = DialDesignEntity(dialId = dialId, dataId = dataId)
                dialDesignEntity.isPointer = it.isPointer
                dialDesignEntity.bgBitmap = bgImg
                // The stored count goes to the stored dial type and the other type gets 3, so a
                // pointer record with count 2 gives pointer 2 and number 3.
                dialDesignEntity.dialPointerElementCount = if (it.isPointer) it.dialElementsCount else 3
                dialDesignEntity.dialNumberElementCount = if (it.isPointer) 3 else it.dialElementsCount
                dialDesignEntity.dialNumberSerial = if (it.isPointer) 3 else it.dialElementsCount
                dialDesignEntity.dialScaleSerial = it.dialScaleSerialImg
                dialDesignEntity.dialPointerSerial = it.dialPointerSerialImg
                dialDesignEntity.dialPinterTintColor = it.dialPointerSecondColor
                dialDesignEntity.dialNumberTintColor = it.dialNumberColor
                dialDesignEntity.dialElementTintColor = it.dialElementsTextColor
                val list = mutableListOf<ElementItemDial>()
                // Each stored value indexes this seven-item table. For example, [0, 2] selects
                // STEP then DISTANCE, and values such as 7 or -1 are skipped, leaving the default
                // empty list if none fit.
                it.dialElements.forEach { index ->
                    val elements = mutableListOf(
                        ElementItemDial(dialElementType = DialCustomView.Element.STEP, dialElementName = ShareUtils.getString2(R.string.welcome_setmysetp_title)),
                        ElementItemDial(dialElementType = DialCustomView.Element.HEART_RATE, dialElementName = ShareUtils.getString2(R.string.manage_hr)),
                        ElementItemDial(dialElementType = DialCustomView.Element.DISTANCE, dialElementName = ShareUtils.getString2(R.string.manage_distance)),
                        ElementItemDial(dialElementType = DialCustomView.Element.CALORIES, dialElementName = ShareUtils.getString2(R.string.sport_detail_calories)),
                        ElementItemDial(dialElementType = DialCustomView.Element.DATE, dialElementName = ShareUtils.getString2(R.string.sport_chart_time)),
                        ElementItemDial(dialElementType = DialCustomView.Element.WEATHER, dialElementName = ShareUtils.getString2(R.string.settings_weather)),
                        ElementItemDial(dialElementType = DialCustomView.Element.ELECTRICITY, dialElementName = ShareUtils.getString2(R.string.watchface_electric_quantity))
                    )
                    if (index in elements.indices) {
                        elements[index].selected = true
                        list.add(elements[index])
                        dialDesignEntity.dialElementList = list
                    }
                }
                // Adds the same object six times, so a change to one entry shows in all six.
                repeat(6) {
                    dialItems.add(dialDesignEntity)
                }
                // Returns from editDial itself because forEach is inline, so later matching
                // records are ignored.
                return
            }
        }
    }

    override fun release() {
    }


    init {
        // The cast throws ClassCastException unless the view is a DialDesignActivity.
        this.dialId = dialId
        (mDialDesignView as DialDesignActivity).setPresenter(this)
    }
}
