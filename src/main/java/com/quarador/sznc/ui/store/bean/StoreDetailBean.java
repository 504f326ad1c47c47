/*
 * Describes one shop for its detail screen: identity, banner media, rating, contacts, location,
 * opening hours, holidays and rich-text content. Its goods come in four groups, each with the tab
 * name configGoodsName and its own item list. Every group has its own nested item class, so each
 * list is typed apart even where two classes have the same fields. Any group can be null when the
 * reply leaves it out, so a caller checks each one before building its tab.
 */
package com.quarador.sznc.ui.store.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A shop with its goods groups: native products, agritainment, homestay and farming experience.
 */
public class StoreDetailBean {
    private String id;
    private String mainBodyName;
    /**
     * "0" picture, "1" live camera, "2" video.
     */
    private String bannerType;
    private String bannerUrl;
    private String videoUrl;
    /**
     * Camera code read together with bannerType "1".
     */
    private String monitorCode;
    /**
     * BigDecimal keeps the rating exact; it is null when absent.
     */
    private BigDecimal score;
    private String shopLabel;
    /**
     * Two phone fields come from the reply; this class does not choose between them.
     */
    private String newLinkPhone;
    private String linkPhone;
    /**
     * Coordinates are strings, so a caller parses them to numbers before map or distance use.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Distance as text, as sent; nothing here computes it.
     */
    private String shopDistance;
    private String businessCycleName;
    /**
     * Open and close times are strings and are not parsed here.
     */
    private String openTime;
    private String closeTime;
    private String content;
    /**
     * Named festival dates; null when the reply has none.
     */
    private List<HolidayListBean> holidayList;
    /**
     * Each group may be null on its own.
     */
    private NativeGoodsBean nativeGoods;
    private AgriGoodsBean agriGoods;
    private HomeGoodsBean homeGoods;
    private FarmingGoodsBean farmingGoods;

    public String getId() {
        return id;
    }

    public String getMainBodyName() {
        return mainBodyName;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getMonitorCode() {
        return monitorCode;
    }

    public BigDecimal getScore() {
        return score;
    }

    public String getShopLabel() {
        return shopLabel;
    }

    public String getNewLinkPhone() {
        return newLinkPhone;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getShopDistance() {
        return shopDistance;
    }

    public String getBusinessCycleName() {
        return businessCycleName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getContent() {
        return content;
    }

    public List<HolidayListBean> getHolidayList() {
        return holidayList;
    }

    public NativeGoodsBean getNativeGoods() {
        return nativeGoods;
    }

    public AgriGoodsBean getAgriGoods() {
        return agriGoods;
    }

    public HomeGoodsBean getHomeGoods() {
        return homeGoods;
    }

    public FarmingGoodsBean getFarmingGoods() {
        return farmingGoods;
    }

    public static class HolidayListBean {
        private String festivalName;
        private String festivalDate;

        public String getFestivalName() {
            return festivalName;
        }

        public String getFestivalDate() {
            return festivalDate;
        }
    }

    /**
     * The agritainment group: its tab name and packages.
     */
    public static class AgriGoodsBean {
        /**
         * Tab name for this group.
         */
        private String configGoodsName;
        private List<ListBean> list;

        public String getConfigGoodsName() {
            return configGoodsName;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One agritainment package. refundExplain, subscribe and canBuy are kept as the reply's
         * strings, not booleans.
         */
        public static class ListBean {
            private String id;
            private String img;
            private String name;
            private String refundExplain;
            private String subscribe;
            private String canBuy;
            private BigDecimal salePrice;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getRefundExplain() {
                return refundExplain;
            }

            public String getSubscribe() {
                return subscribe;
            }

            public String getCanBuy() {
                return canBuy;
            }

            public BigDecimal getSalePrice() {
                return salePrice;
            }
        }
    }

    /**
     * The farming-experience group: its tab name and activities.
     */
    public static class FarmingGoodsBean {
        private String configGoodsName;
        private List<ListBeanX> list;

        public String getConfigGoodsName() {
            return configGoodsName;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Same fields as the agritainment ListBean but a separate type, so the two lists can't be
         * mixed. Only id and name have setters.
         */
        public static class ListBeanX {
            private String id;
            private String img;
            private String name;
            private String refundExplain;
            private String subscribe;
            private String canBuy;
            private BigDecimal salePrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRefundExplain() {
                return refundExplain;
            }

            public String getSubscribe() {
                return subscribe;
            }

            public String getCanBuy() {
                return canBuy;
            }

            public BigDecimal getSalePrice() {
                return salePrice;
            }
        }
    }

    /**
     * The homestay group: its tab name, ranking, facilities and rooms. rankType 1 means ranked.
     */
    public static class HomeGoodsBean {
        private String configGoodsName;
        /**
         * rank is read only when rankType is 1; with rankType 1 and rank 3 the homestay is ranked
         * third.
         */
        private int rankType;
        private int rank;
        /**
         * Facilities, each an icon URL with a label text.
         */
        private List<FarmhouseLabelList> farmhouseLabelList;
        private List<ListBeanXX> list;

        public String getConfigGoodsName() {
            return configGoodsName;
        }

        public int getRankType() {
            return rankType;
        }

        public int getRank() {
            return rank;
        }

        public List<FarmhouseLabelList> getFarmhouseLabelList() {
            return farmhouseLabelList;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        public static class FarmhouseLabelList {
            private String icon;
            private String farmhouseLabel;

            public String getIcon() {
                return icon;
            }

            public String getFarmhouseLabel() {
                return farmhouseLabel;
            }
        }

        /**
         * Only the room id; room details come from elsewhere.
         */
        public static class ListBeanXX {
            private String id;

            public String getId() {
                return id;
            }
        }
    }

    /**
     * The native-product group: its tab name and goods.
     */
    public static class NativeGoodsBean {
        private String configGoodsName;
        private List<ListBeanXXX> list;

        public String getConfigGoodsName() {
            return configGoodsName;
        }

        public List<ListBeanXXX> getList() {
            return list;
        }

        /**
         * One native product; unlike the other groups it carries SKU names.
         */
        public static class ListBeanXXX {
            private String id;
            private String img;
            private String name;
            private String canBuy;
            private BigDecimal salePrice;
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

            public String getCanBuy() {
                return canBuy;
            }

            public BigDecimal getSalePrice() {
                return salePrice;
            }

            public List<SkuNameListBean> getSkuNameList() {
                return skuNameList;
            }

            /**
             * Only the SKU's name, without id or price.
             */
            public static class SkuNameListBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
