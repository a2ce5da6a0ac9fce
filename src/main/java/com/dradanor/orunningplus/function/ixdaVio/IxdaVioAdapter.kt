package com.dradanor.orunningplus.function.ixdaVio

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.bean.IxdaVioBean
import com.dradanor.reflexactive.R

/** The sport-push grid: each package's icon and sport type, the picked ones marked. */
class IxdaVioAdapter(layoutResId: Int, data: List<IxdaVioBean>) : BaseQuickAdapter<IxdaVioBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: IxdaVioBean) {
        helper.setText(R.id.tv_name_ic_settings_sport_push, mContext.getString(R.string.sport_push_item, item.sportUiType))
        helper.setBackgroundColor(R.id.rl_item_sport_push_bgk, ContextCompat.getColor(mContext, if (item.isOpenSwitch) R.color.colorAccent else R.color.main_card_bg))
        Glide.with(mContext).load(item.iconUrl).into(helper.getView(R.id.iv_img_sport_push))
    }
}
