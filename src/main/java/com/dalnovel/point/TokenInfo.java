/*
 * Holds four descriptive strings for a token; only label and summary can be read back.
 */
package com.dalnovel.point;

public class TokenInfo {
    private String name;
    private String label;
    private String summary;
    private String detail;
    /**
     * Arguments come in name, summary, label, detail order, unlike the field order.
     */
    public  TokenInfo(String name,String summary,String label,String detail){
        this.summary=summary;
        this.label=label;
        this.detail=detail;
        this.name=name;
    }
    public String getLabel(){return this.label;}
    public  String getSummary(){return this.summary;}
}
