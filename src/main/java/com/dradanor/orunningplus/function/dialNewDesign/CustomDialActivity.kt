package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.fragment.app.Fragment
import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.dial.custom2.ActivityDialIdFirstQuery
import app.dial.custom2.DialActivityDialogListener
import app.dial.custom2.DialPacker
import app.dial.custom2.DialSaveDialogListener
import app.dial.custom2.DialogShowClickListener
import app.dial.custom2.ElementColorLambda
import app.dial.custom2.ElementDirectionLambda
import app.dial.custom2.ElementImageModel
import app.dial.custom2.RealmSaveAllLambda
import app.dial.custom2.TimeTextSizeLambda
import app.dial.design.DialDataEncoder.ItemType
import app.dial.model.DialModule
import app.protocol.codec.ByteUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.bean.ZdDialModel
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.getRealmInstance
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.transaction
import java.io.File
import java.io.FileOutputStream

/**
 * The new-design dial editor (extra "dial_design_dial_id": the saved dial to edit, none for a new
 * one). Its pages: 0 wallpaper, 1 scale, 2 hands, 3 the time's digits, 4 an element's colour,
 * direction and size, 5 the elements (the first shown). "Save" stores the dial for the watch
 * (ZdDialModel) and sends it: [DialPacker] builds the face from the dial's preview and its
 * elements, and the 64-byte header it leaves free gets where its draw records start (4 bytes) and
 * how many there are (2 bytes), both low byte first, with the records after the images.
 */
class CustomDialActivity : BaseActivity() {
    var dialId = -1L
    lateinit var dialog: CommonDialog
    var okCallback: (() -> Unit)? = null
    /** The element being edited (the one added or tapped last). */
    var currentElementView: View? = null
    lateinit var dialView: CustomDialView2
    lateinit var pages: List<Fragment>
    private var wallpaper: Bitmap? = null
    private var pointerSerial = -1
    private var secondColor = 0
    /** The face file last built, as sent to the watch. */
    var dialFile: File? = null

    override fun getLayoutId() = R.layout.activity_custom_dial

    override fun initView() {
        initToolbar(getString(R.string.dial_design_title), true)
        dialView = findViewById(R.id.cdv_custom_dial)
        dialId = intent.getLongExtra("dial_design_dial_id", -1L)
        dialog = CommonDialog(this).setTitle(getString(R.string.reminder)).setMessage(getString(R.string.dial_remove_element))
            .setOnClickBottomListener(DialActivityDialogListener(this))
        okCallback = { (pages[5] as ElementFragment).removeSelected() }
        pages = listOf(WallpaperFragment(), ScaleFragment(), PointerFragment(), NumberFragment(), DirectionFragment(), ElementFragment())
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { transaction.add(R.id.fl_custom_dial_page, it) }
        transaction.commitNow()
        (pages[4] as DirectionFragment).apply {
            funcColor = ElementColorLambda(this@CustomDialActivity)
            funcArrange = ElementDirectionLambda(this@CustomDialActivity)
            funcScale = TimeTextSizeLambda(this@CustomDialActivity)
        }
        showPage(5)
        val saveDialog = CommonDialog(this).setTitle(getString(R.string.reminder)).setMessage(getString(R.string.dial_save_message))
        saveDialog.setOnClickBottomListener(DialSaveDialogListener(saveDialog, this))
        findViewById<View>(R.id.tv_custom_dial_save).setOnClickListener(DialogShowClickListener(this, saveDialog))
    }

    /** A saved dial opens with its wallpaper, scale and hands. */
    override fun initData() {
        val saved = ZdDialModel().queryFirst(ActivityDialIdFirstQuery(this)) ?: return
        saved.backgroundImgPath?.let { setDialWallpaper(BitmapFactory.decodeFile(it)) }
        saved.dialScaleImgPath?.let { dialView.scale = BitmapFactory.decodeFile(it) }
        secondColor = saved.dialPointerSecondColor
        if (saved.dialPointerSerial >= 0) setPointerBitmaps(
            BitmapFactory.decodeResource(resources, PointerFragment.HOURS[saved.dialPointerSerial]),
            BitmapFactory.decodeResource(resources, PointerFragment.SECONDS[saved.dialPointerSerial]), saved.dialPointerSerial)
    }

    fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page -> if (i == index) transaction.show(page) else transaction.hide(page) }
        transaction.commitNow()
    }

    /** A part of the dial (0 wallpaper, 1 scale, 2 hands) opens its page; 4, an element, the element's page. */
    fun selectElement(index: Int, item: ElementImageModel) {
        showPage(index)
    }

    /** Puts an element on the dial; it becomes the one edited, and a tap on it makes it so again. */
    fun addChildView(view: View) {
        dialView.addElement(view) {
            currentElementView = it
            showPage(if (it is DialTimeView) 3 else 4)
        }
        currentElementView = view
    }

    fun removeChildView(view: View) {
        dialView.removeView(view)
        if (currentElementView == view) currentElementView = null
    }

    fun setPointerBitmaps(hour: Bitmap, second: Bitmap, position: Int) {
        pointerSerial = position
        dialView.hourPointer = hour
        dialView.secondPointer = if (secondColor == 0) second else common.image.BitmapUtils.tintBitmap(second, secondColor)
        dialView.invalidate()
    }

    /** The second hand's colour. */
    fun setPointer(color: Int) {
        secondColor = color
        if (pointerSerial >= 0) setPointerBitmaps(dialView.hourPointer!!, BitmapFactory.decodeResource(resources, PointerFragment.SECONDS[pointerSerial]), pointerSerial)
    }

    /** The scale tapped, or none when the tap took it off. */
    fun setScaleBitmap(bitmap: Bitmap) {
        dialView.scale = if ((pages[1] as ScaleFragment).itemScaleList.any { it.selected }) bitmap else null
        dialView.invalidate()
    }

    fun setDialWallpaper(bitmap: Bitmap?) {
        wallpaper = bitmap
        dialView.wallpaper = bitmap
        dialView.invalidate()
    }

    /** Builds the face, stores the dial as [id] for the watch and sends the face to it. */
    fun saveDial(id: Long) {
        val info = ZdDialInfo().queryFirst()
        val width = info?.dialWidth?.takeIf { it > 0 } ?: 240
        val height = info?.dialHeight?.takeIf { it > 0 } ?: 240
        val device = DeviceRepository.getInstance().deviceInfo
        val packer = DialPacker(dialView.toBitmap(width, height, false), width, height, device.platformCode ?: "")
        val sx = width.toFloat() / dialView.width.coerceAtLeast(1)
        val sy = height.toFloat() / dialView.height.coerceAtLeast(1)
        for (i in 0 until dialView.childCount) {
            val child = dialView.getChildAt(i)
            val x = (child.left * sx).toInt()
            val y = (child.top * sy).toInt()
            if (child is DialTimeView) addTime(packer, child, x, y)
            else if (child is DialElementView) addElement(packer, child, x, y, (child.width * sx).toInt(), (child.height * sy).toInt())
        }
        if (pointerSerial >= 0) addHands(packer, width, height)
        val dir = File(filesDir, "dial").apply { mkdirs() }
        val name = java.lang.Long.toHexString(id).uppercase()
        val records = packer.contentData.size
        val bytes = packer.contentData + packer.drawCmd
        System.arraycopy(ByteUtils.intToBytes(records), 0, bytes, 0, 4)
        System.arraycopy(ByteUtils.shortToBytes(packer.drawCmd.size / 48), 0, bytes, 4, 2)
        dialFile = File(dir, "$name.bin").apply { writeBytes(bytes) }
        val model = ZdDialModel()
        model.dialId = id
        model.macAddress = device.bleAddress
        model.previewImgPath = png(File(dir, "$name.png"), dialView.toBitmap(width, height, true))
        model.backgroundImgPath = wallpaper?.let { png(File(dir, "${name}_bg.png"), it) }
        model.dialScaleImgPath = dialView.scale?.let { png(File(dir, "${name}_scale.png"), it) }
        model.dialPointerSerial = pointerSerial
        model.dialPointerSecondColor = secondColor
        model.getRealmInstance().transaction(RealmSaveAllLambda(listOf(model)))
        BluetoothConnectionManager.getInstance3().sendDial(dialFile!!.absolutePath)
        showToast(R.string.dial_send_success)
    }

    /** The time as the watch's digit images: hours then minutes, side by side or hours over minutes. */
    private fun addTime(packer: DialPacker, time: DialTimeView, x: Int, y: Int) {
        val numbers = pages[3] as NumberFragment
        val high = selectedValue(numbers.itemNumberList, 32)
        val wide = high * 3 / 5
        packer.addDigitDial(selectedValue(numbers.itemColorList, 0), wide, high)
        val vertical = time.direction == app.dial.model.Orientation.Vertical
        packer.addVariableItem(ItemType.ITEM_TYPE_HOUR_H, x, y)
        packer.addVariableItem(ItemType.ITEM_TYPE_HOUR_L, x + wide, y)
        val mx = if (vertical) x else x + wide * 5 / 2
        val my = if (vertical) y + high + 4 else y
        packer.addVariableItem(ItemType.ITEM_TYPE_MIN_H, mx, my)
        packer.addVariableItem(ItemType.ITEM_TYPE_MIN_L, mx + wide, my)
    }

    private fun addElement(packer: DialPacker, element: DialElementView, x: Int, y: Int, w: Int, h: Int) {
        val type = when (element.elementType) {
            DialModule.DATE -> ItemType.ITEM_TYPE_DATE
            DialModule.STEP -> ItemType.ITEM_TYPE_STEP_VALUE
            DialModule.HEART_RATE -> ItemType.ITEM_TYPE_HRS_VALUE
            DialModule.DISTANCE -> ItemType.ITEM_TYPE_KM_VALUE
            DialModule.CALORIES -> ItemType.ITEM_TYPE_KCAL_VALUE
            DialModule.WEATHER -> ItemType.ITEM_TYPE_TEMP
            DialModule.WEEK -> ItemType.ITEM_TYPE_WEEK
            else -> return packer.addBatteryItem(x, y, w.coerceAtLeast(8), (h / 2).coerceAtLeast(8), element.direction)
        }
        packer.addPlainItem(type, element.fontColor, x, y)
    }

    /** Hour and minute hands turning round the centre, then the second hand and its cap (the packer's own). */
    private fun addHands(packer: DialPacker, width: Int, height: Int) {
        val place = packer.getPointerList()[pointerSerial]
        val hand = BitmapFactory.decodeResource(resources, PointerFragment.HOURS[pointerSerial])
        for ((type, xy) in listOf(ItemType.ITEM_TYPE_ROT_HOUR to (place.hourRowX to place.hourRowY), ItemType.ITEM_TYPE_ROT_MIN to (place.minuteRowX to place.minuteRowY))) {
            val start = packer.contentData.size
            packer.contentData += ByteUtils.bitmapToBytes(hand)
            packer.addSpinItem(DialPacker.DialItemBean(type, start, xy.first, xy.second, hand.width, hand.height, width / 2, height / 2))
        }
        packer.addSecondHand(pointerSerial, secondColor)
    }

    private fun png(file: File, bitmap: Bitmap): String {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }
}
