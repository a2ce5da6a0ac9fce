/*
 * Handles taps in the share-background list. Position 0 is the custom-background entry: it moves
 * the selection index there and opens the image picker for one cropped, compressed photo, whose
 * result reaches the activity under request code 188. Any other position that is not already
 * selected becomes the selected item, and its image resource is shown at once as the share
 * background. The activity's selectedBgIndex and the flags on the list items are shared state that
 * both branches update before the adapter is refreshed.
 */
package app.training.query;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.bean.ItemSelectBean;
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity;
import com.dradanor.orunningplus.function.plan.share.PlanShareBgAdapter;

import app.agps.ViewIds;
import app.util.AppLogger;
import app.util.ImageLoader;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShareBgSelectListener implements BaseQuickAdapter.OnItemClickListener {

    public final List bgIdList;

    public final PlanShareActivity activity;

    public final PlanShareBgAdapter bgSelectAdapter;

    public final List bigBgIdList;

    public ShareBgSelectListener(List list, PlanShareActivity planShareActivity, PlanShareBgAdapter planShareBgAdapter, List list2) {
        this.bgIdList = list;
        this.activity = planShareActivity;
        this.bgSelectAdapter = planShareBgAdapter;
        this.bigBgIdList = list2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<ItemSelectBean> list = this.bgIdList;
        PlanShareActivity planShareActivity = this.activity;
        PlanShareBgAdapter planShareBgAdapter = this.bgSelectAdapter;
        List<Integer> list2 = this.bigBgIdList;
        int defaultCode = PlanShareActivity.defaultCode;
        Intrinsics.checkNotNullParameter(list, "$bgIdList");
        Intrinsics.checkNotNullParameter(planShareActivity, "this$0");
        Intrinsics.checkNotNullParameter(planShareBgAdapter, "$bgSelectAdapter");
        Intrinsics.checkNotNullParameter(list2, "$bigBgIdList");
        if (position == 0) {
            AppLogger.Logger.log("点击自定义背景");
            // Only the previously selected item is unflagged here; the custom entry's own flag is
            // left as it is.
            list.get(planShareActivity.selectedBgIndex).setSelected(false);
            planShareActivity.selectedBgIndex = position;
            planShareBgAdapter.setNewData(list);
            PictureSelector selector = PictureSelector.create(planShareActivity);
            PictureSelectionModel model = new PictureSelectionModel(selector, 1);
            PictureSelectionConfig.getInstance().maxSelectNum = 1;
            // lazily create the shared image engine
            if (ImageLoader.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an engine.
                synchronized (ImageLoader.class) {
                    if (ImageLoader.instance == null) {
                        ImageLoader.instance = new ImageLoader();
                    }
                }
            }
            model.imageEngine(ImageLoader.instance);
            // Most options are written straight onto the object returned by
            // PictureSelectionConfig.getInstance rather than through the model; the repeated
            // getInstance calls below work on that same object.
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            config.minSelectNum = 1;
            config.imageSpanCount = 4;
            config.selectionMode = 1;
            config.enablePreview = true;
            config.enPreviewVideo = false;
            config.enablePreviewAudio = false;
            config.isCamera = true;
            model.imageFormat(".png");
            config = PictureSelectionConfig.getInstance();
            config.zoomAnim = true;
            config.outPutCameraPath = "";
            config.enableCrop = true;
            config.isCompress = true;
            config = PictureSelectionConfig.getInstance();
            config.hideBottomControls = true;
            config.isGif = false;
            config.freeStyleCropEnabled = true;
            config.circleDimmedLayer = false;
            config.showCropFrame = true;
            config.showCropGrid = true;
            model.isOpenClickSound(false);
            config = PictureSelectionConfig.getInstance();
            config.previewEggs = true;
            config.minimumCompressSize = 100;
            config.synOrAsy = true;
            config.rotateEnabled = true;
            config.scaleEnabled = true;
            config.isDragFrame = false;
            // An 800 by 800 aspect ratio gives a square crop frame, and the cropped output is
            // requested at the same 800 by 800 size.
            model.withAspectRatio(800, 800);
            model.cropImageWideHigh(800, 800);
            // forResult starts the picker. The chosen image is delivered to the activity's result
            // callback under request code 188, not to this listener.
            model.forResult(188);
        } else if (!list.get(position).getSelected()) {
            list.get(position).setSelected(true);
            list.get(planShareActivity.selectedBgIndex).setSelected(false);
            planShareActivity.selectedBgIndex = position;
            // Background images are offset by one against the list because position 0 is the
            // custom entry; tapping position 3 shows bigBgIdList entry 2.
            planShareBgAdapter.setNewData(list);
            ((ImageView) planShareActivity._$_findCachedViewById(ViewIds.share_bg_iv)).setImageResource(list2.get(position - 1).intValue());
        }
    }
}
