/*
 * Unit tests for PriceFormatter's static helpers, run on the plain JVM.
 */
package com.dalnovel.point;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Price display rules of the checkout, cart and goods screens: symbol then amount with two
 * decimals rounded half up, deductions with a minus sign, texts that are not numbers shown as
 * given, the price a goods sells at, and picture heights that keep the aspect ratio.
 */
public class PriceFormatterTest {
    @Test
    public void amountsShowTheSymbolAndTwoDecimalsRoundedHalfUp() {
        assertEquals("SAR 12.50", PriceFormatter.formatPrice(12.5, "SAR "));
        // 1.005 must round to 1.01. A text that parses, such as "0", is formatted like a number,
        // while "9999+" is kept as given after the symbol.
        assertEquals("$1.01", PriceFormatter.formatPrice(1.005, "$"));
        assertEquals("$0.00", PriceFormatter.formatPrice("0", "$"));
        assertEquals("$9999+", PriceFormatter.formatPrice("9999+", "$"));
        // A negative amount is shown as a leading minus, the symbol, then the absolute value
        // rounded: -3.456 becomes -$3.46.
        assertEquals("-$3.46", PriceFormatter.formatDiscount(-3.456, "$"));
        assertEquals("12.30", PriceFormatter.formatAmountPlain(12.3));
    }

    @Test
    public void sellingPriceAndDiscountFollowThePromotion() {
        // getNowPrice uses the promotion price when it is above zero and the regular price
        // otherwise. For currentPrice, a first argument of 1 gives the promotion price and 0 the
        // regular one.
        assertEquals(8D, PriceFormatter.getNowPrice(8, 10), 0D);
        assertEquals(10D, PriceFormatter.getNowPrice(0, 10), 0D);
        assertEquals(8D, PriceFormatter.currentPrice(1, 8, 10), 0D);
        assertEquals(10D, PriceFormatter.currentPrice(0, 8, 10), 0D);
        // 75 against 100 is 25 percent off; a zero selling price gives 0 rather than 100.
        assertEquals(25, PriceFormatter.getDiscountPercent(75, 100));
        assertEquals(0, PriceFormatter.getDiscountPercent(0, 100));
    }

    @Test
    public void paymentNamesAndPictureHeights() {
        assertEquals("COD", PriceFormatter.getPaymentMethodName(1));
        assertEquals("PayPal", PriceFormatter.getPaymentMethodName(5));
        // An unknown payment code gives an empty name rather than null.
        assertEquals("", PriceFormatter.getPaymentMethodName(42));
        // The height scales the width by the picture's ratio: 420 × 900 / 600 = 630. With no
        // picture width, the width itself, 420, is returned.
        assertEquals(630, PriceFormatter.imageHeight(420, 600, 900));
        assertEquals(420, PriceFormatter.imageHeight(420, null, 900));
    }
}
