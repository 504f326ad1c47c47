/*
 * One delivery address with read-only values. AddressListActivity serializes it to JSON for the
 * edit form, which parses it back and reads every field.
 */
package com.quarador.sznc.ui.address.bean;

/**
 * One delivery address of the user.
 */
public class AddressListBean {

    /**
     * Identifies the address in default, delete and update requests.
     */
    private String id;
    private String contactName;
    private String contactMobile;
    private String address;
    /**
     * Coordinates are kept as strings and copied into the form, with null becoming "".
     */
    private String longitude;
    private String latitude;
    private String provinceName;
    /**
     * Region codes; the form treats an empty area code as no region chosen.
     */
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;

    public String getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
