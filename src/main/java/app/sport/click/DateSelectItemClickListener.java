/*
 * Item-click handler for the sport month date list. A click makes the clicked SportMonthBean the
 * only selected entry, stores its date as the fragment's selectedDate and redraws the list. It
 * then writes the month name and year into tv_date_str and, when a presenter exists, asks it to
 * load data for that date and the fragment's current page.
 */
package app.sport.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.agps.ViewIds;
import app.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.bean.SportMonthBean;
import com.dradanor.orunningplus.function.main.sport.DateSelectAdapter;
import com.dradanor.orunningplus.function.main.sport.SportFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SportFragment fragment;
    public final List<SportMonthBean> dateList;
    public final DateSelectAdapter dateSelectAdapter;
    public final String[] monthArr;

    public DateSelectItemClickListener(SportFragment sportFragment, List<SportMonthBean> list, DateSelectAdapter dateSelectAdapter, String[] monthNames) {
        this.fragment = sportFragment;
        this.dateList = list;
        this.dateSelectAdapter = dateSelectAdapter;
        this.monthArr = monthNames;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SportFragment sportFragment = this.fragment;
        List<SportMonthBean> list = this.dateList;
        RecyclerView.Adapter adapter = this.dateSelectAdapter;
        String[] monthNames = this.monthArr;
        int tag = SportFragment.TAG;
        Intrinsics.checkNotNullParameter(sportFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$dateList");
        Intrinsics.checkNotNullParameter(adapter, "$dateSelectAdapter");
        Intrinsics.checkNotNullParameter(monthNames, "$monthArr");
        // position must be a valid index into dateList, and the adapter is expected to show this
        // same list so that its positions match.
        sportFragment.selectedDate = list.get(position).getDate();
        // All entries are cleared before the clicked one is set, leaving exactly one selected; in
        // the reverse order the clicked entry would end up deselected.
        Iterator<SportMonthBean> it = list.iterator();
        while (it.hasNext()) {
            it.next().setSelect(false);
        }
        list.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        ThemeTextView themeTextView = (ThemeTextView) sportFragment._$_findCachedViewById(ViewIds.tv_date_str);
        DateUtils.Companion dateUtils = DateUtils.Companion;
        // getMonth is treated as 1-based: a month of 3 reads monthNames[2], so the array needs an
        // entry for every month getMonth can return.
        themeTextView.setText(monthNames[dateUtils.getMonth(sportFragment.selectedDate) - 1] + ' ' + dateUtils.getYear(sportFragment.selectedDate));
        // Without a presenter the header and selection still update, but no data is loaded.
        if (sportFragment.presenter != null) {
            sportFragment.getPresenter().loadData(sportFragment.selectedDate, sportFragment.page);
        }
    }
}
