/*
 * On click, posts the held ECG record to the default EventBus inside a MessageEvent tagged
 * "ECG_DETAIL_DATA", where subscribers to MessageEvent can check the tag.
 */
package app.calibration.ui;

import android.view.View;

import com.dradanor.orunningplus.bean.ECGBean;

import app.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;

public final class EcgDetailPostListener implements View.OnClickListener {
    public final ECGBean ecgBean;

    public EcgDetailPostListener(ECGBean ecgBean) {
        this.ecgBean = ecgBean;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new MessageEvent("ECG_DETAIL_DATA", ecgBean));
    }
}
