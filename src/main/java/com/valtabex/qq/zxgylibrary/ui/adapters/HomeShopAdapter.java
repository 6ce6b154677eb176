/*
 * Binds each DrugShopBean to a shop row. convert sets the open or closed styling, logo, flags,
 * name, distance and price text, then setupTags fills the promotion area. The promotion area has
 * two states, chosen by the item's isShowMoreTags flag: a collapsed single TagView holding every
 * activity, or an expanded list with one titled TagView per activity group, built by
 * changeOpenStatus. Every tag comes from createTag, so all tags share one style. Taps on the arrow
 * and the tag area are registered as item-child clicks, and this class itself never changes
 * isShowMoreTags.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.service.model.DrugShopBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import me.kaede.tagview.Tag;
import me.kaede.tagview.TagView;

public class HomeShopAdapter extends BaseQuickAdapter<DrugShopBean, BaseViewHolder> {
    /**
     * Inflater built from the application context; it is used only for the per-group rows of the
     * expanded tag list.
     */
    private LayoutInflater inflater = LayoutInflater.from(Utils.getApp());

    public HomeShopAdapter() {
        super(R.layout.drug_item_home_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugShopBean item) {
        // BaseQuickAdapter's setGone shows the view when the flag is true and sets it GONE
        // otherwise, so the closed label appears only for shops that are not open.
        helper.setGone(R.id.tv_image_closed,!item.isOpen());
        // Both branches set every faded view, because a recycled row may still carry the 0.4 alpha
        // from a closed shop.
        if(item.isOpen()){
            helper.setAlpha(R.id.iv_image,1f);
            helper.setAlpha(R.id.tv_name,1f);
            helper.setAlpha(R.id.tv_sales_volume,1f);
            helper.setAlpha(R.id.tv_distance,1f);
            helper.setAlpha(R.id.tv_delivery_price,1f);
            helper.setAlpha(R.id.tag_layout,1f);
        }else{
            helper.setAlpha(R.id.iv_image,0.4f);
            helper.setAlpha(R.id.tv_name,0.4f);
            helper.setAlpha(R.id.tv_sales_volume,0.4f);
            helper.setAlpha(R.id.tv_distance,0.4f);
            helper.setAlpha(R.id.tv_delivery_price,0.4f);
            helper.setAlpha(R.id.tag_layout,0.4f);
        }
        Glide.with(mContext).load(item.getLogoUrl()).into((ImageView) helper.getView(R.id.iv_image));
        // Same setGone rule: tv_yibao shows only when the medical pay flag is "1", while tv_ziti
        // shows whenever the delivery flag is anything but "1", including null.
        helper.setGone(R.id.tv_yibao,"1".equals(item.getMedicalPayFlag()));
        helper.setGone(R.id.tv_ziti,!"1".equals(item.getCanDelivery()));
        helper.setText(R.id.tv_name, item.getShopName());
        // Converts the distance to kilometres with two decimals, rounding half up: a distance of
        // 1235 gives 1.235, shown as "1.24km".
        String distance = new BigDecimal(item.getDistance()).divide(new BigDecimal(1000),2, RoundingMode.HALF_UP).toString();
        helper.setText(R.id.tv_distance,distance+"km");
        helper.setText(R.id.tv_delivery_price,"起送¥"+StringUtil.getPrice(item.getStartDeliveryPrice())+" 基础运费¥"+StringUtil.getPrice(item.getDeliveryPrice()));
        setupTags(helper,item);
    }

    /**
     * Fills the promotion area only when there is a response with a positive activityCount;
     * otherwise the whole tag_layout is hidden.
     */
    private void setupTags(BaseViewHolder helper, DrugShopBean item) {
        DrugShopBean.ShopActivityResponse shopActivityResponse = item.getShopActivityResponse();
        if(shopActivityResponse!=null&&shopActivityResponse.activityCount>0){
            helper.setVisible(R.id.tag_layout,true);
            //防止三止复用
            helper.setVisible(R.id.ll_line,true);
            TagView tagLine = helper.getView(R.id.tag_line);
            tagLine.setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(180));
            // Old tags are removed before adding, because the holder may be recycled from another
            // shop and tags would otherwise pile up.
            tagLine.removeAllTags();
            List<Tag> tags = new ArrayList<>();
            // Flattens every group's activity strings into one list, in group order, for the
            // collapsed line.
            for(DrugShopBean.ShopActivityItemResponse shopActivityItemResponse:shopActivityResponse.shopActivityItemList){
                for(String activity:shopActivityItemResponse.activityList){
                    Tag tag = createTag(activity);
                    tags.add(tag);
                }
            }
            tagLine.addTags(tags);
            tagLine.isNeedOpen();
            helper.setVisible(R.id.tv_num,true);
            helper.setVisible(R.id.iv_open_arrow,true);
            // These registrations send taps on the arrow and on the whole tag area to the
            // adapter's item-child click listener.
            helper.addOnClickListener(R.id.iv_open_arrow);
            helper.addOnClickListener(R.id.tag_layout);
            helper.setText(R.id.tv_num,Utils.getApp().getString(R.string.drug_tag_num, shopActivityResponse.activityCount));
            helper.setText(R.id.tag_hint,shopActivityResponse.activityTip);
            // The hint shows only when activityTip is non-empty; its text is set first, so a
            // recycled row never shows an old tip.
            helper.setGone(R.id.tag_hint,!TextUtils.isEmpty(shopActivityResponse.activityTip));
            changeOpenStatus(item.isShowMoreTags(),helper,item);
        }else{
            helper.setGone(R.id.tag_layout,false);
        }
    }

    /**
     * Switches the tag area between expanded and collapsed. The arrow's view tag stores the
     * current state, true when expanded, so a click handler can read it back.
     */
    private void changeOpenStatus(boolean isOpen, BaseViewHolder helper, DrugShopBean item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.tag_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        if(isOpen){
            helper.setGone(R.id.ll_line,false);
            helper.setVisible(R.id.ll_all,true);
            helper.setImageResource(R.id.iv_open_arrow,R.mipmap.drug_arrow_gray_up);
            helper.setTag(R.id.iv_open_arrow,true);
            // When expanded, the area's height wraps its content; the collapsed branch pins it to
            // 20dp, which is one tag line.
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ViewGroup itemTagContainer = helper.getView(R.id.all_container);
            // The container is cleared and rebuilt on each bind, so a recycled row never keeps
            // another shop's groups.
            itemTagContainer.removeAllViews();
            for(DrugShopBean.ShopActivityItemResponse shopActivityItemResponse : item.getShopActivityResponse().shopActivityItemList){
                // Inflating with the container as parent but without attaching gives the row
                // LinearLayout params; the cast on the next line requires all_container to be a
                // LinearLayout.
                ViewGroup itemContainer = (ViewGroup) inflater.inflate(R.layout.drug_item_tagview, itemTagContainer, false);
                LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) itemContainer.getLayoutParams();
                itemLayoutParams.bottomMargin = SizeUtils.dp2px(0);
                TextView itemTitle = itemContainer.findViewById(R.id.item_title);
                TagView itemTag = itemContainer.findViewById(R.id.item_tagview);
                itemTitle.setText(shopActivityItemResponse.group);
                itemTag.removeAllTags();
                itemTag.setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(185));
                List<Tag> itemList = new ArrayList<>();
                // Each group row gets only its own activities, under its group title.
                for(String activity:shopActivityItemResponse.activityList){
                    Tag tag = createTag(activity);
                    itemList.add(tag);
                }
                itemTag.addTags(itemList);
                itemTagContainer.addView(itemContainer);
            }
        }else{
            helper.setVisible(R.id.ll_line,true);
            helper.setGone(R.id.ll_all,false);
            helper.setImageResource(R.id.iv_open_arrow,R.mipmap.drug_arrow_gray_down);
            helper.setTag(R.id.iv_open_arrow,false);
            layoutParams.height = SizeUtils.dp2px(20);
            ViewGroup itemTagContainer = helper.getView(R.id.all_container);
            // A collapsed row drops the expanded views, so they are rebuilt fresh when the area is
            // opened again.
            itemTagContainer.removeAllViews();
        }
    }

    @NonNull
    private Tag createTag(String tagStr) {
        Tag tag = new Tag(tagStr);
        tag.radius = 3f;//弧度
        tag.layoutBorderSize = 1f;//边框
        tag.layoutColor = Color.TRANSPARENT;//背景颜色
        tag.layoutBorderColor = Utils.getApp().getResources().getColor(R.color.tagRed);
        tag.tagTextColor = Utils.getApp().getResources().getColor(R.color.tagRed);//字体颜色
        tag.tagTextSize = 9f;
        return tag;
    }

}
