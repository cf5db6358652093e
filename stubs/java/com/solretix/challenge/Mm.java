// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import java.io.Serializable;

import com.solretix.shared.models.exceptions.InvalidInputException;

/**
 * The SDK's base UI customization: the font (an asset path), the text colour (#RGB or #RRGGBB)
 * and the text size a styled challenge view takes.
 */
public abstract class Mm implements Serializable {

    private String fontFamily;
    private String textColor;
    private int textSize;

    public void setTextFontName(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setTextColor(String color) throws InvalidInputException {
        if (!FieldValidator.isHexColor(color)) {
            throw new InvalidInputException("InvalidInputException", new Throwable("Caught in Customization.setTextColor"));
        }
        this.textColor = color;
    }

    public void setTextFontSize(int textSize) {
        this.textSize = textSize;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }
}
