/*
 * Serializable holder pairing a list of Long ids with a checked flag. The constructor stores the
 * given list reference itself, so later changes to that list show through getIds.
 */
package com.dalnovel.point.data.account.params;

import java.io.Serializable;
import java.util.List;

/**
 * Id列表封装类
 *
 */

public class IdListHolder implements Serializable {
    private List<Long> ids;
    private boolean checked;

    public IdListHolder(List<Long> ids, boolean checked) {
        this.ids = ids;
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public List<Long> getIds() {
        return ids;
    }
}
