/*
 * Turns a fetched SportBinItem response into the sport-push grid of an IxdaVioActivity. It first
 * deletes every stored IxdaVioBean, then saves one bean for each item whose sport UI type is in
 * the allowed set, and then reads all saved beans back as the adapter's list. One list reference,
 * wrapped in an ObjectRef, goes to both the new IxdaVioAdapter and the item click listener. The
 * adapter is stored in activity.adapter before the RecyclerView receives it.
 */
package app.ixdavio;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.bean.SportBinItem;
import com.dradanor.orunningplus.bean.IxdaVioBean;
import com.dradanor.orunningplus.function.ixdaVio.LoadingView;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioAdapter;
import com.dradanor.reflexactive.R;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Iterator;
import java.util.List;

public final class IxdaVioListConsumer implements Consumer {

    public final IxdaVioActivity activity;

    public IxdaVioListConsumer(IxdaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {

        IxdaVioActivity activity = this.activity;
        SportBinItem sportBinItem = (SportBinItem) o;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Deleting first means the grid shows only this response's items. If the response has no
        // data, the grid is empty.
        RealmExtensionsKt.deleteAll(new IxdaVioBean());
        // Supported sport UI types; type 6 is left out when the device supports contacts
        Integer[] integers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 24, 28, 31, 38, 43, 47, 61, 67, 71, 81};
        // The preference defaults to false, so when no value is stored, the list that includes
        // type 6 is used.
        if (PrefsHelper.INSTANCE.getBoolean("device_support_contact", false)) {
            integers = new Integer[]{0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 24, 28, 31, 38, 43, 47, 61, 67, 71, 81};
        }
        Iterable data = sportBinItem.getData();
        // Throws if data is null. By that point the old beans have already been deleted.
        Intrinsics.checkNotNullExpressionValue(data, "it.data");
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            SportBinItem.DataBean dataBean = (SportBinItem.DataBean) iterator.next();

            // Example: an item of type 6 is saved only when device_support_contact is false, and
            // an item of type 21 is never saved. Types that appear more than once are each saved
            // again.
            if (kotlin.collections.ArraysKt.contains(integers, dataBean.getSportUiType())) {
                AppLogger.Logger.log(AppHelpers.newBuilderWithString("请求结果：").append(dataBean.getSportUiType()).toString());
                RealmExtensionsKt.save(new IxdaVioBean(dataBean.getSportUiType(), dataBean.getIconUrl(), dataBean.getBinUrl()));
            }
        }

        ((LoadingView) activity._$_findCachedViewById(ViewIds.lv_view)).b();
        ((RelativeLayout) activity._$_findCachedViewById(ViewIds.rl_sport_push_loading)).setVisibility(8);

        // The list is wrapped in an ObjectRef, so IxdaVioItemClickListener reads the same
        // reference that is handed to the adapter.
        ObjectRef objectRef = new ObjectRef();
        // The displayed list comes from what storage returns, not directly from the response
        // items.
        objectRef.element = RealmExtensionsKt.queryAll(new IxdaVioBean());
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("输出positionposition=").append(objectRef.element).toString());

        (activity.adapter = new IxdaVioAdapter(R.layout.item_sport_push, (List) objectRef.element)).openLoadAnimation(1);
        ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_sport_push)).setLayoutManager(new GridLayoutManager(activity, 4));
        BaseQuickAdapter baseQuickAdapter2 = activity.adapter;

        if (baseQuickAdapter2 != null) {
            baseQuickAdapter2.setOnItemClickListener(new IxdaVioItemClickListener(activity, objectRef));
        }


        ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_sport_push)).setAdapter(activity.adapter);
    }
}
