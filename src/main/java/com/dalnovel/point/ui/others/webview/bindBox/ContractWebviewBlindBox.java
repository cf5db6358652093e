/*
 * Names the calls between the blind-box web page and its presenter. Share data and share state
 * each go out as a presenter request and come back through a matching view callback.
 */
package com.dalnovel.point.ui.others.webview.bindBox;

import com.dalnovel.point.ui.others.webview.base.ContractWebViewBase;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

public interface ContractWebviewBlindBox {
    interface SubView extends ContractWebViewBase.SubView {
        void getShareDataSuccess(int type, ShareMainViewParams data);

        void getShareStateSuccess(String data);
    }

    interface SubPresenter extends ContractWebViewBase.SubPresenter {
        void getShareData(int type, String shareId);

        void getShareState(int type);
    }
}
