/*
 * An immutable value object: all eight fields are set once in the constructor and there are no
 * setters. Only the name, phone, full address and area code can be read back.
 */
package com.norlario.qd.core.widget;

/**
 * 收货地址选择/保存后通过 EventBus 发出的地址信息。
 */
public class AddressMessageEvent {

    private int id;
    private int isDefault;
    private String userName;
    private String userPhone;
    private String address;
    private String detailAddress;
    private String fullAddress;
    private String adCode;

    /**
     * Stores the arguments as passed, including nulls, with no validation.
     */
    public AddressMessageEvent(int id, int isDefault, String userName, String userPhone, String address,
                               String detailAddress, String fullAddress, String adCode) {
        this.id = id;
        this.isDefault = isDefault;
        this.userName = userName;
        this.userPhone = userPhone;
        this.address = address;
        this.detailAddress = detailAddress;
        this.fullAddress = fullAddress;
        this.adCode = adCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getAdCode() {
        return adCode;
    }
}
