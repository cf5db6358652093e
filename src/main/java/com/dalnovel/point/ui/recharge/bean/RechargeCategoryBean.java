/*
 * Response model for recharge categories: a list of entries, each with an icon, an id, a name and
 * a child flag. It is not parcelable. The getters for the id and the child flag turn missing
 * values into 0 and false.
 */
package com.dalnovel.point.ui.recharge.bean;

import java.util.List;

public class RechargeCategoryBean {
    private List<CategoryBean> catList;

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * RechargeCategoryBean.
     */
    public class CategoryBean {
        private String catIcon;
        private Integer catId;
        private String catName;
        private Boolean hasChild;

        public String getCatIcon() {
            return this.catIcon;
        }

        public Integer getCatId() {
            Integer num = this.catId;
            // A missing id reads as 0, so callers never unbox null; a stored 7 returns 7.
            if (num == null) {
                return 0;
            }
            return num;
        }

        public String getCatName() {
            return this.catName;
        }

        public Boolean getHasChild() {
            Boolean bool = this.hasChild;
            // Null and false both return false; only an explicit true returns true.
            if (bool == null || !bool.booleanValue()) {
                return false;
            }
            return true;
        }

        public void setCatIcon(String catIcon) {
            this.catIcon = catIcon;
        }

        public void setCatId(Integer catId) {
            this.catId = catId;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setHasChild(Boolean hasChild) {
            this.hasChild = hasChild;
        }
    }

    public List<CategoryBean> getCatList() {
        return this.catList;
    }

    public void setCatList(List<CategoryBean> catList) {
        this.catList = catList;
    }
}
