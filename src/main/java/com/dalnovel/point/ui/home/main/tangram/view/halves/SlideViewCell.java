/*
 * A Tangram cell type that adds nothing to BaseCell.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

import com.tmall.wireless.tangram.structure.BaseCell;

public class SlideViewCell extends BaseCell {
}
