/*
 * Copies user-driven seek bar moves into a text label and the fragment's seekProgress. Changes
 * with fromUser false are ignored, and touch start and stop do nothing.
 */
package app.ui.weight.seek

import android.widget.SeekBar
import android.widget.TextView

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment

class WeightSeekListener(val progressText: TextView, val fragment: WeightDetailDayFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            progressText.text = progress.toString() + ""
            fragment.seekProgress = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
