package app.training.query;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.bean.ItemSelectBean;
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity;
import com.dradanor.orunningplus.function.plan.share.PlanShareBgAdapter;

import app.agps.ViewIds;
import app.sport.core.util.AppLogger;
import app.util.ImageLoader;

import g.s.a.a.PictureSelectionModel;
import g.s.a.a.PictureSelector;

import java.util.List;

import n.r.c.Intrinsics;

/**
 * Click handler for the share background list. Item 0 opens the image picker for a custom
 * background, and items from 1 on are built-in backgrounds.
 */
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
        Intrinsics.f(list, "$bgIdList");
        Intrinsics.f(planShareActivity, "this$0");
        Intrinsics.f(planShareBgAdapter, "$bgSelectAdapter");
        Intrinsics.f(list2, "$bigBgIdList");
        // Item 0 is never marked selected here; only the previous selection is cleared. Because
        // this branch does not check the selected flag, tapping item 0 again always reopens the
        // picker.
        if (position == 0) {
            AppLogger.Logger.log("点击自定义背景");
            // If the previous index was already 0, this clears a flag that is already false, which
            // is harmless.
            list.get(planShareActivity.selectedBgIndex).setSelected(false);
            planShareActivity.selectedBgIndex = position;
            planShareBgAdapter.setNewData(list);
            PictureSelector selector = new PictureSelector(planShareActivity);
            PictureSelectionModel model = new PictureSelectionModel(selector, 1);
            model.a.r = 1;
            // lazily create the shared image engine
            if (ImageLoader.instance == null) {
                // The second null check inside the lock keeps two racing callers from each
                // creating an ImageLoader. The outer check skips the lock once the instance
                // exists.
                synchronized (ImageLoader.class) {
                    if (ImageLoader.instance == null) {
                        ImageLoader.instance = new ImageLoader(null);
                    }
                }
            }
            model.d(ImageLoader.instance);
            PictureSelectionConfig config = model.a;
            config.s = 1;
            config.F = 4;
            config.q = 1;
            config.v0 = true;
            config.w0 = false;
            config.x0 = false;
            config.r0 = true;
            model.e(".png");
            config = model.a;
            config.o0 = true;
            config.X0 = 0.5F;
            config.i1 = "";
            config.A0 = true;
            config.p0 = true;
            model.c(200, 200);
            config = model.a;
            config.I0 = true;
            config.s0 = false;
            config.B0 = true;
            config.C0 = false;
            config.G0 = true;
            config.H0 = true;
            model.f(false);
            config = model.a;
            config.L0 = true;
            config.E = 100;
            config.M0 = true;
            config.J0 = true;
            config.K0 = true;
            config.O0 = false;
            model.a(800, 800);
            model.g(800, 800);
            model.b(188);
        } else if (!list.get(position).getSelected()) {
            list.get(position).setSelected(true);
            list.get(planShareActivity.selectedBgIndex).setSelected(false);
            planShareActivity.selectedBgIndex = position;
            planShareBgAdapter.setNewData(list);
            ((ImageView) planShareActivity._$_findCachedViewById(ViewIds.share_bg_iv)).setImageResource(list2.get(position - 1).intValue());
        }
    }
}
