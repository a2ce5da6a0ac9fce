package com.dradanor.orunningplus.function.diagnosticsSetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diagnostics.ui.DiagnosticsItemClickListener
import com.dradanor.reflexactive.R

/** The diagnostics list: one row a missing permission or state; a tap hands its name to [listener]. */
class DiagnosticsSettingAdapter : RecyclerView.Adapter<DiagnosticsSettingAdapter.Holder>() {

    /** Told which item was tapped (a permission name, or the state that stands for it). */
    interface OnItemClickListener {
        fun onItemClick(value: String)
    }

    @JvmField var listener: OnItemClickListener? = null

    private var items: List<String> = emptyList()

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_diagnostics_setting, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = DiagnosticsSettingActivity.labelOf(holder.itemView.context, item)
        holder.itemView.setOnClickListener(DiagnosticsItemClickListener(this, item))
    }

    override fun getItemCount() = items.size
}
