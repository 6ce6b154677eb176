/*
 * Shows a list of ShowItem records as rows, one dm_item_wallet layout per row holding a picture,
 * name, time, address, wallet type and price. getView pulls each record through getItem and binds
 * it. The Context from the two-argument constructor feeds both the inflater and the image loading,
 * so rows need that constructor.
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.module.dm.ShowItem;
import com.norlario.qd.core.utils.ImageLoader;

import java.util.List;

public class WalletAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ShowItem> showList;
    private Context mCintext;
    private Context context;

    /**
     * Leaves the list and the inflater null, so getCount reports zero rows.
     */
    public WalletAdapter() {

    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public WalletAdapter(List<ShowItem> showList, Context context) {
        this.showList = showList;
        inflater = LayoutInflater.from(context);
        mCintext = context;
    }

    @Override
    public int getCount() {
        return showList == null ? 0 : showList.size();
    }

    @Override
    public ShowItem getItem(int position) {
        // There is no bounds check, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.dm_item_wallet, null);
        ShowItem contact = getItem(position);
        ImageView iv_list_pricture = (ImageView) view.findViewById(R.id.iv_list_pricture);
        TextView tv_list_name = (TextView) view.findViewById(R.id.tv_list_name);
        TextView tv_list_time = (TextView) view.findViewById(R.id.tv_list_time);
        TextView tv_list_address = (TextView) view.findViewById(R.id.tv_list_address);
        TextView tv_list_cost = (TextView) view.findViewById(R.id.tv_list_cost);
        TextView tv_walletType = (TextView) view.findViewById(R.id.tv_walletType);

        // Builds markup for the price: a cost of 120 becomes ¥120 in a big font of color #fa5303.
        // The second font tag is empty and adds no text.
        String price = "<font color=\"#fa5303\" ><big>¥" + contact.getCost() + "</big></font>" +
                "<font color=\"#9ba1b0\" size=\"12\"></font>";

        ImageLoader.loadImg(mCintext,contact.getPrictureId(), R.drawable.dm_choiceness_1, iv_list_pricture);
        tv_list_name.setText(contact.getName());
        tv_list_time.setText(contact.getTime());
        tv_list_address.setText(contact.getAddress());
        tv_walletType.setText(contact.getWalletType());
        tv_list_cost.setText(Html.fromHtml(price));
        return view;
    }
}
