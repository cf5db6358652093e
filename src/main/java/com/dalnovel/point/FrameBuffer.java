/*
 * Holds a fixed number of rows that are filled one at a time through advance and currentRow, then
 * exported as a scaled byte grid.
 */
package com.dalnovel.point;

import java.lang.reflect.Array;

/**
 * 使画面绘制到内存
 */
public final class FrameBuffer {
    private final Row[] rows;
    private final int width;
    private final int height;
    private int cursor;

    FrameBuffer(int rowCount, int displayCols) {
        this.rows = new Row[rowCount];
        for (int row = 0, n = rows.length; row < n; row++) {
            rows[row] = new Row(17 * (displayCols + 4) + 1);
        }

        this.width = 17 * displayCols;
        this.height = rowCount;
        // Starting at -1 means advance must run before the first currentRow call.
        this.cursor = -1;
    }

    void advance() {
        cursor += 1;
    }

    Row currentRow() {
        return rows[cursor];
    }

    public byte[][] toBytes(int colScale, int rowScale) {
        byte[][] displayColors = ((byte[][]) Array.newInstance(byte.class, rowScale * height, colScale * width));
        for (int dRow = 0, n = rowScale * height; dRow < n; dRow += 1) {
            // Each row is repeated rowScale times in reverse order: with two rows and rowScale 2,
            // output rows 3 and 2 come from rows[0], and rows 1 and 0 from rows[1].
            displayColors[n - dRow - 1] = rows[dRow / rowScale].toBytes(colScale);
        }
        return displayColors;
    }
}
