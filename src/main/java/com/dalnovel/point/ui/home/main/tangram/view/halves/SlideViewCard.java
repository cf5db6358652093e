/*
 * Behaves as a LinearCard, except that after parseWith and after parseStyle run, it logs the raw
 * JSON each one received at error level.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

import android.util.Log;

import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.structure.card.LinearCard;

import org.json.JSONObject;

public class SlideViewCard extends LinearCard {
    @Override
    public void parseWith(JSONObject data, MVHelper resolver) {
        super.parseWith(data, resolver);
        Log.e("parseWith", data.toString());
    }

    @Override
    protected void parseStyle(JSONObject data) {
        super.parseStyle(data);

        Log.e("parseWith", data.toString());
    }
}
