/*
 * Loads expression codes from a CodeReader into a concurrent map keyed by integer id and returns
 * them by id.
 */
package com.dalnovel.point;

import android.util.Log;

import com.libra.expr.common.ExprCode;
import com.tmall.wireless.vaf.virtualview.loader.CodeReader;

import java.util.concurrent.ConcurrentHashMap;

public class CodeTable {

    public CodeTable() {
        codeMap = new ConcurrentHashMap<Integer, ExprCode>();
    }

    /**
     * Each entry is an int id, a short length and that many bytes; the ExprCode refers to the
     * reader's byte array at the current offset, and seeking by the length moves to the next
     * entry. A repeated id replaces the earlier entry, and entries read before an overrun stay in
     * the map.
     */
    public boolean readCodes(CodeReader byteReader, int numberOfStrings) {
        final int log_parameter_byte_limit = byteReader.getMaxSize();
        int numberOfCodes = byteReader.readInt();
        for (int i = 0; i < numberOfCodes; i++) {
            int tmpCode = byteReader.readInt();
            short length = byteReader.readShort();
            int offset = byteReader.getPos();

            if (offset + length > log_parameter_byte_limit) {
                Log.e("CodeManager_TMTEST", "read string over");
                return false;
            }

            byte[] bytes = byteReader.getCode();
            ExprCode tmp = new ExprCode(bytes, offset, length);
            codeMap.put(tmpCode, tmp);
            byteReader.seekBy(length);
        }
        return true;
    }

    public ExprCode getCode(int tmpCode) {
        return codeMap.get(tmpCode);
    }

    private ConcurrentHashMap<Integer, ExprCode> codeMap;
}
