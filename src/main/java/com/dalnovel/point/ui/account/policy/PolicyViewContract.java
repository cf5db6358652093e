/*
 * View side of the policy screen; the presenter delivers fetched articles through showArticles.
 */
package com.dalnovel.point.ui.account.policy;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.PolicyBean;

import java.util.List;

public interface PolicyViewContract extends MvpView.BaseView2 {
    void showArticles(List<PolicyBean> articles);
}
