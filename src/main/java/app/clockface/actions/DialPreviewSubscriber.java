/*
 * Feeds one dial preview image to an RxJava Observable used by KCTDialAdapter, then completes. The
 * file is fetched through KCTBluetoothManager for the given CustomClockDialItem and decoded from
 * the app's external cache.
 */
package app.clockface.actions;

import android.graphics.BitmapFactory;

import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.bean.CustomClockDialItem;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.KCTDialAdapter;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;

public final class DialPreviewSubscriber implements io.reactivex.ObservableOnSubscribe {
    public final KCTDialAdapter adapter;
    public final CustomClockDialItem item;

    public DialPreviewSubscriber(KCTDialAdapter kCTDialAdapter, CustomClockDialItem customClockDialItem) {
        this.adapter = kCTDialAdapter;
        this.item = customClockDialItem;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        KCTDialAdapter kCTDialAdapter = this.adapter;
        CustomClockDialItem customClockDialItem = this.item;
        Intrinsics.checkNotNullParameter(kCTDialAdapter, "this$0");
        Intrinsics.checkNotNullParameter(customClockDialItem, "$it");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Intrinsics.checkNotNullParameter(customClockDialItem, "item");
        // Downloads the dial preview into the cache and emits it as a bitmap.
        File file = new File(OSportApplciation.getContext().getExternalCacheDir(),
                "/dial/" + customClockDialItem.dialId + ".preview.png");
        // The file name is keyed by dialId, so each dial always maps to the same cache file and a
        // repeated fetch reuses that name.
        KCTBluetoothManager.getInstance().customClockDialDownloadDialPreview(customClockDialItem, file);
        // decodeFile returns null when the file is missing or not an image; RxJava 2 rejects a
        // null onNext and signals a NullPointerException as an error instead of a value, and any
        // exception thrown in subscribe also arrives as an error.
        emitter.onNext(BitmapFactory.decodeFile(file.getAbsolutePath()));
        emitter.onComplete();
    }
}
