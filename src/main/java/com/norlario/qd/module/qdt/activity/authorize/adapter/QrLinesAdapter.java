/*
 * Feeds an ExpandableListView from a list of QrLineInfo: each entry is a group showing its company
 * name, and the strings from its getLines are that group's children. Rows are plain TextViews
 * built in code, with children indented further than groups, and no child can be selected.
 */
package com.norlario.qd.module.qdt.activity.authorize.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norlario.qd.module.qdt.bean.QrLineInfo;

import java.util.List;

/**
 * 乘车码可用线路：公交公司为一组，组下为线路名称
 */
public class QrLinesAdapter extends BaseExpandableListAdapter {

    /**
     * Kept by reference, so changes to the caller's list show up once the view is refreshed.
     */
    private final List<QrLineInfo> mLines;
    private final Context mContext;

    public QrLinesAdapter(List<QrLineInfo> lines, Context context) {
        mLines = lines;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        // A null list yields no groups.
        return mLines == null ? 0 : mLines.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose lines are null has no children.
        List<String> lines = mLines.get(groupPosition).getLines();
        return lines == null ? 0 : lines.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mLines.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mLines.get(groupPosition).getLines().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one with 48 px
        // left padding is built.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : newText(48);
        tv.setText(mLines.get(groupPosition).getCompanyName());
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children get 72 px left padding, which indents them under their group.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : newText(72);
        tv.setText((String) getChild(groupPosition, childPosition));
        return tv;
    }

    private TextView newText(int paddingStart) {
        TextView tv = new TextView(mContext);
        // setPadding takes pixels, so the spacing is not scaled by screen density.
        tv.setPadding(paddingStart, 24, 24, 24);
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
