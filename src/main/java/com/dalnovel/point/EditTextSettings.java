/*
 * A plain holder of three styling values on top of the inherited ones. The setters use border
 * names and the getters use stroke names for the same fields, and nothing here checks ranges or
 * the colour string's format.
 */
package com.dalnovel.point;

/**
 * Cardinal's text box customization: the entry field's border width, border colour and corner
 * radius, with the base font, colour and size.
 */
public class EditTextSettings extends com.solretix.challenge.Mm {

    private int strokeWidth;
    private String strokeColor;
    private int cornerRadius;

    public void setBorderWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setBorderColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
