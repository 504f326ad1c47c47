/*
 * Holds one shop's part of the cart as received data, plus state the client can change: the shop
 * and each item carry their own selected flag, and an item's quantity can be overwritten in place.
 * Nothing here links the shop's flag to its items' flags, so keeping them in step is left to
 * whoever calls setSelected.
 */
package com.quarador.sznc.ui.buycar.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One shop of the cart with its items.
 */
public class ShopCartListBean {

    /**
     * The getter returns this same object, so calling setSelected on it changes this bean.
     */
    private ShopInfoBean shopInfo;
    /**
     * Returned as is, not copied, so callers share this list and any change to it shows here; it
     * may be null.
     */
    private List<ItemListBean> itemList;

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * The shop. selected is client-side state and starts false.
     */
    public static class ShopInfoBean {

        private String id;
        private String mainBodyName;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getMainBodyName() {
            return mainBodyName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * One cart item. id is the cart item id, productId the product's. selected is client-side state
     * and starts false.
     */
    public static class ItemListBean {

        private String id;
        private String productId;
        private String productName;
        private String productPic;
        private String productAttr;
        /**
         * BigDecimal keeps decimal prices exact, so 0.10 times 3 gives exactly 0.30, unlike a
         * double.
         */
        private BigDecimal price;
        /**
         * setQuantity overwrites the received value in place, and nothing here checks it, so zero
         * or a negative number is kept as given.
         */
        private int quantity;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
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

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
