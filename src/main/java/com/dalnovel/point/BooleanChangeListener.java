/*
 * A refresh component told when a boolean flag changes; it returns a boolean.
 */
package com.dalnovel.point;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public interface BooleanChangeListener extends RefreshComponent {
    boolean onFlagChanged(boolean flag);
}
