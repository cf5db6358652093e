/*
 * Plain holder for one category group of a ranking list: its name, id, background color string and
 * the ranked products in it. Unlike the other beans here, it is not Parcelable and has only
 * getters and setters.
 */
package com.dalnovel.point.data.goods.entity;

import java.util.List;

public class CategoryLeaderBoardBean {

  private String bgColor;

  private String groupCatName;

  private String groupCatId;

  private List<TopRankingGoodsBean> productList;

  public String getBgColor() {
    return bgColor;
  }

  public String getGroupCatId() {
    return groupCatId;
  }

  public String getGroupCatName() {
    return groupCatName;
  }

  /**
   * Returns the stored list reference as is, which is null until setProductList has been called.
   */
  public List<TopRankingGoodsBean> getProductList() {
    return productList;
  }

  public void setBgColor(String bgColor) {
    this.bgColor = bgColor;
  }

  public void setGroupCatId(String groupCatId) {
    this.groupCatId = groupCatId;
  }

  public void setGroupCatName(String groupCatName) {
    this.groupCatName = groupCatName;
  }

  public void setProductList(List<TopRankingGoodsBean> productList) {
    this.productList = productList;
  }
}
