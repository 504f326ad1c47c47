/*
 * Gathers a product's provenance in three parts: a list of honour images, a list of farming
 * records and one origin-proof object. Each part comes from its own field and may be null on its
 * own.
 */
package com.quarador.sznc.ui.shop.bean;

import java.util.List;

/**
 * The product's provenance: honours, farming records and the origin proof.
 */
public class SPYBBean {
    /**
     * Only image URLs; an honour has no text here.
     */
    private List<CompanyHonorVOBean> companyHonorVO;
    private List<FarmingVOBean> farmingVO;
    /**
     * One object, not a list, unlike the other two parts.
     */
    private FarmingProofVOBean farmingProofVO;

    public List<CompanyHonorVOBean> getCompanyHonorVO() {
        return companyHonorVO;
    }

    public List<FarmingVOBean> getFarmingVO() {
        return farmingVO;
    }

    public FarmingProofVOBean getFarmingProofVO() {
        return farmingProofVO;
    }

    public static class CompanyHonorVOBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * One farming record; images is a comma-separated list of URLs.
     */
    public static class FarmingVOBean {
        /**
         * The date stays the reply's string; nothing parses it.
         */
        private String operateDate;
        private String typeName;
        private String comment;
        private String images;

        public String getOperateDate() {
            return operateDate;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getComment() {
            return comment;
        }

        public String getImages() {
            return images;
        }
    }

    public static class FarmingProofVOBean {
        private String productName;
        private String entityName;
        private String address;
        private String contactName;
        /**
         * A string, so leading zeros and any separators stay as sent.
         */
        private String mobileNumber;

        public String getProductName() {
            return productName;
        }

        public String getEntityName() {
            return entityName;
        }

        public String getAddress() {
            return address;
        }

        public String getContactName() {
            return contactName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
