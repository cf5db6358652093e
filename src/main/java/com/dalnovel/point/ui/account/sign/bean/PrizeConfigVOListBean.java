/*
 * Groups a grid of prizes with an active flag and a charge value. None of the fields has
 * @SerializedName, so under Gson's default naming they map to JSON keys spelled like the field
 * names, and active and charge read as false and 0 when absent.
 */
package com.dalnovel.point.ui.account.sign.bean;

import java.util.List;

public class PrizeConfigVOListBean {

    private boolean active;
    private int charge;
    private List<PrizeBean> prizeGrid;

    public int getCharge() {
        return charge;
    }

    public List<PrizeBean> getPrizeGrid() {
        // Null when "prizeGrid" is missing.
        return prizeGrid;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setPrizeGrid(List<PrizeBean> prizeGrid) {
        this.prizeGrid = prizeGrid;
    }
}
