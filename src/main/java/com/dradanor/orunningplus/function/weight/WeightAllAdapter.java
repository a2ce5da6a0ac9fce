package com.dradanor.orunningplus.function.weight;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.reflexactive.R;

import java.util.Locale;

import app.weight.click.WeightItemClickListener;

/**
 * The rows of the whole weight list: day, time and weight in the chosen unit; in edit mode a row
 * also shows its delete mark, which reports the row to the listener.
 */
public class WeightAllAdapter extends BaseQuickAdapter<WeightBean, BaseViewHolder> {

    public boolean editMode;
    public OnWeightClickListener listener;
    /** 0 kg, 1 lb, 2 stone. */
    public int unit;

    public interface OnWeightClickListener {
        void onWeightClick(WeightBean bean);
    }

    public WeightAllAdapter() {
        super(R.layout.item_weight_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeightBean item) {
        helper.setText(R.id.tv_weight_all_date, String.format(Locale.US, "%04d-%02d-%02d %02d:%02d",
                        item.getYear(), item.getMonth(), item.getDay(), item.getHour(), item.getMinute()))
                .setText(R.id.tv_weight_all_value, WeightTextKt.weightText(mContext, item.getWeightValue(), unit))
                .setGone(R.id.tv_weight_all_delete, editMode);
        helper.getView(R.id.tv_weight_all_delete).setOnClickListener(new WeightItemClickListener(this, item));
    }
}
