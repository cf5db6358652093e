/*
 * Gathers a screen's fragment and activity navigation behind one interface: fragments are named by
 * string and configured with a ViewParamsModel, while activity results go through Intents and
 * request codes.
 */
package com.dalnovel.point;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;

import androidx.fragment.app.Fragment;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;

/**
 * <pre>
 *     desc   : Fragment的操作，全放进来吧。
 * </pre>
 */

public interface Navigator {
    void addFragment(String fragmentName, ViewParamsModel params);

    /**
     * Returns the fragment, unlike addFragment, which returns nothing.
     */
    Fragment createFragment(String fragmentName, ViewParamsModel params);

    Fragment findFragment(String fragmentName);

    void replaceFragment(String fragmentName, ViewParamsModel params);

    void showFragment(String fragmentName, ViewParamsModel params);

    void hideFragment(String fragmentName);

    void finishActivity();

    void startActivityForResult(Class c, int requestCode, Intent intent);

    void setResult(int resultCode, Intent data);

    /**
     * Sets the argument as this screen's result code and closes it; the screen below reads the code.
     */
    void popBackStackTo(int index);

    void popBackStack(String fragmentName);

    /**
     * The dialog and sheet variants return nothing and take a callback typed on the dialog or
     * sheet base class.
     */
    void showDialog(String fragmentName, ViewParamsModel params, FragmentCallback<FragmentDialogMvpBase> callback);

    void showSheetDialog(String fragmentName, ViewParamsModel params, FragmentCallback<FragmentSheetDialogMvpBase> callback);

    /**
     * Routes by name with a callback typed on the ARouter Postcard.
     */
    @Deprecated
    void navigateLegacy(String fragmentName, FragmentCallback<Postcard> callback);

}
