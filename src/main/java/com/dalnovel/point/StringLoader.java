/*
 * Maps string ids to strings from two tables: defaults filled in the constructor from StringBase's
 * system keys, and entries filled by parse from a binary block. getString looks in the defaults
 * first and then the parsed table, while containsId checks only the defaults.
 */
package com.dalnovel.point;

import android.util.Log;

import com.libra.virtualview.common.StringBase;
import com.tmall.wireless.vaf.virtualview.loader.CodeReader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringLoader extends StringBase implements StringProvider {

    /**
     * Set by parse; not read in this class.
     */
    private int version;

    private Map<String, Integer> stringToIdParsed = new ConcurrentHashMap<String, Integer>();

    private Map<Integer, String> idToStringParsed = new ConcurrentHashMap<Integer, String>();

    private Map<String, Integer> stringToIdDefault = new ConcurrentHashMap<String, Integer>();

    private Map<Integer, String> idToStringDefault = new ConcurrentHashMap<Integer, String>();

    public StringLoader() {
        for (int i = 0; i < StringBase.STR_ID_SYS_KEY_COUNT; i++) {
            stringToIdDefault.put(StringBase.SYS_KEYS[i],
                    StringBase.SYS_KEYS_INDEX[i]);
            idToStringDefault.put(StringBase.SYS_KEYS_INDEX[i],
                    StringBase.SYS_KEYS[i]);
        }

    }

    public boolean parse(CodeReader stringData, int ver) {
        version = ver;
        int total = stringData.getMaxSize();
        // Layout: an int entry count, then for each entry an int id, a short length and that many
        // bytes of string data starting at the current position.
        int size = stringData.readInt();

        for (int i = 0; i < size; i++) {
            int id = stringData.readInt();
            short len = stringData.readShort();
            // Stops with false when an entry would run past the end; with total 100, pos 95 and
            // len 10 the read fails, and entries already read stay in the tables.
            if (stringData.getPos() + len > total) {
                Log.e("StringLoader_TMTEST", "read string over");
                return false;
            }

            // Bytes are decoded with the platform default charset; a repeated id or string keeps
            // the later mapping.
            String str = new String(
                    stringData.getCode(),
                    stringData.getPos(), len);
            idToStringParsed.put(id, str);
            stringToIdParsed.put(str, id);
            stringData.seekBy(len);
        }
        return true;
    }

    @Override
    public boolean containsId(int id) {
        // Only system ids count; parsed ids give false here even though getString finds them.
        return idToStringDefault.containsKey(id);
    }

    @Override
    public String getString(int id) {
        if (idToStringDefault.containsKey(id)) {
            return idToStringDefault.get(id);
        } else if (idToStringParsed.containsKey(id)) {
            return idToStringParsed.get(id);
        } else {
            // An id missing from both tables is logged and null is returned.
            Log.e("StringLoader_TMTEST", "getString null:" + id);
            return null;
        }
    }

}
