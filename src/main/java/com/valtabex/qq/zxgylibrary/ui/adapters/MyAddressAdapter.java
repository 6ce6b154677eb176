/*
 * Binds each AddressBean to an address row: a coloured label for the tag type, the attach address
 * as the city line, the rest of the full address as detail, then contact name, salutation and
 * phone. Tags 1, 2 and 3 each get their own text colour and background, and any other value hides
 * the label.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import android.text.TextUtils;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.service.model.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public MyAddressAdapter() {
        super(R.layout.drug_item_my_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        // Each known tag sets text, visibility, colour and background together, so a recycled row
        // fully overwrites the previous style.
        if(item.getTag()==1){
            helper.setText(R.id.tv_type,item.getTagDesc());
            helper.setGone(R.id.tv_type,true);
            helper.setTextColor(R.id.tv_type,-35559);
            helper.setBackgroundRes(R.id.tv_type,R.drawable.drug_address_type_home_bg);
        }else if(item.getTag()==2){
            helper.setText(R.id.tv_type,item.getTagDesc());
            helper.setGone(R.id.tv_type,true);
            helper.setTextColor(R.id.tv_type,-11567617);
            helper.setBackgroundRes(R.id.tv_type,R.drawable.drug_address_type_com_bg);
        }else if(item.getTag()==3){
            helper.setText(R.id.tv_type,item.getTagDesc());
            helper.setGone(R.id.tv_type,true);
            helper.setTextColor(R.id.tv_type,-10499959);
            helper.setBackgroundRes(R.id.tv_type,R.drawable.drug_address_type_school_bg);
        }else{
            helper.setGone(R.id.tv_type,false);
        }
        helper.setText(R.id.tv_city_name, item.getAttachAddress());
        String content = "";
        // When the full address starts with the attach address, that text is dropped: attach "City
        // A" with full "City A Road 5" gives " Road 5". replace removes every occurrence, not only
        // the prefix. When either address is empty or the full address lacks the attach address,
        // the full address is shown unchanged.
        if(!TextUtils.isEmpty(item.getAttachAddress())&&!TextUtils.isEmpty(item.getFullAddress())&&item.getFullAddress().contains(item.getAttachAddress())){
            if(item.getFullAddress().startsWith(item.getAttachAddress())){
                content = item.getFullAddress().replace(item.getAttachAddress(),"");
            }
        }else{
            content = item.getFullAddress();
        }
        helper.setText(R.id.tv_city_content, content);
        helper.setText(R.id.tv_name,item.getContactPerson());
        // Sex 1 shows "先生"; any other value, including 0, shows "女士".
        helper.setText(R.id.tv_sex,item.getSex()==1? "先生" : "女士");
        helper.setText(R.id.tv_phone,item.getContactPhone());
    }
}
