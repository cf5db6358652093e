/*
 * A Tangram column card that always lays out three columns.
 */
package com.dalnovel.point.widget.view;

import com.tmall.wireless.tangram.structure.card.ColumnCard;

public class ThirdColumnCard extends ColumnCard {
    public ThirdColumnCard() {
        super(3);
    }
}
