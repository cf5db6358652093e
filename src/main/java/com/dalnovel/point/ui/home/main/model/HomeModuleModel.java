/*
 * Mutable bean for one home module, with a getter and setter for each field and no logic of its
 * own.
 */
package com.dalnovel.point.ui.home.main.model;

/**
 * One module of the home layout the server sends (code such as BANNER or FLASH, its JSON content and
 * the height it is drawn at on a 750-wide screen).
 */
public class HomeModuleModel {
    private long recId;
    private String code;
    private String homeModuleName;
    /**
     * Category code, kept apart from the module code.
     */
    private String homeCatCode;
    /**
     * A plain int; this class applies no scaling to it.
     */
    private int height;
    /**
     * Kept as a raw string; this class never parses it.
     */
    private String moduleContent;

    public long getRecId() {
        return recId;
    }

    public void setRecId(long recId) {
        this.recId = recId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHomeModuleName() {
        return homeModuleName;
    }

    public void setHomeModuleName(String homeModuleName) {
        this.homeModuleName = homeModuleName;
    }

    public String getHomeCatCode() {
        return homeCatCode;
    }

    public void setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getModuleContent() {
        return moduleContent;
    }

    public void setModuleContent(String moduleContent) {
        this.moduleContent = moduleContent;
    }
}
