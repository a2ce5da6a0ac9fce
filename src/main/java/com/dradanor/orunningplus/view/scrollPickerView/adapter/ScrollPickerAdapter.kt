package com.dradanor.orunningplus.view.scrollPickerView.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.view.scrollPickerView.IViewProvider

/**
 * The rows of a scroll picker that shows three at a time: the items, with an empty row before and
 * after them so that the first and the last can stand in the middle. A tap on a row brings it
 * there; the row in the middle once the list stops is handed to [OnScrollListener].
 */
class ScrollPickerAdapter<T>(list: List<T>, private val provider: IViewProvider, private val listener: OnScrollListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<T?> = pad(list)

    interface OnScrollListener {
        fun onScrolled(view: View)
    }

    private fun pad(list: List<T>): List<T?> = listOf(null) + list + listOf(null)

    fun setNewList(list: List<T>) {
        items = pad(list)
        notifyDataSetChanged()
    }

    /** The row now in the middle of [picker]. */
    fun settle(picker: RecyclerView) {
        val middle = picker.findChildViewUnder(picker.width / 2f, picker.height / 2f) ?: return
        for (i in 0 until picker.childCount) picker.getChildAt(i).let { provider.updateView(it, it == middle) }
        listener.onScrolled(middle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(provider.resLayout(), parent, false)
        row.layoutParams.width = parent.width / 3
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        provider.onBindView(holder.itemView, items[position], position)
        if (items[position] == null) holder.itemView.setOnClickListener(null) else holder.itemView.setOnClickListener { v ->
            val picker = v.parent as RecyclerView
            (picker.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(holder.adapterPosition - 1, 0)
            listener.onScrolled(v)
        }
    }

    override fun getItemCount() = items.size
}
