/*
 * Holds a button's corner radius and background colour, checking each value in its setter and
 * throwing InvalidInputException on a bad one.
 */
package com.dalnovel.point;

import com.solretix.shared.models.exceptions.InvalidInputException;

public class ButtonCustomization extends com.solretix.challenge.Mm {

    private int cornerRadius;

    private String backgroundColor;

    public  void setCornerRadius(int radius) throws InvalidInputException {

        // Zero and negatives are rejected, so 0 throws, and a rejected call leaves the earlier
        // value in place.
        if(radius <=0){
            Throwable throwable= new Throwable("Caught in ButtonCustomization.setCornerRadius");
            throw new InvalidInputException("InvalidInputException", throwable);
        }

        this.cornerRadius = radius;

    }

    public void setBackgroundColor(String color) throws InvalidInputException {

        // Accepted only when FieldValidator.isHexColor passes; otherwise the stored colour is
        // unchanged.
        if (!com.solretix.challenge.FieldValidator.isHexColor(color)) {
            Throwable throwable= new Throwable("Caught in ButtonCustomization.setBackgroundColor");
            throw new InvalidInputException("InvalidInputException", throwable);
        }

        this.backgroundColor = color;
    }

    /**
     * Returns 0 until a valid radius has been set.
     */
    public int getCornerRadius(){
        return cornerRadius;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
