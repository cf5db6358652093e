/*
 * Root activity type: an AppCompatActivity that also acts as the click listener for its own views.
 */
package com.dalnovel.base.base.activity;

import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * <b>Description:</b><br> base activity
 */
public abstract class ActivityBase extends AppCompatActivity  implements View.OnClickListener{
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
