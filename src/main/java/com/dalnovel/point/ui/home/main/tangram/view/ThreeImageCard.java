/*
 * A Tangram linear card that runs the superclass parsing, then logs the raw style JSON and the
 * full card JSON at error level under the tag "parseWith".
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.util.Log;

import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.structure.card.LinearCard;

import org.json.JSONObject;

public class ThreeImageCard extends LinearCard {
  @Override
  protected void parseStyle(JSONObject data) {
    super.parseStyle(data);
    Log.e("parseWith", data.toString());
  }

  @Override
  public void parseWith(JSONObject data, MVHelper resolver) {
    super.parseWith(data, resolver);
    Log.e("parseWith", data.toString());
  }
}
