/*
 * Unit tests for NumberUtils2, ListUtils and ListStream, run on the plain JVM without Robolectric.
 */
package com.dalnovel.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.IndexedValue;

import org.junit.Test;

/**
 * The number and list rules the screens rely on: server values read leniently, amounts rounded
 * half up to a fixed scale, null lists treated as empty, and list positions kept through
 * filtering (the tracking positions of recommended goods are counted from them).
 */
public class NumberAndListRulesTest {
    @Test
    public void numbersAreReadLenientlyFromBoxedValuesAndTexts() {
        // Lenient means bad input gives 0 instead of throwing: null and "12a" give 0, surrounding
        // spaces are trimmed, and 2.9 is truncated to 2.
        assertEquals(0, NumberUtils2.toInt(null));
        assertEquals(12, NumberUtils2.toInt(" 12 "));
        assertEquals(0, NumberUtils2.toInt("12a"));
        assertEquals(2, NumberUtils2.toInt(2.9D));
        // toLong must handle values beyond the int range, such as nine billion.
        assertEquals(9_000_000_000L, NumberUtils2.toLong("9000000000"));
        assertEquals(0D, NumberUtils2.toDouble((Double) null), 0D);
    }

    @Test
    public void decimalsKeepTheirScaleAndRoundHalfUp() {
        // 15 with scale 2 gives 15.00, and 2.25 with scale 1 rounds up to 2.3. 1.005 must give
        // 1.01, even though the binary double nearest 1.005 is slightly below it.
        assertEquals("15.00", NumberUtils2.formatDecimal(15, 2));
        assertEquals("1.01", NumberUtils2.formatDecimal(1.005, 2));
        assertEquals("2.3", NumberUtils2.formatDecimal(2.25, 1));
    }

    @Test
    public void nullListsAreEmpty() {
        assertEquals(0, ListUtils.size(null));
        assertTrue(ListUtils.isEmpty(null));
        assertTrue(ListUtils.isNotEmpty(Arrays.asList("a")));
    }

    @Test
    public void filteredElementsKeepTheirSourcePosition() {
        List<Object> rows = Arrays.asList("title", "banner", 7L, 8L);
        // filterIndexed keeps each element's index in the source list, so the first Long, 7,
        // reports index 2 after the two strings are dropped.
        IndexedValue<Object> firstGoods = ListStream.of(rows).filterIndexed((index, row) -> row instanceof Long).first();
        assertEquals(2, firstGoods.getIndex());
        assertEquals(7L, firstGoods.getValue());
        // A null source behaves as an empty list, so first returns null.
        assertNull(ListStream.of((List<Object>) null).first());
        // filter keeps 7 and 8, limit 5 keeps both, then filterNot drops 7, leaving [8].
        assertEquals(Arrays.asList(8L), ListStream.of(rows).filter(row -> row instanceof Long).limit(5).filterNot(row -> row.equals(7L)).toList());
    }
}
