/*
 * RxJava consumer for the firmware version reply. It logs the bean and announces on the default
 * EventBus whether an update exists. It then saves that answer under firm_check_new_version and
 * records the check time.
 */
package app.service.listeners;

import app.event.MessageEvent;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.bean.FirmVersionBean;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

public final class FirmVersionResponseHandler implements Consumer {
    public static final FirmVersionResponseHandler INSTANCE = new FirmVersionResponseHandler();

    @Override
    public final void accept(Object obj) {
        FirmVersionBean firmVersionBean = (FirmVersionBean) obj;
        BleService.Companion companion = BleService.companion;
        AppLogger.Logger.log("版本请求返回  " + firmVersionBean);
        FirmVersionBean.DataBean data = firmVersionBean.getData();
        // Only the exact lowercase string true counts; null data, a null flag or True all go to
        // the no-update branch.
        if (StringsKt.equals(data != null ? data.getNeedUpdate() : null, "true", false)) {
            EventBus eventBus = EventBus.getDefault();
            Intrinsics.checkNotNullExpressionValue(firmVersionBean, "it");
            eventBus.post(new MessageEvent("FIRMWARE_NEW_VERSION_AVAILABLE", firmVersionBean));
            PrefsHelper.INSTANCE.putValue("firm_check_new_version", Boolean.valueOf(true));
        } else {
            AppHelpers.postStringEvent("FIRMWARE_NO_NEW_VERSION", EventBus.getDefault());
            PrefsHelper.INSTANCE.putValue("firm_check_new_version", Boolean.valueOf(false));
        }
        // The check time is stored in milliseconds on both branches, unlike the second-based times
        // in the update request.
        long currentTimeMillis = System.currentTimeMillis();
        String key = "FIRM_CHECK_TIME";
        PrefsHelper.INSTANCE.putValue(key, currentTimeMillis);
    }
}
