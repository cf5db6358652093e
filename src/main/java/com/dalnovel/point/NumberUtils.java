/*
 * Double helpers that work through BigDecimal.valueOf, so each operand uses its decimal string
 * form; for example 0.1 stays exactly 0.1.
 */
package com.dalnovel.point;

import java.math.BigDecimal;

public interface NumberUtils {

    static boolean greaterThan(double left, double right) {
        return BigDecimal.valueOf(left).compareTo(BigDecimal.valueOf(right)) > 0;
    }

    static double divide(double dividend, double divisor, int scale) {
        // A zero divisor returns 0 instead of the ArithmeticException BigDecimal would throw;
        // divide(1, 3, 2) gives 0.33 with half-up rounding.
        if (divisor == 0) {
            return 0;
        }
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    static double multiply(double left, double right) {
        // A zero operand returns 0 without building any BigDecimal.
        if (left == 0 || right == 0) {
            return 0;
        }
        return BigDecimal.valueOf(left).multiply(BigDecimal.valueOf(right)).doubleValue();
    }
}
