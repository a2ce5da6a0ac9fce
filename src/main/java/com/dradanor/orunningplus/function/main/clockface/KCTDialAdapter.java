/*
 * Each row shows the slot's id as text and loads its preview with an Rx read built on
 * DialPreviewSubscriber, which runs on an io thread and is delivered on the main thread. The
 * running read is stored in the image view's tag, keyed by the view's own id, so the next bind of
 * that recycled view can dispose it.
 */
package com.dradanor.orunningplus.function.main.clockface;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.reflexactive.R;
import com.valbelia.bluetooth.bean.CustomClockDialItem;

import java.util.List;

import app.clockface.actions.DialPreviewSubscriber;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The custom clock dials a FUNDO (KCT) watch keeps: each row shows the preview it reads from the
 * watch (DialPreviewSubscriber).
 */
public class KCTDialAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public KCTDialAdapter(List<Object> data) {
        super(R.layout.item_dial_custom_clock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a CustomClockDialItem; any other type throws ClassCastException here.
        CustomClockDialItem dial = (CustomClockDialItem) item;
        helper.setText(R.id.tv_custom_clock_text, String.valueOf(dial.dialId));
        // Where the slot takes the tap on its card (ClockFaceFragment), not the row.
        if (getOnItemChildClickListener() != null) helper.addOnClickListener(R.id.ll_dial_bg_item_custom);
        ImageView preview = helper.getView(R.id.img_dial_bg_item_custom_icon);
        Object previous = preview.getTag(R.id.img_dial_bg_item_custom_icon);
        // Without this, a slow earlier read could set another slot's preview on the reused view.
        if (previous instanceof Disposable) ((Disposable) previous).dispose();
        preview.setImageDrawable(null);
        // A failed read leaves the preview blank.
        Disposable read = Observable.create(new DialPreviewSubscriber(this, dial)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> preview.setImageBitmap((android.graphics.Bitmap) bitmap), error -> preview.setImageDrawable(null));
        preview.setTag(R.id.img_dial_bg_item_custom_icon, read);
    }
}
