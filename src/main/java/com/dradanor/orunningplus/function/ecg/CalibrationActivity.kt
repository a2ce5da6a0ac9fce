package com.dradanor.orunningplus.function.ecg

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.calibration.ui.CalibrationGradeDialogListener
import app.calibration.ui.DialogDismissListener
import app.calibration.ui.ManualBloodPressureConfirmListener
import app.device.DeviceRepository
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.reflexactive.R

/**
 * Calibrates the blood pressure the watch's ECG works from: the user picks a preset grade or types
 * systolic and diastolic values; the listeners store them in the user information, which goes to
 * the watch with it.
 */
class CalibrationActivity : BaseActivity() {

    @JvmField var systolicPressure = 0
    @JvmField var diastolicPressure = 0
    @JvmField var userInfo: UserInfo = UserInfo()

    /** The colour theme applied to the dialogs; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.activity_calibration

    override fun initView() {
        initToolbar(getString(R.string.health_calibration), true)
        findViewById<TextView>(R.id.btn_grade).setOnClickListener(CalibrationGradeDialogListener(this))
        findViewById<TextView>(R.id.btn_custom).setOnClickListener { showManualDialog() }
    }

    override fun initData() {
        userInfo = DeviceRepository.getInstance().userInfo
        userInfo.bloodPressure?.split("/")?.takeIf { it.size == 2 }?.let {
            systolicPressure = it[0].toIntOrNull() ?: 0
            diastolicPressure = it[1].toIntOrNull() ?: 0
        }
        showBloodPressure()
    }

    private fun showManualDialog() {
        val dialog = AlertDialog.Builder(this).create()
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_manual_blood_pressure, null)
        view.findViewById<TextView>(R.id.positive).setOnClickListener(ManualBloodPressureConfirmListener(
            dialog, view.findViewById<EditText>(R.id.et_jiaozhundiaolog_sbp), view.findViewById<EditText>(R.id.et_jiaozhundiaolog_dbp), this))
        view.findViewById<TextView>(R.id.negtive).setOnClickListener(DialogDismissListener(dialog))
        dialog.setView(view)
        dialog.show()
    }

    private fun showBloodPressure() {
        findViewById<TextView>(R.id.tv_bp_data).text = userInfo.bloodPressure ?: "--/--"
    }

    /** The listeners stored the new blood pressure. */
    fun onBloodPressureSet() {
        showBloodPressure()
        showToast(R.string.health_calibration_done)
    }
}
