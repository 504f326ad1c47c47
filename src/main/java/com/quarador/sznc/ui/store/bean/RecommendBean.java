/*
 * Holds one page of recommendations; the same record type serves shops and goods. Fields that fit
 * only one kind, such as salePrice or mainBodyName, can be null for the other.
 */
package com.quarador.sznc.ui.store.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of recommended shops or goods.
 */
public class RecommendBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String name;
        private String img;
        private String mainBodyName;
        /**
         * BigDecimal, so both stay exact and are null, not 0, when absent.
         */
        private BigDecimal salePrice;
        private BigDecimal score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getMainBodyName() {
            return mainBodyName;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }

        public BigDecimal getScore() {
            return score;
        }
    }
}
