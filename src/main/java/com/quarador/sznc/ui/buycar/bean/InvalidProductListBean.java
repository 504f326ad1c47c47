package com.quarador.sznc.ui.buycar.bean;

import java.math.BigDecimal;

/**
 * One cart item that can no longer be bought. id is the cart item id.
 */
public class InvalidProductListBean {

    private String id;
    private String productName;
    private String productPic;
    private String productAttr;
    private BigDecimal price;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductAttr() {
        return productAttr;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
