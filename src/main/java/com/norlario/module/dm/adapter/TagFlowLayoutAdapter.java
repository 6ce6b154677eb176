/*
 * Supplies tag views for a FlowLayout from session items, styling each one by its status. getView
 * inflates dm_item_session and styles the ticket layout as highlighted when getItemStatus is "4",
 * and as plain otherwise. flowLayoutchangeState asks the layout to rebuild its tags.
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.module.dm.SessionItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagFlowLayoutAdapter extends TagAdapter {
    private List<SessionItem> sessionItemList;
    private LayoutInflater inflater;
    private Context context,mContext;
    private SessionItem sessionItem;
    private String selectorPosition="";

    /**
     * Leaves sessionItemList and inflater null, and getView reads both, so only instances made
     * with the two-argument constructor can render.
     */
    public TagFlowLayoutAdapter(List datas) {
        super(datas);
    }

    public TagFlowLayoutAdapter(List<SessionItem> sessionItemList, Context context) {
    super(sessionItemList);
        this.sessionItemList = sessionItemList;
        this.mContext=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View view = inflater.inflate(R.layout.dm_item_session, null);
        final LinearLayout mLInearTicket =(LinearLayout)view.findViewById(R.id.linear_ticket);
        final LinearLayout mLinearNoTicket=(LinearLayout)view.findViewById(R.id.linear_no_ticket);
        final TextView mTvNoTicket =(TextView)view.findViewById(R.id.btn_no_session);
        final TextView mTvTicket =(TextView)view.findViewById(R.id.btn_session);

        // The status is compared as an exact string, so a code like " 4" gets the plain style. A
        // null status throws NullPointerException.
        if(sessionItemList.get(position).getItemStatus().equals("4")){

            mLInearTicket.setBackgroundResource(R.drawable.dm_bg_session_btn);
            mTvTicket.setTextColor(Color.parseColor("#ffffff"));

        }else{

            mLInearTicket.setBackgroundResource(R.drawable.dm_bg_session_no_select);
            mTvTicket.setTextColor(Color.parseColor("#282828"));
        }

        return view;
    }

    /**
     * notifyDataChanged rebuilds every tag, but the highlight follows each item's status. The
     * statuses must change on the items for the styling to change.
     */
    public void flowLayoutchangeState(int positon) {
        selectorPosition = String.valueOf(positon);
        notifyDataChanged();

    }


}
