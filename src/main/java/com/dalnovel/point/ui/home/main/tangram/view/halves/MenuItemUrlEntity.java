/*
 * A plain data holder for one image-and-title menu entry, with an optional link, id, page names
 * and position. DotViewImgUrlPager reads its image source and passes the whole entry to its
 * exposure listener.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

/**
 * 标题+图片
 */
public class MenuItemUrlEntity {
    /**
     * Typed as Object so it can hold either a String address or a Bitmap; the pager handles only
     * those two types.
     */
    private Object imgUrl;
    private String title;
    private String link;
    private String menuId;
    /**
     * 首页名称
     */
    private String homeName;
    /**
     * 分类名称（轮播图、宫格、通栏一等）
     */
    private String homeCateName;
    private int position;

    public String getHomeCateName() {
        return homeCateName;
    }

    public void setHomeCateName(String homeCateName) {
        this.homeCateName = homeCateName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public MenuItemUrlEntity(Object imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Delegates to the two-argument constructor, then adds the menu id.
     */
    public MenuItemUrlEntity(Object imgUrl, String title, String menuId) {
        this(imgUrl, title);
        this.menuId = menuId;
    }

    public Object getImgUrl() {
        return imgUrl;
    }

    /**
     * Accepts only a String, so a Bitmap source can be set only through a constructor.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
