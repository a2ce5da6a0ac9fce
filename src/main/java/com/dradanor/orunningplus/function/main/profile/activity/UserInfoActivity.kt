/*
 * Shows and edits the user profile held by DeviceRepository. initData loads that UserInfo and the
 * height and weight units from prefs, then fills every row through the refresh methods. initView
 * wires each row to a picker or dialog built from the current userInfo and units. All option
 * pickers go through showPicker, which hands the value lists to GenderHeightWeightOptionListener.
 * The photo goes out through PictureSelector, comes back to onActivityResult under request 188,
 * and its path is kept under user_photo_path.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.profile.userinfo.AvatarClickListener
import app.profile.userinfo.BirthdayPickListener
import app.profile.userinfo.GenderHeightWeightOptionListener
import app.profile.userinfo.NameEditDialogListener
import app.util.DateUtils
import app.util.ImageLoader
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.welcome.entries
import com.dradanor.orunningplus.function.welcome.lengthIndexes
import com.dradanor.orunningplus.function.welcome.lengthLists
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder
import com.dradanor.reflexactive.R
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The user's profile, opened from the Settings list: photo, name, gender, birthday, height, weight,
 * blood pressure and the walking and running strides. Each row opens its picker or dialog, whose
 * listener stores the value (and sends it to the watch) and has the row shown again.
 */
class UserInfoActivity : BaseActivity() {

    /**
     * Replaced by the repository's object in initData; until then the pickers and refresh methods
     * would read an empty UserInfo().
     */
    @JvmField var userInfo: UserInfo = UserInfo()

    /** 0 cm, 1 ft/in (pref `CURR_UNIT_HEIGHT`); 0 kg, 1 lb, 2 st (pref `CURR_UNIT_WEIGHT`). */
    @JvmField var heightUnit = 0
    @JvmField var weightUnit = 0

    override fun getLayoutId() = R.layout.activity_user_info

    override fun initView() {
        initToolbar(getString(R.string.settings_profile), true)
        row(R.id.rl_avatar, AvatarClickListener(this))
        row(R.id.ll_username) { editName() }
        row(R.id.rl_gender) {
            val genders = listOf(getString(R.string.welcome_female), getString(R.string.welcome_male))
            // Index 0 is female and 1 is male, matching refreshGender, which shows male only for
            // gender 1; a null gender opens on female. The second index is ignored here, since
            // there is no second wheel.
            showPicker("SELECT_OPTION_GENDER", R.string.welcome_gender_title, genders, null, null, null, null, userInfo.gender ?: 0, 0)
        }
        row(R.id.rl_birthday) { pickBirthday() }
        // Height wheels span 100..250 cm or 3..8 ft; the two strides below use their own ranges.
        row(R.id.rl_height) { pickLength("SELECT_OPTION_HEIGHT", R.string.welcome_height_title, userInfo.height, 100, 250, 3, 8) }
        row(R.id.rl_weight) { pickWeight() }
        row(R.id.rl_bp) {
            // Appending two zeros keeps the destructuring valid when the text has no '/': "130"
            // opens as 130/0. A missing value opens at 120/80, and a part that isn't a number
            // reads as 0.
            val (systolic, diastolic) = (userInfo.bloodPressure ?: "120/80").split("/").map { it.toIntOrNull() ?: 0 } + listOf(0, 0)
            // Indexes are offsets into 70..200 and 40..130, clamped to each list's last index:
            // 120/80 opens at 50 and 40, and a diastolic of 0 opens at 0.
            showPicker("SELECT_OPTION_BP", R.string.welcome_bp_title, entries(70..200), entries(40..130), null, null, null,
                (systolic - 70).coerceIn(0, 130), (diastolic - 40).coerceIn(0, 90))
        }
        row(R.id.rl_user_walk_stride) { pickLength("select_option_walk_stride", R.string.welcome_walk_stride_title, userInfo.walkingStride, 30, 150, 1, 4) }
        row(R.id.rl_user_run_stride) { pickLength("select_option_run_stride", R.string.welcome_run_stride_title, userInfo.runningStride, 30, 200, 1, 6) }
    }

    override fun initData() {
        userInfo = DeviceRepository.getInstance().userInfo
        // Each unit falls back to the shared CURR_UNIT pref, then to 0 (cm or kg), when its own
        // key was never written.
        heightUnit = PrefsHelper.getInt("CURR_UNIT_HEIGHT", PrefsHelper.getInt("CURR_UNIT", 0))
        weightUnit = PrefsHelper.getInt("CURR_UNIT_WEIGHT", PrefsHelper.getInt("CURR_UNIT", 0))
        // An empty stored path means no photo was chosen, so the avatar is left as the layout sets
        // it.
        PrefsHelper.getString("user_photo_path", "").takeIf { it.isNotEmpty() }?.let { showPhoto(it) }
        refreshUserInfo()
        refreshGender()
        refreshBirthday()
        refreshHeight()
        refreshWeight()
        refreshBloodPressure()
        refreshDetails()
    }

    /**
     * Lambdas passed to row become View.OnClickListener through SAM conversion.
     */
    private fun row(id: Int, listener: View.OnClickListener) = findViewById<View>(id).setOnClickListener(listener)

    private fun text(id: Int, value: String) {
        findViewById<TextView>(id).text = value
    }

    /**
     * THEME falls back to 2 when it was never set.
     */
    fun getThemeColor(): DataColorBean = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))

    /** Opens the photo picker (camera or gallery, cropped); the photo comes back as request 188. */
    fun takePhoto() {
        // The loader is created once and kept in ImageLoader.instance, so later calls reuse it.
        // The request code 188 must match the check in onActivityResult.
        val engine = ImageLoader.instance ?: ImageLoader().also { ImageLoader.instance = it }
        PictureSelectionModel(PictureSelector.create(this), 1).imageEngine(engine).forResult(188)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and cancelled picks are ignored.
        if (requestCode != 188 || resultCode != Activity.RESULT_OK) return
        val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        // The cropped file is preferred; a null or empty cutPath falls back to the picked file's
        // own path. Storing the path lets initData show the same photo next time.
        val path = media.cutPath?.takeIf { it.isNotEmpty() } ?: media.path
        PrefsHelper.putValue("user_photo_path", path)
        showPhoto(path)
    }

    private fun showPhoto(path: String) = findViewById<ImageView>(R.id.iv_avatar).setImageURI(Uri.parse(path))

    private fun editName() {
        // The holder goes to NameEditDialogListener before the dialog exists; the listener reaches
        // the dialog through the holder once the next line assigns it.
        val dialog = Ref.ObjectRef<CommonDialog>()
        dialog.element = CommonDialog(this, true, false).setTitle(getString(R.string.user_info_name))
            .setOnClickBottomListener(NameEditDialogListener(dialog, this))
        dialog.element.show()
        // The field is filled after show() with the current name, or left empty when there is
        // none; a null edit text skips this step.
        dialog.element.getEditText()?.setText(userInfo.name ?: "")
    }

    private fun pickBirthday() {
        // With no birthday stored, the picker opens on today.
        val selected = Calendar.getInstance().apply { userInfo.birthday?.let { time = it } }
        // Month 0 is January, so the range runs from 1 January 1920 up to now.
        val start = Calendar.getInstance().apply { set(1920, 0, 1) }
        TimePickerBuilder(this, BirthdayPickListener(this)).setTitleText(getString(R.string.welcome_birthday_title))
            .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.button_cancel))
            .setRangDate(start, Calendar.getInstance()).setDate(selected).setLabel("", "", "", "", "", "")
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content)).build().show()
    }

    /** Height or a stride: cm and tenths, or feet and inches, with the unit as the third wheel. */
    private fun pickLength(type: String, title: Int, cm: Float, minCm: Int, maxCm: Int, minFeet: Int, maxFeet: Int) {
        // lengthIndexes takes the stored cm, the height unit and the range starts, and gives the
        // two opening indexes.
        val (cmList, tenths, feet, inches) = lengthLists(minCm, maxCm, minFeet, maxFeet)
        val (first, second) = lengthIndexes(cm, heightUnit, minCm, minFeet)
        val units = listOf(getString(R.string.welcome_unit_cm), getString(R.string.welcome_unit_ft_in))
        // The strides also read heightUnit, so they open in the same unit as height.
        showPicker(type, title, cmList, tenths, feet, inches, units, first, second)
    }

    /** Weight: kg and tenths, or (by the unit shown) lb and tenths or st and lb, with the unit as the third wheel. */
    private fun pickWeight() {
        val stone = weightUnit == 2
        // Dividing by 0.45359236 kg per pound converts the stored kg: 70 kg is about 154.32 lb.
        val pounds = userInfo.weight / 0.45359236f
        val imperial = if (stone) entries(3..39) else entries(44..551)
        val parts = if (stone) entries(0..13) else entries(0..9, prefix = ".")
        // Opening indexes traced for 70 kg. In kg: 70-20 gives 50, with tenth 0. In lb: 154-44
        // gives 110, and 1543 % 10 gives tenth 3. In st: 154 lb gives 154/14-3 = 8 (11 in 3..39)
        // and 154 % 14 = 0.
        val (first, second) = when (weightUnit) {
            0 -> Pair(userInfo.weight.toInt() - 20, (userInfo.weight * 10).roundToInt() % 10)
            1 -> Pair(pounds.toInt() - 44, (pounds * 10).roundToInt() % 10)
            else -> Pair(pounds.roundToInt() / 14 - 3, pounds.roundToInt() % 14)
        }
        val units = listOf(getString(R.string.kg), getString(R.string.lb), "st")
        // The kg lists always fill the primary and secondary slots, the lb or st lists fill the
        // feet and inches slots, and the unit wheel opens at weightUnit.
        showPicker("SELECT_OPTION_WEIGHT", R.string.welcome_weight_title, entries(20..250), entries(0..9, prefix = "."),
            imperial, parts, units, first, second)
    }

    /**
     * The option picker of [type]: the first two wheels show [primary] and [secondary], or, once the
     * third wheel ([units]) leaves its first entry, [feet] and [inches].
     */
    private fun showPicker(type: String, title: Int, primary: List<String>, secondary: List<String>?, feet: List<String>?,
                           inches: List<String>?, units: List<String>?, first: Int, second: Int) {
        // Only the weight picker uses weightUnit. Height, strides, gender and blood pressure all
        // pass heightUnit, which only matters when units is given.
        val unit = if (type == "SELECT_OPTION_WEIGHT") weightUnit else heightUnit
        // Negative indexes open at the first entry: 19 kg gives a first index of -1, which opens
        // at 20 kg.
        val picker = OptionsPickerBuilder(this, GenderHeightWeightOptionListener(type, getString(title), primary, this, secondary, feet, inches))
            .setTitleText(getString(title)).setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.button_cancel))
            .setTitleColor(titleColor).setSubmitColor(getIconColor()).setCancelColor(getIconColor()).setTitleBgColor(titleBgColor)
            .setSelectOptions(first.coerceAtLeast(0), second.coerceAtLeast(0), unit)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content)).build()
        // Without units the picker gets plain wheels: one for gender (secondary is null) and two
        // for blood pressure. With units it gets the switchable pair plus a unit wheel that opens
        // at unit.
        if (units == null) picker.setNPicker(primary, secondary, null)
        else picker.setNBy3Picker(primary, feet, secondary, inches, units, unit)
        picker.show()
    }

    /**
     * A null name shows as an empty row.
     */
    fun refreshUserInfo() = text(R.id.tv_user_name, userInfo.name ?: "")

    fun refreshGender() = text(R.id.tv_gender, getString(if (userInfo.gender == 1) R.string.welcome_male else R.string.welcome_female))

    /**
     * A missing birthday shows an empty row rather than a date.
     */
    fun refreshBirthday() = text(R.id.tv_birthday, userInfo.birthday?.let { DateUtils.formatDate(it, "yyyy-MM-dd") } ?: "")

    /**
     * In ft/in, 175 cm becomes 175/2.54 ≈ 68.9, which rounds to 69 inches and shows as 5' 9". In
     * cm, Locale.US keeps a decimal point whatever the device locale.
     */
    fun refreshHeight() = text(R.id.tv_height, length(userInfo.height))

    /**
     * Both strides go through length(), like height, so they follow heightUnit too.
     */
    fun refreshDetails() {
        text(R.id.tv_user_walk_stride, length(userInfo.walkingStride))
        text(R.id.tv_user_run_stride, length(userInfo.runningStride))
    }

    /** [cm] in the height unit: "175.5 cm" or 5' 9". */
    private fun length(cm: Float): String =
        if (heightUnit == 0) String.format(Locale.US, "%.1f %s", cm, getString(R.string.welcome_unit_cm))
        else (cm / 2.54f).roundToInt().let { "${it / 12}' ${it % 12}\"" }

    fun refreshWeight() {
        val pounds = userInfo.weight / 0.45359236f
        text(R.id.tv_weight, when (weightUnit) {
            1 -> String.format(Locale.US, "%.1f %s", pounds, getString(R.string.lb))
            // The stone form first rounds to whole pounds: 70 kg ≈ 154.32 lb, which rounds to 154
            // and shows as 11 st 0 with the lb label.
            2 -> "${pounds.roundToInt() / 14} st ${pounds.roundToInt() % 14} ${getString(R.string.lb)}"
            else -> String.format(Locale.US, "%.1f %s", userInfo.weight, getString(R.string.kg))
        })
    }

    /**
     * The stored systolic/diastolic text is shown as it stands, with mmHg after it; the row is
     * empty when unset.
     */
    fun refreshBloodPressure() = text(R.id.tv_bp, userInfo.bloodPressure?.let { "$it mmHg" } ?: "")
}
