package com.dradanor.orunningplus.function.dialSelect;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;
import java.util.List;

import app.clockdial.sync.ItemDialSelect;
import app.util.ImageLoader;

/**
 * The watch's own dials (DialSelectActivity, ClockFaceFragmentIC): each row's mark, the preview
 * the server or the editor gave it, its id, whether it is the watch's current dial, and "Edit" on
 * a custom one.
 */
public class DialSelectAdapter extends BaseQuickAdapter<ItemDialSelect, BaseViewHolder> {

    public DialSelectAdapter() {
        super(R.layout.item_dial_select, new ArrayList<>());
    }

    /** Marks the row showing this dial as the selected one. */
    public static void markSelected(List<ItemDialSelect> rows, long current) {
        for (ItemDialSelect row : rows) row.selected = row.dialId == current;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDialSelect item) {
        helper.setImageResource(R.id.img_dial_select_item_icon, item.getDialIconRes());
        helper.setText(R.id.tv_dial_select_item_name, helper.itemView.getContext().getString(
                item.dialType == 0 ? R.string.dial_prefab_row : R.string.dial_custom_row, Long.toHexString(item.dialId).toUpperCase()));
        helper.getView(R.id.iv_select).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.tv_dial_select_item_edit).setVisibility(item.dialType != 0 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tv_dial_select_item_edit);
        ImageView preview = helper.getView(R.id.img_watch_face_item_preview);
        String path = item.getDialPreviewPath();
        if (path != null && !path.isEmpty()) new ImageLoader().loadImage(preview.getContext(), path, preview);
        else preview.setImageDrawable(null);
    }
}
