/*
 * Shows address records in a RecyclerView, one row per record, with the full address, the contact
 * and phone with a courtesy title, and a badge for the default address. Each row gets a fresh
 * holder that inflates and binds its own views. Two optional callbacks report taps. The edit icon
 * reports its position through the listener given to the constructor. A tap on the row background
 * reports it through the listener set afterwards.
 */
package com.welrator.coband.my.gdaddress.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.AddressBean;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    //地址数据
    private List<AddressBean> myData;

    //选中条目回调
    private OnItemChooseListener onItemChooseListener;

    public interface OnItemChooseListener{
        public void onItemChoose(int position);
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener){
        this.onItemChooseListener = onItemChooseListener;
    }

    //编辑按钮回调
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    /**
     * data may be null, which getItemCount treats as an empty list. listener may also be null, in
     * which case edit taps are ignored.
     */
    public AddressListAdapter(List<AddressBean> data, OnItemClickListener listener) {
        this.myData = data;
        this.onItemClickListener = listener;
    }





    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 每次新建Holder
         */
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        /**
         * 绘制item的数据...
         */
        holder.setData(myData.get(position));

        /**
         * 修改按钮监听
         */
        holder.ivModifyAddress.setTag(position);
        // The position is read back from the tag at click time, and the tag is reset on every
        // bind. So the last bind decides which row this icon reports.
        holder.ivModifyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // The tag holds a boxed Integer, which this cast unboxes.
                    int pos = (int)v.getTag();
                    onItemClickListener.onItemClick(pos);
                }

            }
        });


        /**
         * 整条监听，用于选中地址
         */
        holder.rl_click_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChooseListener!=null){
                    // This reports the position captured when the row was bound, not one read at
                    // click time.
                    onItemChooseListener.onItemChoose(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return myData==null?0:myData.size();
    }




    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_address_name)
        TextView tvUserAddressName;
        @BindView(R.id.tv_user_name_phone)
        TextView tvUserNamePhone;
        @BindView(R.id.iv_modify_address)
        ImageView ivModifyAddress;
        @BindView(R.id.tv_default_flag)
        TextView tvDefaultFlag;
        @BindView(R.id.rl_click_back)
        RelativeLayout rl_click_back;

        Context mContext;

        /**
         * Inflates the row layout with parent's layout params but does not attach it, then binds
         * views through the other constructor. mContext is set only on this path.
         */
        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.gdaddress_adapter_listitem, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. It must run before setData touches any of
            // them.
            ButterKnife.bind(this,itemView);
        }


        public void setData(AddressBean addressBean) {
            // Made visible on every bind, so a reused row never keeps an earlier state.
            ivModifyAddress.setVisibility(View.VISIBLE);
            tvUserAddressName.setText(addressBean.getFullAddress());
            String sex="";
            // A sex of 1 gives 先生 and 2 gives 女士. Any other value leaves it empty, so sex 0 with
            // person X and phone 123 shows "X()  123".
            if(addressBean.getSex()== 1){
                sex = "先生";
            }else if(addressBean.getSex()== 2){
                sex = "女士";
            }

            //是否为默认
            if(addressBean.getIsDefault() == 1){
                tvDefaultFlag.setVisibility(View.VISIBLE);
            }else{
                tvDefaultFlag.setVisibility(View.GONE);
            }

            //用户名和电话
            tvUserNamePhone.setText(addressBean.getContactPerson() + "("+sex+")  " + addressBean.getContactPhone());
        }
    }


}
