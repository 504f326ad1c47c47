/*
 * Holds one impression detail as read-only values: the header data (name, image3, counts and
 * creation time), the body blocks and the users' head images. Each body block reports its type as
 * its item type, so a multi-type list adapter can choose a layout for each block.
 */
package com.quarador.sznc.ui.Impression.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Detail of one country impression. collectFlag 1 means the user has collected it.
 */
public class ImpressDetailBean {

    private int collectFlag;
    private String name;
    private String image3;
    private int likeNum;
    private int scanNum;
    private String createTime;
    /**
     * The body blocks of the impression; the type of each block decides how it is drawn.
     */
    private List<FarmCountryImpressDetailVOSBean> farmCountryImpressDetailVOS;
    private List<UserHeadImgListBean> userHeadImgList;

    public int getCollectFlag() {
        return collectFlag;
    }

    public String getName() {
        return name;
    }

    public String getImage3() {
        return image3;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getScanNum() {
        return scanNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<FarmCountryImpressDetailVOSBean> getFarmCountryImpressDetailVOS() {
        return farmCountryImpressDetailVOS;
    }

    public List<UserHeadImgListBean> getUserHeadImgList() {
        return userHeadImgList;
    }

    /**
     * One block of the impression body: type 1 is text with comma-separated images in imgUrl, type
     * 2 is a shop card.
     */
    public static class FarmCountryImpressDetailVOSBean implements MultiItemEntity {

        private int type;
        private String description;
        private String imgUrl;
        private String shopName;
        /**
         * The labels attached to this block, each given by its name.
         */
        private List<FarmLabelDataBean> farmLabelDataVOS;

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public List<FarmLabelDataBean> getFarmLabelDataVOS() {
            return farmLabelDataVOS;
        }

        /**
         * Passes the data's type through unchanged as the MultiItemEntity item type.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * One label of a block; it carries only its name.
     */
    public static class FarmLabelDataBean {

        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }

    /**
     * The head image address of one user listed on the impression.
     */
    public static class UserHeadImgListBean {

        private String headImg;

        public String getHeadImg() {
            return headImg;
        }
    }
}
