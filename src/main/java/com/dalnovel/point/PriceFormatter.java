/*
 * Static formatting and pricing helpers for the shop. Amounts go through formatAmountPlain for a
 * fixed two-decimal text, and the formatPrice and formatDiscount overloads funnel into
 * formatPrice(String, String), which puts the given symbol, or AppConfig2's current one, in front.
 * The currency, payment and image helpers read the shop settings from AppConfig2 and
 * LanguageManager.
 */
package com.dalnovel.point;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import com.dalnovel.point.data.other.entity.CurrencyBean;

/**
 * Shop display rules: prices as currency symbol + amount with two decimals (half up), the symbol
 * of a currency code, the price a goods sells at, payment names for reports, and image addresses
 * on the configured image host with the height that keeps a picture's aspect ratio.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The amount with two decimals, rounded half up, without a symbol ("12.50"). */
    public static String formatAmountPlain(double amount) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds to
        // "2.68"; toPlainString turns 1e7 into "10000000.00" without an exponent, and NaN or
        // infinity throws NumberFormatException.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The price in the current currency. */
    public static String formatPrice(double price) {
        return formatPrice(price, null);
    }

    /** The price with the given symbol, or with the current currency's when it is null. */
    public static String formatPrice(double price, String symbol) {
        return formatPrice(formatAmountPlain(price), symbol);
    }

    public static String formatPrice(String amount) {
        return formatPrice(amount, null);
    }

    /** A numeric text is formatted as a price; any other text ("9999+") follows the symbol as it is. */
    public static String formatPrice(String amount, String symbol) {
        String text = amount;
        try {
            // Parsing ignores surrounding spaces, so " 12.5" becomes "12.50"; "9999+" fails and
            // stays as given.
            text = formatAmountPlain(Double.parseDouble(amount));
        } catch (RuntimeException e) {
            // not a number: shown as given
        }
        // Only null falls back to the current symbol; an empty symbol means no symbol at all.
        return (symbol == null ? AppConfig2.getInstance().getCurrencySymbol() : symbol) + text;
    }

    /** A deduction: minus sign and the size of the amount in the current currency. */
    public static String formatDiscount(double amount) {
        return formatDiscount(amount, null);
    }

    public static String formatDiscount(double amount, String symbol) {
        // abs fixes the sign, so 5 and -5 both show as "-" plus the symbol plus "5.00".
        return "-" + formatPrice(Math.abs(amount), symbol);
    }

    /** The symbol of a currency code in the current language, else the current currency's symbol. */
    public static String getCurrencySymbol(String currency) {
        // The list is parsed from the stored JSON on every call; the first entry matching both the
        // code and the current language id wins, and a null code never matches.
        List<CurrencyBean> list = JsonUtils.parseList(AppConfig2.getInstance().getCurrencyList(), CurrencyBean.class);
        for (int i = 0; i < ListUtils.size(list); i++) {
            CurrencyBean bean = list.get(i);
            if (currency != null && currency.equals(bean.getCurrency())
                    && bean.getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
                return bean.getTranResult();
            }
        }
        return AppConfig2.getInstance().getCurrencySymbol();
    }

    public static boolean isValidPrice(double price) {
        return price > 0;
    }

    /** The promotion price when there is one, else the shop price. */
    public static double getNowPrice(double promotePrice, double shopPrice) {
        // Example: (0, 20) gives 20 because 0 is not a valid price, while (15, 20) gives 15.
        return isValidPrice(promotePrice) ? promotePrice : shopPrice;
    }

    /** The sell price of a goods on promotion (isPromote 1), else the shop price. */
    public static double currentPrice(int isPromote, double sellPrice, double shopPrice) {
        return isPromote == 1 ? sellPrice : shopPrice;
    }

    /** Percent taken off the shop price by the promotion price, 0 without a promotion. */
    public static int getDiscountPercent(double promotePrice, double shopPrice) {
        // Example: 15 against 20 gives round(0.25 * 100) = 25; a promotion above the shop price
        // gives a negative percent, and a shop price of zero gives 0 instead of a division.
        return isValidPrice(promotePrice) && shopPrice > 0 ? (int) Math.round((1 - promotePrice / shopPrice) * 100) : 0;
    }

    /** Report name of a payment id; "" for an unknown id. */
    public static String getPaymentMethodName(int paymentId) {
        String[] names = {"", "COD", "Online Payment", "Credit/Debit Card", "Mada", "PayPal", "Tabby", "Oxxo", "Adyen",
                "Credit/Debit Card(instalment)"};
        // Id 0 hits the empty first entry and ids outside the table also give ""; id 1 gives
        // "COD".
        return paymentId > 0 && paymentId < names.length ? names[paymentId] : "";
    }

    /** A relative image path on the configured image host; full addresses and empty paths stay as they are. */
    public static String imageUrl(String path) {
        // The scheme check is case-sensitive, and a null path becomes "" while an empty one is
        // returned as it is.
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        String host = AppConfig2.getInstance().getImageHost();
        // Host and path are joined as they are, with no separator added.
        return host == null ? path : host + path;
    }

    /** Height of a picture shown {@code width} wide, keeping its ratio; square when a size is unknown. */
    public static int imageHeight(int width, Integer picWidth, Integer picHeight) {
        int w = NumberUtils2.toInt(picWidth);
        int h = NumberUtils2.toInt(picHeight);
        // Example: width 300 for a 400 by 200 picture gives round(300 * 200 / 400) = 150.
        return w > 0 && h > 0 ? Math.round(width * (float) h / w) : width;
    }
}
