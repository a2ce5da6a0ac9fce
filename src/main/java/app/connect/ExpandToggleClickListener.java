/*
 * Click handler for a group header row in the device selection list. It logs the row position and
 * reads the expanded flag of the header item. It then asks the adapter to collapse the row if that
 * item is expanded, and to expand it otherwise.
 */
package app.connect;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.orunningplus.function.connect.DeviceSelectAdapter;

import app.connect.model.ExpandableDeviceItem;
import app.util.AppLogger;
import app.helpers.AppHelpers;

import kotlin.jvm.internal.Ref;

/**
 * 列表展开事件监听
 */
public final class ExpandToggleClickListener implements View.OnClickListener {

    public final BaseViewHolder holder;
    /**
     * The element of this ObjectRef must be an ExpandableDeviceItem, or the cast fails. It is read
     * at click time, so replacing the element later changes which item is checked.
     */
    public final Ref.ObjectRef titleItem;
    public final DeviceSelectAdapter adapter;

    public ExpandToggleClickListener(BaseViewHolder holder, Ref.ObjectRef titleItem, DeviceSelectAdapter adapter) {
        this.holder = holder;
        this.titleItem = titleItem;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        toggleExpand(this.holder, this.titleItem, this.adapter, v);
    }


    /**
     * 列表展开事件
     */
    private static final void toggleExpand(BaseViewHolder holder, Ref.ObjectRef titleItem, DeviceSelectAdapter adapter, View view) {
        AppLogger.Logger.debug(AppHelpers.newBuilderWithString("列表点击事件 ").append(holder.getPosition()).toString());
        if (((ExpandableDeviceItem) titleItem.element).expanded) {
            // The holder's position is read at click time, so the row's current position is used
            // rather than the one it had when bound.
            adapter.collapse(holder.getPosition());
        } else {
            adapter.expand(holder.getPosition());
        }
    }
}
