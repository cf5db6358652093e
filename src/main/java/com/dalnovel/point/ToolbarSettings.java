/*
 * Holds three strings set by the caller; the title colour is not stored here but comes from the
 * inherited text colour.
 */
package com.dalnovel.point;

/**
 * Cardinal's toolbar customization: background colour, header title and the cancel button's text;
 * the title takes the base text colour.
 */
public class ToolbarSettings extends com.solretix.challenge.Mm {

    private String backgroundColor;
    private String title;
    private String ccaText;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setHeaderText(String title) {
        // The header text is what getTitle returns.
        this.title = title;
    }

    public void setButtonText(String ccaText) {
        // The button text is what getCcaText returns.
        this.ccaText = ccaText;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        // This reads the inherited text colour, so it changes whenever that colour is set on the
        // base class.
        return getTextColor();
    }

    public String getCcaText() {
        return ccaText;
    }
}
