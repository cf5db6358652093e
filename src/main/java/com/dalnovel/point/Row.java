package com.dalnovel.point;

/**
 * One row of cells of a FrameBuffer.
 */
final class Row {
    private final byte[] cells;

    Row(int width) {
        cells = new byte[width];
    }

    /** Sets the cell at col to color. */
    void set(int col, byte color) {
        cells[col] = color;
    }

    /** The row with each cell repeated scale times. */
    byte[] toBytes(int scale) {
        byte[] out = new byte[cells.length * scale];
        for (int i = 0; i < out.length; i++) {
            out[i] = cells[i / scale];
        }
        return out;
    }
}
