package com.norlario.qd.module.sea.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A beach ticket kind; face tells whether buying needs a face check.
 */
public class Tickets implements Serializable {

    private String goodsId;
    private String itemId;
    private String name;
    private String salePrice;
    private List<String> tags;
    private boolean face;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }
}
