/*
 * Holds one page of the mall's goods. Each record has an id, one image, a name, a sale price and
 * the names of its SKUs.
 */
package com.quarador.sznc.ui.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the mall's goods.
 */
public class ShopBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String img;
        private String name;
        /**
         * BigDecimal, so the price is exact and null when absent.
         */
        private BigDecimal salePrice;
        /**
         * Only SKU names, without ids or prices; null when the reply has none.
         */
        private List<SkuNameListBean> skuNameList;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }

        public List<SkuNameListBean> getSkuNameList() {
            return skuNameList;
        }

        /**
         * Same shape as the store detail's SKU name class but its own type, so neither can stand
         * in for the other.
         */
        public static class SkuNameListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
