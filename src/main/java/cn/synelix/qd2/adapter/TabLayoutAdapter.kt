/*
 * Builds one tab view per position by inflating a text item layout and showing that position's
 * title from titleList.
 */
package cn.synelix.qd2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.synelix.qd2.R

class TabLayoutAdapter(var titleList: List<String>) {

    fun getView(context: Context,position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_text, null)
        val tvItemTab = view.findViewById<TextView>(R.id.tv_item_tab)
        // Position must be a valid index into titleList, otherwise an IndexOutOfBoundsException is
        // thrown.
        tvItemTab.text = titleList[position]
        return view
    }
}
