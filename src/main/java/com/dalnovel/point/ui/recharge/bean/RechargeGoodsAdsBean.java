/*
 * Holds a single nested BottomRuleBean record of advertising data: image URL, location id, aspect
 * ratio, code, page URL and title. Each is read and written through plain getters and setters with
 * no defaults, so every getter may return null.
 */
package com.dalnovel.point.ui.recharge.bean;

public class RechargeGoodsAdsBean {
    /**
     * Stays null until setBottomRule is called, and getBottomRule returns it as is.
     */
    private BottomRuleBean bottomRule;

    public BottomRuleBean getBottomRule() {
        return bottomRule;
    }

    public void setBottomRule(BottomRuleBean bottomRule) {
        this.bottomRule = bottomRule;
    }

    /**
     * Declared as an inner (non-static) class, so a BottomRuleBean can only be constructed through
     * an existing RechargeGoodsAdsBean instance, e.g. outer.new BottomRuleBean().
     */
    public class BottomRuleBean {
        private String adImgUrl;
        private Integer adLocId;
        private Double aspectRatio;
        private String code;
        private String pageUrl;
        private String title;

        public String getAdImgUrl() {
            return adImgUrl;
        }

        public Integer getAdLocId() {
            return adLocId;
        }

        public Double getAspectRatio() {
            return aspectRatio;
        }

        public String getCode() {
            return code;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setAdImgUrl(String adImgUrl) {
            this.adImgUrl = adImgUrl;
        }

        public void setAdLocId(Integer adLocId) {
            this.adLocId = adLocId;
        }

        public void setAspectRatio(Double aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
