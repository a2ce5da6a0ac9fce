/*
 * Shows one grid cell per dial face, and one list can hold both bean types: an item that is a
 * LocalDialBean is read as one, and any other item is cast to PrefabDialBean, so the list must
 * hold only those two. The name goes to the text view, and a non-empty preview path is loaded
 * through ImageLoader.
 */
package com.dradanor.orunningplus.function.dialSelect;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.orunningplus.bean.LocalDialBean;
import com.dradanor.orunningplus.bean.PrefabDialBean;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;

import app.util.ImageLoader;

/** The server's faces for the watch's platform (its full list, or its prefab faces): preview and name. */
public class DialFacesAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public DialFacesAdapter() {
        super(R.layout.item_dial, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        boolean local = item instanceof LocalDialBean;
        helper.setText(R.id.tv_dial_name, local ? ((LocalDialBean) item).getDialName() : ((PrefabDialBean) item).getDialName());
        String preview = local ? ((LocalDialBean) item).getDialPreviewPath() : ((PrefabDialBean) item).getDialPreviewPath();
        ImageView image = helper.getView(R.id.img_watch_face_item_preview);
        // When there is no preview, the image is cleared so that a recycled cell does not keep
        // another face's picture.
        if (preview != null && !preview.isEmpty()) new ImageLoader().loadImage(image.getContext(), preview, image);
        else image.setImageDrawable(null);
        // With false, both views are hidden for every face in this list.
        helper.setGone(R.id.adb_start, false);
        helper.setGone(R.id.alpha_view, false);
    }
}
