/*
 * Binds each dial design entity into a scroll picker item. It first paints the item background
 * from the theme colours. It then sets up the DialCustomView either as a pointer dial, with scale,
 * hour and second images plus second colour, or as a digital dial, with number colour. Finally it
 * passes the element types, element colour and wallpaper. resLayout and onBindView each query the
 * stored dial info and apply the same 172 by 320 test, so the inflated layout and the image set
 * agree. A null item only hides the content.
 */
package app.dial.design

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.view.DialCustomView
import com.dradanor.orunningplus.view.scrollPickerView.IViewProvider
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.queryFirst
import app.device.HealthDataStore
import app.util.PrefsHelper

class DialItemViewProvider : IViewProvider {
    /**
     * Read once at construction, so a provider built before the theme preference changes keeps the
     * old colours.
     */
    var dialColor: DataColorBean? = null

    init {
        // When no THEME preference is stored, 2 is used.
        val theme = PrefsHelper.getInt("THEME", 2)
        dialColor = HealthDataStore.getDataColor(theme)
    }

    override fun onBindView(view: View, item: Any?, position: Int) {
        val dialDesignEntity = item as DialDesignEntity?

        val llDialDesignItem: LinearLayout = view.findViewById(R.id.ll_dial_design_item)
        val itemDialLayout: RelativeLayout = view.findViewById(R.id.item_dial_layout_bg)
        // Falls back to a fixed colour string when no theme colours are loaded. An empty string
        // paints white, and any other string must parse with Color.parseColor or it throws
        // IllegalArgumentException.
        val bgColor = dialColor?.lightWhiteBackColor ?: "#96a2b0"
        itemDialLayout.setBackgroundColor(if (bgColor == "" && TextUtils.isEmpty(bgColor)) {
            ContextCompat.getColor(view.context, com.just.agentweb.R.color.white)
        } else {
            Color.parseColor(bgColor)
        })
        dialDesignEntity?.let {
            llDialDesignItem.visibility = View.VISIBLE
            val dcvDialDesignItemIcon: DialCustomView = view.findViewById(R.id.dcv_dial_design_item_icon)
            // The position is shifted down by one for the tag and for both element-count calls, so
            // position 3 gives 2 and position 0 gives -1.
            dcvDialDesignItemIcon.tag = position - 1
            if (it.isPointer) {
                /* 指针表盘 */
                val isShowBg = it.dialScaleSerial != -1
                val pointerScaleSerial = if (isShowBg) it.dialScaleSerial else 0 /* 刻度序号（ 0 - 5 ） */
                // Serials 1 to 6 become indices 0 to 5; a serial outside 1..6 throws
                // IndexOutOfBoundsException in the lookups below.
                val pointerSerial = it.dialPointerSerial.minus(1) /* 指针序号（ 1 - 6 ） */
                val pointerSecondColor = it.dialPinterTintColor

                // With no stored dial info, a new unsaved object is used. The default resources
                // then apply unless its default size is 172 by 320.
                val dialInfo = ZdDialInfo().queryFirst() ?: ZdDialInfo().also { info ->
                    info.id = info.incrementaID()
                }
                val dialWidth = dialInfo.dialWidth
                val dialHeight = dialInfo.dialHeight
                // Only an exact 172 by 320 size picks the _172_320 resources; every other size
                // uses the default set.
                val demo172_320 = dialWidth == 172 && dialHeight == 320

                // The six pointer styles are numbered 1 to 6 in list order, so index pointerSerial
                // is serial minus one.
                val dialPointerItems = if (demo172_320) {
                    mutableListOf(
                        DialScaleItem(true, 1, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_pointer_hour1_172_320, R.mipmap.dial_design_pointer_second1_172_320),
                        DialScaleItem(false, 2, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_pointer_hour2_172_320, R.mipmap.dial_design_pointer_second2_172_320),
                        DialScaleItem(false, 3, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_pointer_hour3_172_320, R.mipmap.dial_design_pointer_second3_172_320),
                        DialScaleItem(false, 4, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_pointer_hour4_172_320, R.mipmap.dial_design_pointer_second4_172_320),
                        DialScaleItem(false, 5, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_pointer_hour5_172_320, R.mipmap.dial_design_pointer_second5_172_320),
                        DialScaleItem(false, 6, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_pointer_hour6_172_320, R.mipmap.dial_design_pointer_second6_172_320)
                    )
                } else {
                    mutableListOf(
                        DialScaleItem(true, 1, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_pointer_hour1, R.mipmap.dial_design_pointer_second1),
                        DialScaleItem(false, 2, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_pointer_hour2, R.mipmap.dial_design_pointer_second2),
                        DialScaleItem(false, 3, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_pointer_hour3, R.mipmap.dial_design_pointer_second3),
                        DialScaleItem(false, 4, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_pointer_hour4, R.mipmap.dial_design_pointer_second4),
                        DialScaleItem(false, 5, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_pointer_hour5, R.mipmap.dial_design_pointer_second5),
                        DialScaleItem(false, 6, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_pointer_hour6, R.mipmap.dial_design_pointer_second6)
                    )
                }

                // The six scale styles are numbered 0 to 5 in list order, so dialScaleSerial is
                // used directly as the index, and values above 5 throw.
                val dialPointerScaleItems = if (demo172_320) {
                    mutableListOf(
                        DialScaleItem(false, 0, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_scale_type1_0_172_320),
                        DialScaleItem(true, 1, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_scale_type1_1_172_320),
                        DialScaleItem(false, 2, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_scale_type1_2_172_320),
                        DialScaleItem(false, 3, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_scale_type1_3_172_320),
                        DialScaleItem(false, 4, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_scale_type1_4_172_320),
                        DialScaleItem(false, 5, R.mipmap.dial_design_scale_item_bg_172_320, R.mipmap.dial_design_scale_item_select_172_320, R.mipmap.dial_design_scale_type1_5_172_320)
                    )
                } else {
                    mutableListOf(
                        DialScaleItem(false, 0, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_scale_type1_0),
                        DialScaleItem(true, 1, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_scale_type1_1),
                        DialScaleItem(false, 2, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_scale_type1_2),
                        DialScaleItem(false, 3, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_scale_type1_3),
                        DialScaleItem(false, 4, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_scale_type1_4),
                        DialScaleItem(false, 5, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.dial_design_scale_type1_5)
                    )
                }

                // Example: scale serial 2 and pointer serial 3 read index 2 here, giving the
                // scale_type1_2 image, and index 2 of the pointer list, giving the hour3 and
                // second3 images.
                dcvDialDesignItemIcon.setPointerDial()
                dcvDialDesignItemIcon.setPointerDialElementCount(position - 1)
                dcvDialDesignItemIcon.setPointerDialScale(isShowBg, dialPointerScaleItems[pointerScaleSerial].scaleSerialImg)
                dcvDialDesignItemIcon.setPointerDialHour(dialPointerItems[pointerSerial].scaleSerialImg)
                dcvDialDesignItemIcon.setPointerDialSecond(dialPointerItems[pointerSerial].scalePointerSecondImg)
                dcvDialDesignItemIcon.setPointerDialSecondColor(pointerSecondColor)
            } else {
                // The digital path sets only the number colour and leaves the pointer scale, hand
                // images and second colour unset.
                val numTint = it.dialNumberTintColor

                dcvDialDesignItemIcon.setNumberDial()
                dcvDialDesignItemIcon.setNumDialElementCount(position - 1)
                dcvDialDesignItemIcon.setNumDialNumColor(numTint)
            }
            // Only each element's type is passed on, dropping the selected flag and name; an empty
            // element list gives an empty state list.
            val states: MutableList<DialCustomView.DialElementState> = mutableListOf()
            it.dialElementList.forEach { element ->
                states.add(DialCustomView.DialElementState(element.dialElementType))
            }
            dcvDialDesignItemIcon.setDialElementList(states)
            dcvDialDesignItemIcon.setDialElementColor(it.dialElementTintColor)
            // bgBitmap may be null when no wallpaper file exists or decoding failed.
            dcvDialDesignItemIcon.setDialBg(it.bgBitmap)
        } ?: run {
            // INVISIBLE hides the dial but keeps its space in the picker, and the background
            // colour set above still applies.
            llDialDesignItem.visibility = View.INVISIBLE
        }
    }

    /**
     * Queries the stored dial info on each call. The chosen layout must contain the ids that
     * onBindView looks up, and it uses the same size test so the images fit the layout.
     */
    override fun resLayout(): Int {
        val dialInfo = ZdDialInfo().queryFirst() ?: ZdDialInfo().also { info ->
            info.id = info.incrementaID()
        }
        val d172_320 = dialInfo.let {
            it.dialWidth == 172 && it.dialHeight == 320
        }
        return if (d172_320) {
            R.layout.item_scroll_picker_dial_design_172_320
        } else {
            R.layout.item_scroll_picker_dial_design
        }
    }

    override fun updateView(itemView: View, selected: Boolean) {
        val dcvDialDesignItemIcon: DialCustomView = itemView.findViewById(R.id.dcv_dial_design_item_icon)
    }
}
