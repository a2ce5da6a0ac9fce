/*
 * Edits a square dial design and sends it to the watch. initView gets the designs from
 * DialItemPresenter and shows them in a horizontal picker. It adds all six pages at once and
 * switches between them by showing and hiding. The pages change every design through changeAll, so
 * the picker and dialDesignEntity stay in step. pushDial draws the dial at the watch's size,
 * encodes it, writes the face file, previews and a ZdDialCustomEntity, then starts DialFacePusher.
 * From then on, EventBus progress events and an 8-second timer follow the transfer until its end
 * event, or until the activity is destroyed.
 */
package com.dradanor.orunningplus.function.dialDesign

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.agps.ViewIds
import app.device.DeviceRepository
import app.dial.design.DialDataEncoder
import app.dial.design.DialDataEncoder.ItemType
import app.dial.design.DialDesignContract
import app.dial.design.DialDesignEntity
import app.dial.design.DialDesignTickRunnable
import app.dial.design.DialDesignView
import app.dial.design.DialElementItem
import app.dial.design.DialFacePusher
import app.dial.design.DialIconScrollListener
import app.dial.design.DialItemPresenter
import app.dial.design.DialItemViewProvider
import app.dial.design.DialScaleItem
import app.dial.design.ShowReminderDialogListener
import app.event.DialPageEvent
import app.event.MessageEvent
import app.util.TimerHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.view.DialCustomView
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter
import com.dradanor.orunningplus.view.scrollPickerView.view.ScrollPickerHorizontalView
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import common.image.BitmapUtils
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment as Art

/**
 * The square dial designer (extra "dial_design_dial_id": the saved dial to edit, none for a new
 * one). The picker at the top shows the dial with 0 to 5 element places (the one in the middle is
 * the dial's); the pages below pick its elements and their colour (pointer dial: Main, number
 * dial: ElementSelect), the number style and colour, the hands and the second hand's colour, the
 * scale and the wallpaper. "Save and send" asks, then stores the dial (ZdDialCustomEntity) and
 * pushes the face [DialDataEncoder] builds; a watchdog gives up when the transfer stops moving.
 */
class DialDesignActivity : BaseActivity(), DialDesignView {
    /**
     * Both counters are set to 0 before each push. tickCount rises by one per progress event while
     * the push runs.
     */
    @JvmField var lastTickCount = 0
    @JvmField var tickCount = 0
    /**
     * Scheduled in pushDial. It is cancelled on the send's end event or in onDestroy.
     */
    @JvmField var timerHelper = TimerHelper()
    /**
     * Created in pushDial. Until then, onMessageEvent ignores every event.
     */
    @JvmField var watchPusher: DialFacePusher? = null
    @JvmField var selectedIconView: DialCustomView? = null
    @JvmField var selectedIconIndex = 0
    /**
     * The design every page reads and every change writes. It starts as the presenter's first
     * entity.
     */
    @JvmField var dialDesignEntity: DialDesignEntity? = null
    /**
     * Another name for dialDesignEntity, reading and writing the same field.
     */
    var dialEntity: DialDesignEntity?
        get() = dialDesignEntity
        set(value) { dialDesignEntity = value }
    @JvmField var linearLayoutManager: LinearLayoutManager? = null
    @JvmField var mainFragment: MainFragment? = null
    @JvmField var scrollPickerAdapter: ScrollPickerAdapter<DialDesignEntity>? = null
    /**
     * The same adapter object as scrollPickerAdapter, under a second name.
     */
    @JvmField var pickerAdapter: ScrollPickerAdapter<DialDesignEntity>? = null
    /**
     * Starts at the first design's element count for its kind, pointer or number.
     */
    @JvmField var scrollPosition = 0
    private lateinit var presenter: DialDesignContract
    /**
     * Index order matters: 0 Main, 1 Number, 2 Pointer, 3 Scale, 4 Wallpaper, 5 ElementSelect.
     * showPage and the tabs rely on it.
     */
    lateinit var pages: List<Fragment>
    /** The face file last built, as pushed to the watch. */
    var dialFile: File? = null

    override fun getLayoutId() = R.layout.activity_dial_design

    override fun initView() {
        initToolbar(getString(R.string.dial_square_title), true)
        // A missing extra gives 0L. presenter is read on the next line and is only ever set
        // through setPresenter.
        DialItemPresenter(this, intent.getLongExtra("dial_design_dial_id", 0L))
        val entities = presenter.getItemData()
        // With no designs the screen closes before any view, page or EventBus registration is set
        // up.
        if (entities.isEmpty()) return finish()
        dialDesignEntity = entities[0]
        scrollPosition = if (entities[0].isPointer) entities[0].dialPointerElementCount else entities[0].dialNumberElementCount
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        scrollPickerAdapter = ScrollPickerAdapter(entities, DialItemViewProvider(), DialIconScrollListener(this))
        pickerAdapter = scrollPickerAdapter
        (`_$_findCachedViewById`(ViewIds.scroll_picker_dial_design) as ScrollPickerHorizontalView).apply {
            layoutManager = linearLayoutManager
            adapter = scrollPickerAdapter
        }
        pages = listOf(MainFragment(), NumberFragment(), PointerFragment(), ScaleFragment(), WallpaperFragment(), ElementSelectFragment())
        mainFragment = pages[0] as MainFragment
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { transaction.add(R.id.fl_dial_design_page, it) }
        // commitNow adds the pages at once, so showPage can show and hide them on the next lines.
        transaction.commitNow()
        val tabs = listOf(R.id.tv_dial_design_elements, R.id.tv_dial_design_numbers, R.id.tv_dial_design_hands, R.id.tv_dial_design_scale, R.id.tv_dial_design_wallpaper)
        // The five tabs map to pages 0-4. Page 5 is reached only through showPage's redirect of
        // index 0.
        tabs.forEachIndexed { page, id -> findViewById<View>(id).setOnClickListener { showPage(page) } }
        showPage(0)
        findViewById<View>(ViewIds.bt_dial_design_push).setOnClickListener(ShowReminderDialogListener(this))
        // Registered only after the pages exist, because the handlers call showPage.
        EventBus.getDefault().register(this)
        // Posted so the picker scrolls to the first design after it has been laid out.
        `_$_findCachedViewById`(ViewIds.scroll_picker_dial_design)!!.post(app.dial.design.ScrollToPositionRunnable(this, entities[0]))
    }

    override fun initData() {}

    override fun setPresenter(presenter: DialDesignContract) {
        this.presenter = presenter
    }

    fun getEntityProvider() = this
    fun getDialDesignData() = this
    fun getEntities(): List<DialDesignEntity> = presenter.getDialItems()
    fun getDialEntityList(): List<DialDesignEntity> = presenter.getDialItems()

    /** Shows page [index]; the elements' page is Main for a pointer dial, ElementSelect for a number dial. */
    fun showPage(index: Int) {
        // For a number dial, index 0 becomes 5. For example, the elements tab opens ElementSelect
        // instead of Main. Every other index is used as given.
        val shown = if (index == 0 && dialDesignEntity?.isPointer == false) 5 else index
        val transaction = supportFragmentManager.beginTransaction()
        // Every page except the chosen one is hidden.
        pages.forEachIndexed { i, page -> if (i == shown) transaction.show(page) else transaction.hide(page) }
        transaction.commitNow()
        (pages[shown] as? ElementsPage)?.refreshView()
    }

    /** The main page's buttons post the page to show. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialPageEvent(event: DialPageEvent) = showPage(event.page)

    /** Every design of the picker and the dial's own change with [change]; the picker shows it. */
    private fun changeAll(change: (DialDesignEntity) -> Unit) {
        // Each design in the picker list gets the change, and so does dialDesignEntity, so the
        // selected one stays in step even when it is a different object.
        getDialEntityList().forEach(change)
        dialDesignEntity?.let(change)
        scrollPickerAdapter?.notifyDataSetChanged()
    }

    /**
     * Each design gets its own mutable copy, so a later change to one design's list does not touch
     * the others.
     */
    fun setSelectedElements(list: List<DialElementItem>) = changeAll { it.dialElementList = list.toMutableList() }

    /** The elements' colour. */
    fun setSelectedScale(item: DialScaleItem) = changeAll { it.dialElementTintColor = item.color }

    fun setDialBg(bitmap: Bitmap?) = changeAll { it.bgBitmap = bitmap }

    /** Builds the face of the dial, stores the dial for the watch and pushes the face to it. */
    fun pushDial() {
        // Without a selected design nothing is built, stored or sent.
        val entity = dialDesignEntity ?: return
        val info = ZdDialInfo().queryFirst()
        // The watch's stored size is used when it is positive. Otherwise each side falls back to
        // 240.
        val width = info?.dialWidth?.takeIf { it > 0 } ?: 240
        val height = info?.dialHeight?.takeIf { it > 0 } ?: 240
        val view = DialCustomView(this).apply {
            // Laying the view out at the face size makes the bitmaps below come out at exactly
            // width by height.
            layout(0, 0, width, height)
            setDialBg(entity.bgBitmap)
            if (entity.isPointer) {
                // A negative scale serial means no scale. coerceAtLeast(0) still keeps the index
                // valid, while false says not to draw it.
                setPointerDialScale(entity.dialScaleSerial >= 0, Art.SCALES[entity.dialScaleSerial.coerceAtLeast(0)])
                // Hand serials are 1-based, so serial 1 uses HOURS[0] and SECONDS[0].
                setPointerDialHour(Art.HOURS[entity.dialPointerSerial - 1])
                setPointerDialSecond(Art.SECONDS[entity.dialPointerSerial - 1])
                setPointerDialSecondColor(entity.dialPinterTintColor)
            } else {
                setNumberDial()
                setNumDialNumColor(entity.dialNumberTintColor)
            }
            setDialElementList(entity.dialElementList.map { DialCustomView.DialElementState(it.dialElementType) })
            setDialElementColor(entity.dialElementTintColor)
        }
        val encoder = DialDataEncoder(view.toBitmap(width, height, false), width, height)
        if (entity.isPointer) {
            val serial = entity.dialPointerSerial
            val second = BitmapFactory.decodeResource(resources, Art.SECONDS[serial - 1])
            val center = assets.open("dialItem/pointer_center_$serial.png").use { BitmapFactory.decodeStream(it) }
            // The second hand is tinted with the chosen colour before encoding. The hour image and
            // the centre from assets go in untinted.
            encoder.writePointers(serial, BitmapFactory.decodeResource(resources, Art.HOURS[serial - 1]), BitmapUtils.tintBitmap(second, entity.dialPinterTintColor), center)
        } else {
            encoder.writeNumberTable(false, entity.dialNumberTintColor)
            // For width and height 240, step is 24 and y is 72. The four digits land at x 72, 96,
            // 132 and 156, with an extra half step between hours and minutes.
            val step = width / 10
            listOf(ItemType.ITEM_TYPE_HOUR_H, ItemType.ITEM_TYPE_HOUR_L, ItemType.ITEM_TYPE_MIN_H, ItemType.ITEM_TYPE_MIN_L).forEachIndexed { i, type ->
                encoder.writeVariableItem(type, false, width * 3 / 10 + step * i + (if (i > 1) step / 2 else 0), height * 3 / 10)
            }
        }
        // The elements' number table is written only when some element is placed.
        if (entity.dialElementList.isNotEmpty()) encoder.writeNumberTable(true, entity.dialElementTintColor)
        entity.dialElementList.forEachIndexed { i, element ->
            val at = DialCustomView.elementSlot(i, width, height)
            // The element's ordinal indexes ELEMENT_ITEMS, so that list must follow the Element
            // order.
            val type = ELEMENT_ITEMS[element.dialElementType.ordinal]
            // At 240 by 240, the battery bar starts 24 left and 12 up from the element's slot and
            // is 48 by 15.
            if (type == ItemType.ITEM_TYPE_BAR) encoder.writeBatteryItem(at.x - width / 10, at.y - height / 20, width / 5, height / 16, !entity.isPointer)
            else encoder.writeVariableItem(type, true, at.x, at.y - height / 20)
        }
        val dir = File(filesDir, "dial").apply { mkdirs() }
        // The dial id in upper-case hex names all three files. For example, id 255 gives FF.bin,
        // FF_bg.png and FF.png.
        val name = java.lang.Long.toHexString(entity.dialId).uppercase()
        // Overwrites any earlier file for the same dial id.
        dialFile = File(dir, "$name.bin").apply { writeBytes(encoder.toByteArray()) }
        val saved = ZdDialCustomEntity()
        saved.id = entity.dataId
        saved.dialId = entity.dialId
        // Ties the stored dial to the currently connected watch's Bluetooth address.
        saved.macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
        saved.isPointer = entity.isPointer
        // The stored count comes from the design's kind, the same way getElementLimit works.
        saved.dialElementsCount = if (entity.isPointer) entity.dialPointerElementCount else entity.dialNumberElementCount
        // Elements are stored as Element ordinals in their order on the dial.
        saved.dialElements = RealmList<Int>().apply { entity.dialElementList.forEach { add(it.dialElementType.ordinal) } }
        saved.dialElementsTextColor = entity.dialElementTintColor
        saved.dialScaleSerialImg = entity.dialScaleSerial
        saved.dialPointerSerialImg = entity.dialPointerSerial
        saved.dialPointerSecondColor = entity.dialPinterTintColor
        saved.dialNumberColor = entity.dialNumberTintColor
        // Without a background, no file is written and an empty path is stored.
        saved.dialBgImg = entity.bgBitmap?.let { png(File(dir, "${name}_bg.png"), it) } ?: ""
        saved.dialPreViewImg = png(File(dir, "$name.png"), view.toBitmap(width, height, true))
        saved.dialDesignFilePath = dialFile!!.absolutePath
        saved.save()
        // Reset before the push, so the watchdog starts counting from this transfer.
        tickCount = 0
        lastTickCount = 0
        watchPusher = DialFacePusher().also { it.push(dialFile!!.absolutePath) }
        // The watchdog first runs 8 seconds after the push and then every 8 seconds until it is
        // cancelled.
        timerHelper.scheduleRepeating(8000, 8000, DialDesignTickRunnable(this))
    }

    /** The transfer's progress keeps the watchdog quiet; its end says how it went. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events are ignored until a push has created watchPusher, and while its b() does not
        // return true.
        if (watchPusher?.b() != true) return
        when (event.messageType) {
            "DIAL_SEND_PROGRESS" -> tickCount++
            "DIAL_SEND_END" -> {
                // Stopping the timer first means the watchdog cannot run after the result has been
                // shown.
                timerHelper.cancel()
                watchPusher?.a()
                // Only a message that is exactly true counts as success. Anything else, including
                // null, shows the error.
                showToast(if (event.message == true) R.string.dial_send_success else R.string.watchpusherror)
            }
        }
    }

    private fun png(file: File, bitmap: Bitmap): String {
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so no watchdog tick reaches a destroyed activity.
        timerHelper.cancel()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Exposed to Java callers as a static field.
         */
        @JvmField
        val REQUEST_CODE = 0

        /** The face item of each element (DialCustomView.Element's order); the battery is its bar. */
        val ELEMENT_ITEMS = listOf(ItemType.ITEM_TYPE_STEP_VALUE, ItemType.ITEM_TYPE_HRS_VALUE, ItemType.ITEM_TYPE_KM_VALUE,
            ItemType.ITEM_TYPE_KCAL_VALUE, ItemType.ITEM_TYPE_DATE, ItemType.ITEM_TYPE_TEMP, ItemType.ITEM_TYPE_BAR)
    }
}
