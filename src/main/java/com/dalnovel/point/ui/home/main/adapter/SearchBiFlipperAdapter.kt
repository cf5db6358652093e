/*
 * Feeds hot-search words to a view that cycles through them below the search box, showing each
 * word as a hint rather than as text. setHotWords stores the caller's list itself and notifies the
 * view. getCount, getItem and getView all read that one list, and getView recycles rows through a
 * ViewHolder kept in the view's tag.
 */
package com.dalnovel.point.ui.home.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.dalnovel.point.R
import com.dalnovel.point.data.home.entity.HotSearchBean

/**
 * 搜索底下自动滚动文字适配器
 */
class SearchBiFlipperAdapter(
    private val context: Context
) : BaseAdapter() {

    private var hotWords: MutableList<HotSearchBean>? = null

    /**
     * 设置热词数据
     */
    fun setHotWords(listData: MutableList<HotSearchBean>) {
        hotWords = listData
        val listSize = hotWords!!.size
        // A list of one word is doubled in place, so [A] becomes [A, A]. The caller's list changes
        // too, and an empty list stays empty.
        if (listSize <= 1) {
            listData.addAll(listData)
        }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): HotSearchBean? {
        return hotWords?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return hotWords?.size ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.home_search_bi_view, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        hotWords?.let { list ->
            list[position]?.let { bean ->
                holder.hintView.hint = bean.hotWord
            }
        }
        return view
    }

    class ViewHolder(view: View) {
        val hintView: TextView = view.findViewById(R.id.tv_prize_info)!!
    }
}
