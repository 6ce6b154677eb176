/*
 * Fills item_resthome_doctor rows from RestHomeResult.Doctor entries with the name, post,
 * introduction and a rounded photo of radius 10.
 */
package com.welrator.coband.home.resthome.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.RestHomeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.ImageLoader;

import java.util.List;

public class RestHomeDoctorAdapter extends BaseQuickAdapter<RestHomeResult.Doctor, BaseViewHolder> {
    public RestHomeDoctorAdapter(@Nullable List<RestHomeResult.Doctor> data) {
        super(R.layout.item_resthome_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RestHomeResult.Doctor item) {
        // Stores the Doctor as the tag of doctor_layout. RestHomeDetailActivity's item click
        // listener reads this tag back and skips any view whose tag is not a Doctor.
        helper.setTag(R.id.doctor_layout,item);
        helper.setText(R.id.doctor_name, item.getMedicalStaffName());
        helper.setText(R.id.doctor_title, item.getPostName());
        helper.setText(R.id.doctor_content, item.getPersonnelIntroduction());
        ImageLoader.loadRoundImg(mContext, item.getMedicalStaffPhotoUrl(), 10, (ImageView) helper.getView(R.id.doctor_icon));
    }
}
