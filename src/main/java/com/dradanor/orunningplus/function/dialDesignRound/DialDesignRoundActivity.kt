/*
 * Lets the user pick a round dial variant in a horizontal picker, edit it across six fragment
 * pages that are shown or hidden, then build, store and send the watch face. initView reads the
 * item source right after constructing DialItemSourceImpl with the activity, so that constructor
 * must already have set it through setDialItemSource. The design and MainFragment share the
 * selectedElements list instance. Colour, element and wallpaper edits are written onto every
 * variant, then the adapter is notified, and its data observer redraws the large preview. Apply
 * ends in updateDialView, and onSend follows the push through the two volatile counters.
 */
package com.dradanor.orunningplus.function.dialDesignRound

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agps.ViewIds
import app.device.DeviceRepository
import app.dial.design.DialDataEncoder.ItemType
import app.dial.design.DialDesignEntity
import app.dial.design.DialFacePusher
import app.dial.design.DialScaleItem
import app.dial.design.ElementItemDial
import app.dial.design2.ApplyFirstDialListener
import app.dial.design2.DialItemSource
import app.dial.design2.DialItemSourceImpl
import app.dial.design2.DialPacketBuilder
import app.dial.design2.DialScrollListener
import app.dial.design2.ScrollToDialPositionTask
import app.event.DialPageEvent
import app.event.MessageEvent
import app.protocol.codec.ByteUtils
import app.util.TimerHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment.Companion.HOURS
import com.dradanor.orunningplus.view.CircleDialCustomView
import com.dradanor.orunningplus.view.DialCustomView
import com.dradanor.orunningplus.view.scrollPickerView.IViewProvider
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream

/**
 * The round dial designer (extra "dial_design_dial_id": the dial to design again, none for a new
 * one). The picker offers the design with 0-5 element places; its pages: 0 the elements and their
 * colour (with the tabs to 1 the digits and 2 the hands), 3 the scale, 4 the wallpaper, 5 all
 * elements. "Apply" builds the face with [DialPacketBuilder], stores the design (ZdDialCustomEntity)
 * and sends the face to the watch; a watchdog reports a transfer that stops moving.
 */
class DialDesignRoundActivity : BaseActivity() {
    /**
     * The large preview; it draws dialDesignEntity and is invalidated after every picker scroll
     * and every adapter change.
     */
    @JvmField var dialView: CircleDialCustomView? = null
    /** The design being made (the picker's entries are its variants). */
    @JvmField var dialDesignEntity: DialDesignEntity? = null
    /**
     * Cancelled when the transfer ends and in onDestroy, so it does not keep running after either.
     */
    @JvmField val timerHelper = TimerHelper()
    /**
     * Volatile, so a read from another thread sees the latest value; updateDialView sets both
     * counters to 0 before each push, and onSend raises currentCount by one per progress message.
     */
    @JvmField @Volatile var previousCount = 0
    @JvmField @Volatile var currentCount = 0
    /**
     * onSend drops every message while pusher.b() is false; updateDialView hands it the face
     * file's path.
     */
    @JvmField val pusher = DialFacePusher()
    @JvmField var selectedIndex = 0
    @JvmField var selectedView: CircleDialCustomView? = null
    /** The element count the picker starts on. */
    @JvmField var elementPosition = 2
    /**
     * Set to pages[0] once the pages are committed in initView, so a picker scroll can refresh the
     * element limit.
     */
    @JvmField var mainFragment: MainFragment? = null
    /**
     * Read as soon as initView has constructed DialItemSourceImpl; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemSource: DialItemSource
    lateinit var pages: List<Fragment>
    /** The elements offered, and those chosen (shared by the element pages). */
    val elements = DialCustomView.Element.values().map { ElementItemDial(dialElementType = it) }
    /**
     * This same list instance becomes dialDesignEntity's element list in initView and
     * MainFragment's selectedElements, so a change made through any one of them is seen by all
     * three.
     */
    val selectedElements = mutableListOf<ElementItemDial>()
    /** The face file last built, as sent to the watch. */
    var dialFile: File? = null

    fun getDialItemSource() = itemSource

    fun setDialItemSource(source: DialItemSource) {
        itemSource = source
    }

    /**
     * The cast holds because initView gives the picker a horizontal LinearLayoutManager before
     * setting its adapter.
     */
    fun getLayoutManager() = picker().layoutManager as LinearLayoutManager

    private fun picker() = `_$_findCachedViewById`(ViewIds.scroll_picker_round_dial_design) as ScrollPickerHorizontalView

    override fun getLayoutId() = R.layout.activity_dial_design_round

    override fun initView() {
        initToolbar(getString(R.string.dial_round_title), true)
        DialItemSourceImpl(this, intent.getLongExtra("dial_design_dial_id", 0L))
        val items = itemSource.itemData
        // A data-class copy of items[0], not one of the variants, so later changes must be written
        // to it separately, as selectScaleItem and setDialWallpaper do.
        dialDesignEntity = items[0].copy(dialElementList = selectedElements)
        dialView = findViewById<CircleDialCustomView>(R.id.cdv_round_dial).apply { design = dialDesignEntity }
        val scrolled = DialScrollListener(this)
        val adapter = ScrollPickerAdapter(items, object : IViewProvider {
            override fun resLayout() = R.layout.item_round_dial_design
            // A null item keeps its slot's space but draws nothing; each small dial's tag holds
            // its adapter position minus one.
            override fun onBindView(view: View, item: Any?, position: Int) {
                view.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
                view.findViewById<CircleDialCustomView>(R.id.round_dial_design_item).apply {
                    tag = position - 1
                    design = item as DialDesignEntity?
                }
            }
            // Only the centred entry is drawn at full opacity; the others are drawn at half.
            override fun updateView(itemView: View, selected: Boolean) {
                itemView.alpha = if (selected) 1f else 0.5f
            }
        }, object : ScrollPickerAdapter.OnScrollListener {
            // The scroll listener runs first; then the preview redraws and the element page
            // recomputes how many elements the design may hold.
            override fun onScrolled(v: View) {
                scrolled.onScrolled(v)
                dialView?.invalidate()
                mainFragment?.refreshElements()
            }
        })
        // refresh() ends in notifyDataSetChanged, which lands here, so every edit redraws the
        // large preview as well as the picker entries.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                dialView?.invalidate()
            }
        })
        picker().layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        picker().adapter = adapter
        // Posted, so the scroll to the design's entry runs later from the view's message queue
        // rather than inside initView.
        picker().post(ScrollToDialPositionTask(this, dialDesignEntity!!))
        // This order gives the indices used by showPage, DialPageEvent and MainFragment's tabs 3,
        // 4 and 5; reordering it changes the page each of them opens.
        pages = listOf(MainFragment(), NumberFragment(), PointerFragment(), ScaleFragment(), WallpaperFragment(), ElementSelectFragment())
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { transaction.add(R.id.fl_round_dial_page, it) }
        // commitNow adds all the pages synchronously, so pages[0] can be cast and shown right
        // after.
        transaction.commitNow()
        mainFragment = pages[0] as MainFragment
        showPage(0)
        findViewById<View>(R.id.tv_round_dial_apply).setOnClickListener(ApplyFirstDialListener(this))
        // Registered after the pages exist, because onPage calls showPage on them; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
    }

    override fun initData() {}

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        timerHelper.cancel()
        super.onDestroy()
    }

    /**
     * Hides every page except index in one transaction; an index outside the list hides them all
     * and then fails on pages[index]. MainFragment and its subclass ElementSelectFragment (pages 0
     * and 5) refresh their element limit when shown.
     */
    fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page -> if (i == index) transaction.show(page) else transaction.hide(page) }
        transaction.commitNow()
        (pages[index] as? MainFragment)?.refreshElements()
    }

    /** The main page's tabs: 1 the digits, 2 the hands. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPage(event: DialPageEvent) = showPage(event.page)

    /** The face's transfer: each step moves the watchdog's count; its end stops the watchdog. */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSend(event: MessageEvent) {
        if (!pusher.b()) return
        if (event.messageType == "DIAL_SEND_PROGRESS") currentCount++
        if (event.messageType == "DIAL_SEND_END") {
            timerHelper.cancel()
            pusher.a()
            // Only an event.message of exactly true shows the success text; false, null or any
            // other value shows the failure text.
            showToast(getString(if (event.message == true) R.string.dial_send_success else R.string.watchpusherror))
        }
    }

    /** The chosen elements, on every variant and the design. */
    fun updateSelectedElements(list: List<ElementItemDial>) {
        // Every variant gets the same list instance; refresh() then redraws the picker and,
        // through the observer, the preview.
        itemSource.getDialItems().forEach { it.dialElementList = list }
        refresh()
    }

    /** The elements' colour. */
    fun selectScaleItem(item: DialScaleItem) {
        // Written to the variants and again to dialDesignEntity, because the design is a copy
        // rather than one of them.
        itemSource.getDialItems().forEach { it.dialElementTintColor = item.itemValue }
        dialDesignEntity?.dialElementTintColor = item.itemValue
        refresh()
    }

    fun setDialWallpaper(bitmap: Bitmap?) {
        itemSource.getDialItems().forEach { it.bgBitmap = bitmap }
        // As in selectScaleItem, the design copy needs its own assignment; a null bitmap clears
        // the wallpaper everywhere.
        dialDesignEntity?.bgBitmap = bitmap
        refresh()
    }

    private fun refresh() {
        picker().adapter?.notifyDataSetChanged()
    }

    /** Builds the face of the design as [view] shows it, stores the design as [dialId] and sends the face. */
    fun updateDialView(view: CircleDialCustomView, dialId: Long) {
        // Does nothing when there is no design.
        val d = dialDesignEntity ?: return
        val info = ZdDialInfo().queryFirst()
        // The face size comes from the stored dial info; a missing record or a value of 0 or less
        // falls back to 240.
        val w = info?.dialWidth?.takeIf { it > 0 } ?: 240
        val h = info?.dialHeight?.takeIf { it > 0 } ?: 240
        val device = DeviceRepository.getInstance().deviceInfo
        // The builder starts from the preview rendered at the face's size, not at the screen's
        // size.
        val builder = DialPacketBuilder(view.toBitmap(w, h), w, h, device.platformCode)
        // Only as many elements as the variant has places are sent: with 4 chosen and 2 places,
        // the first 2 are sent.
        val chosen = d.dialElementList.take(CircleDialCustomView.elementCount(d))
        // One digit table, 12 wide and 20 high (the same argument order as addTime's call), is
        // built only when at least one element is sent.
        if (chosen.isNotEmpty()) builder.buildNumberTable(true, d.dialElementTintColor, 12, 20)
        chosen.forEachIndexed { i, element ->
            val (x, y) = CircleDialCustomView.slot(i, w, h)
            // ELEMENT_TYPES is indexed by the element's ordinal, so the Element enum order must
            // match it. Each value is placed 24 pixels left of and 10 above its slot point and
            // uses the table just built.
            val item = DialPacketBuilder.DialItemBean(ELEMENT_TYPES[element.dialElementType.ordinal], builder.altTableOffset, x - 24, y - 10,
                textColor = rgb565(d.dialElementTintColor), variableImageCount = 10)
            builder.appendStylePacket(item, false, true)
        }
        if (d.isPointer) addHands(builder, d, w, h) else addTime(builder, d, w, h)
        val dir = File(filesDir, "dial").apply { mkdirs() }
        // The name is the id in upper-case hex, read as unsigned: 255 gives FF, and -1 gives
        // sixteen Fs.
        val name = java.lang.Long.toHexString(dialId).uppercase()
        val bytes = builder.imageData + builder.packetBuffer
        // Overwrites the first 4 bytes with the image data's length, where the records start, and
        // the next line puts the record count in bytes 4 and 5. The builder's image data must
        // therefore leave its first 6 bytes free.
        System.arraycopy(ByteUtils.intToBytes(builder.imageData.size), 0, bytes, 0, 4)
        // Records are 48 bytes each, so a 960-byte buffer gives a count of 20.
        System.arraycopy(ByteUtils.shortToBytes(builder.packetBuffer.size / 48), 0, bytes, 4, 2)
        dialFile = File(dir, "$name.bin").apply { writeBytes(bytes) }
        val stored = ZdDialCustomEntity()
        // The entity takes the design's dataId as its id and keeps the requested dialId
        // separately.
        stored.id = d.dataId
        stored.dialId = dialId
        stored.macAddress = device.bleAddress
        stored.setPointer(d.isPointer)
        // Elements are stored by ordinal, in the order they were sent.
        stored.dialElements = RealmList<Int>().apply { chosen.forEach { add(it.dialElementType.ordinal) } }
        stored.dialElementsCount = CircleDialCustomView.elementCount(d)
        stored.dialElementsTextColor = d.dialElementTintColor
        stored.dialScaleSerialImg = d.dialScaleSerial
        stored.dialPointerSerialImg = d.dialPointerSerial
        stored.dialPointerSecondColor = d.dialPinterTintColor
        stored.dialNumberColor = d.dialNumberTintColor
        // The preview is rendered a second time for the PNG; the background file is written only
        // when a wallpaper exists.
        stored.dialPreViewImg = png(File(dir, "$name.png"), view.toBitmap(w, h))
        stored.dialBgImg = d.bgBitmap?.let { png(File(dir, "${name}_bg.png"), it) }
        stored.dialDesignFilePath = dialFile!!.absolutePath
        stored.save()
        // Both counters restart at 0 before the push, so the new transfer is not judged by the
        // last one's progress.
        previousCount = 0
        currentCount = 0
        pusher.push(dialFile!!.absolutePath)
    }

    /** The time in the digit style's size and the digits' colour, centred: hours, a gap, minutes. */
    private fun addTime(builder: DialPacketBuilder, d: DialDesignEntity, w: Int, h: Int) {
        // Digit height grows by 8 per style: styles 0, 1 and 2 give 32, 40 and 48 pixels, the
        // sizes NumberFragment labels. Width is three fifths of the height, so 40 gives 24.
        val high = 32 + 8 * d.dialNumberSerial
        val wide = high * 3 / 5
        builder.buildNumberTable(false, d.dialNumberTintColor, wide, high)
        // Four digits plus an 8-pixel gap span 4*wide+8, so starting half of that left of centre
        // centres them. With w 240 and wide 24, the digits start at 68, 92, 124 and 148, and the
        // minutes end at 172, which is 68 from the right edge.
        val x = w / 2 - 2 * wide - 4
        // Vertically centred: h 240 and high 40 give y 100.
        val y = h / 2 - high / 2
        builder.addDialItem(ItemType.ITEM_TYPE_HOUR_H, false, x, y)
        builder.addDialItem(ItemType.ITEM_TYPE_HOUR_L, false, x + wide, y)
        builder.addDialItem(ItemType.ITEM_TYPE_MIN_H, false, x + 2 * wide + 8, y)
        builder.addDialItem(ItemType.ITEM_TYPE_MIN_L, false, x + 3 * wide + 8, y)
    }

    /** Hour, minute and second hands of the style turning round the centre (the second hand in the hands' colour), then the centre cap. */
    private fun addHands(builder: DialPacketBuilder, d: DialDesignEntity, w: Int, h: Int) {
        // Serials are 1-based, so serial 1 picks entry 0; anything below 1 or above 6 is held to
        // the first or last style.
        val serial = (d.dialPointerSerial - 1).coerceIn(0, 5)
        val place = builder.getPointers()[serial]
        // The hour image serves both the hour and minute hands; the second hand and cap come from
        // the assets, numbered from 1.
        val hour = BitmapFactory.decodeResource(resources, HOURS[serial])
        var second = assets.open("RoundDialItem/pointer_second_hand_${serial + 1}.png").use { BitmapFactory.decodeStream(it) }
        // A colour of 0 keeps the second hand's own colours.
        if (d.dialPinterTintColor != 0) second = common.image.BitmapUtils.tintBitmap(second, d.dialPinterTintColor)
        for ((type, bitmap, x, y) in listOf(Hand(ItemType.ITEM_TYPE_ROT_HOUR, hour, place.hourRowX, place.hourRowY),
                Hand(ItemType.ITEM_TYPE_ROT_MIN, hour, place.minuteRowX, place.minuteRowY), Hand(ItemType.ITEM_TYPE_ROT_SEC, second, place.secondRowX, place.secondRowY))) {
            // Each hand's image is appended to the face's images first; its spin packet points at
            // that address and turns around the face centre.
            builder.appendSpinPacket(DialPacketBuilder.DialItemBean(type, image(builder, bitmap), x, y, bitmap.width, bitmap.height, w / 2, h / 2))
        }
        val cap = assets.open("RoundDialItem/pointer_center_${serial + 1}.png").use { BitmapFactory.decodeStream(it) }
        // The cap is appended after the hands and does not turn.
        builder.appendPlainPacket(DialPacketBuilder.DialItemBean(ItemType.ITEM_TYPE_NONE, image(builder, cap), place.centerRowX, place.centerRowY, cap.width, cap.height), false)
    }

    /**
     * Destructured in addHands' loop as type, bitmap, x, y, so the field order sets that order.
     */
    private data class Hand(val type: ItemType, val bitmap: Bitmap, val x: Int, val y: Int)

    /** Puts [bitmap] after the face's images; its address. */
    private fun image(builder: DialPacketBuilder, bitmap: Bitmap): Int {
        val at = builder.imageData.size
        builder.imageData += ByteUtils.bitmapToBytes(bitmap)
        return at
    }

    /**
     * PNG is lossless, so the quality value has no effect; the path is returned for the stored
     * entity.
     */
    private fun png(file: File, bitmap: Bitmap): String {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    companion object {
        /** The watch's value item of each element (steps ... battery). */
        private val ELEMENT_TYPES = arrayOf(ItemType.ITEM_TYPE_STEP_VALUE, ItemType.ITEM_TYPE_HRS_VALUE, ItemType.ITEM_TYPE_KM_VALUE,
            ItemType.ITEM_TYPE_KCAL_VALUE, ItemType.ITEM_TYPE_DATE, ItemType.ITEM_TYPE_TEMP, ItemType.ITEM_TYPE_BAR)

        /**
         * Packs the tinted colour into 16 bits from the top 5 bits of red, 6 of green and 5 of
         * blue, with alpha masked off. A tinted 0xFF0000 gives 0xF800, 0x00FF00 gives 0x07E0 and
         * 0x0000FF gives 0x001F.
         */
        @JvmStatic
        fun rgb565(color: Int) = CircleDialCustomView.tint(color).let { (it shr 8 and 0xF800) or (it shr 5 and 0x07E0) or (it shr 3 and 0x001F) }
    }
}
