package com.dradanor.orunningplus.view.scrollPickerView.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.view.scrollPickerView.IViewProvider

/**
 * The entries of a scroll picker that shows [visibleCount] rows: an empty row at each end, so that
 * the first and last entries can come to the centre (position p holds entry p - 1). [listener]
 * hears which row settled in the centre.
 */
class ScrollPickerAdapter<T>(private val provider: IViewProvider, val listener: OnScrollListener?, val visibleCount: Int = 3) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<T?>()

    fun setNewList(list: List<T>) {
        items.clear()
        items.add(null)
        items.addAll(list)
        items.add(null)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(provider.resLayout(), parent, false)
        view.layoutParams.width = parent.width / visibleCount
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        provider.onBindView(holder.itemView, items[position], position)

    override fun getItemCount() = items.size

    fun updateView(view: View, selected: Boolean) = provider.updateView(view, selected)

    interface OnScrollListener {
        fun onScrolled(v: View)
    }
}
