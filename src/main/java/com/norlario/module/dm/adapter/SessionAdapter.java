/*
 * Renders session items in a list view, styling one selected row and choosing between a ticket
 * layout and a no-ticket layout for each. The selected index is kept as text in selectorPosition.
 * changeState sets it and asks the list to redraw, so getView can restyle every row. In getView
 * the selection style is applied first, then getIsTicket picks the visible layout, and a non-null
 * getSkuStatus overrides that choice.
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.module.dm.SessionItem;

import java.util.List;

public class SessionAdapter extends BaseAdapter {

    private List<SessionItem> sessionItemList;
    private LayoutInflater inflater;
    private Context context,mContext;
    /**
     * Empty until changeState runs, so no row is styled as selected at first. String.valueOf of a
     * position never yields an empty string, so nothing matches before then.
     */
    private String selectorPosition="";

    public SessionAdapter(List<SessionItem> sessionItemList, Context context) {
        this.sessionItemList = sessionItemList;
        this.mContext=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return sessionItemList == null ? 0 : sessionItemList.size();
    }

    @Override
    public SessionItem getItem(int position) {
        return sessionItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.dm_item_session, null);
        final SessionItem sessionItem = getItem(position);
        final LinearLayout mLInearTicket =(LinearLayout)view.findViewById(R.id.linear_ticket);
        final LinearLayout mLinearNoTicket=(LinearLayout)view.findViewById(R.id.linear_no_ticket);
        final TextView mTvNoTicket =(TextView)view.findViewById(R.id.btn_no_session);
        final TextView mTvTicket =(TextView)view.findViewById(R.id.btn_session);


        // Selection styling touches only the ticket layout and its text. A row that ends up
        // showing the no-ticket layout therefore shows no highlight.
        if (selectorPosition.equals(String.valueOf(position))){
            mLInearTicket.setBackgroundResource(R.drawable.dm_bg_session_btn);
            mTvTicket.setTextColor(Color.parseColor("#ffffff"));
        }else{
            mLInearTicket.setBackgroundResource(R.drawable.dm_bg_session_no_select);
            if(sessionItem.getIsTicket()){
                mTvTicket.setTextColor(Color.parseColor("#282828"));
            }else{
                mTvTicket.setTextColor(Color.parseColor("#7b89ab"));
            }
        }

        if(sessionItem.getIsTicket() ) {

            mLinearNoTicket.setEnabled(false);

            mLInearTicket.setVisibility(View.VISIBLE);
            mLinearNoTicket.setVisibility(View.GONE);
            mTvTicket.setText(sessionItem.getTime());

        }else {
            mLinearNoTicket.setEnabled(true);
            mLInearTicket.setVisibility(View.GONE);
            mLinearNoTicket.setVisibility(View.VISIBLE);
            mTvNoTicket.setText(sessionItem.getTime());

        }
        // When present, the status alone decides the layout: "1" shows the ticket layout and any
        // other value shows the no-ticket layout. For example, getIsTicket true with status "0"
        // ends on the no-ticket layout.
        if (sessionItem.getSkuStatus()!=null){
            if(sessionItem.getSkuStatus().equals("1") ) {

                mLinearNoTicket.setEnabled(false);

                mLInearTicket.setVisibility(View.VISIBLE);
                mLinearNoTicket.setVisibility(View.GONE);
                mTvTicket.setText(sessionItem.getTime());

            }else {
                mLinearNoTicket.setEnabled(true);
                mLInearTicket.setVisibility(View.GONE);
                mLinearNoTicket.setVisibility(View.VISIBLE);
                mTvNoTicket.setText(sessionItem.getTime());

            }
        }





        return view;
    }

    /**
     * For example, changeState(3) stores "3", which matches row 3 on the next getView pass.
     */
    public void changeState(int positon) {
        selectorPosition = String.valueOf(positon);
        notifyDataSetChanged();

    }

    public void SessionAdapter() {

    }


}
