/*
 * Subclass of ViewParamsModel that adds no fields or behaviour of its own.
 */
package com.dalnovel.point.ui.account.sign.model;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class LucyViewParamModel extends ViewParamsModel {
}
