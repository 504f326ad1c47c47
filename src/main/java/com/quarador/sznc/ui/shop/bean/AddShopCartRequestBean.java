/*
 * Carries the fields of one add-to-cart call: the product, its shop, the chosen SKU and attribute
 * text, and the quantity. Only quantity and productSkuId have getters, so those two are the only
 * fields a screen can read back.
 */
package com.quarador.sznc.ui.shop.bean;

/**
 * The body of an add-to-cart request; the confirm-order screen also reads it back.
 */
public class AddShopCartRequestBean {
    private String productId;
    private String shopId;
    /**
     * A primitive int, so it stays 0 until setQuantity is called.
     */
    private int quantity;
    private String productSkuId;
    private String productAttr;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }
}
