/*
 * Holds two IntegralTaskImage lists filled from outside; nothing here creates them, so either may
 * be null.
 */
package com.dalnovel.point.data.account.entity;

import java.util.List;

/**
 * The coin centre page: its banner images and the images that explain the coin rules.
 */
public class IntegralMainBean {
    private List<IntegralTaskImage> adList;
    private List<IntegralTaskImage> ruleList;

    public List<IntegralTaskImage> getAdList() {
        return adList;
    }

    public List<IntegralTaskImage> getRuleList() {
        return ruleList;
    }
}
