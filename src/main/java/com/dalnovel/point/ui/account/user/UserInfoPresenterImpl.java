/*
 * Does the network work for the user info screen through a ShopApi service created once from
 * OkHttpManager. uploadAvatar shows loading and moves to an IO scheduler, where the image is
 * resampled, saved as a JPEG file and sent as a multipart part named file. A return code of 10000
 * hands the compressed picture URL to the view's showAvatar. updateUser posts the avatar, gender
 * and name as a request body, and on success shows the server message and passes the sent
 * parameters to onUpdateSuccess. Both requests are bound to the view's lifecycle, and their
 * success and failure paths hide the loading box.
 */
package com.dalnovel.point.ui.account.user;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.graphics.Bitmap;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BitmapUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.ImageFileUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.UploadFileResponse;
import com.dalnovel.point.data.account.params.UpdateUserParams;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.StreamObserver;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.IoScheduler;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class UserInfoPresenterImpl extends BasePresenter2<ViewParamsModel, UserInfoPresenter, UserInfoView> implements UserInfoPresenter {
    private final ShopApi apiService;

    public UserInfoPresenterImpl(MvpView<ViewParamsModel, UserInfoPresenter, UserInfoView> view) {
        super(view);
        apiService = OkHttpManager.getInstance().createServiceInterface(ShopApi.class);
    }

    /**
     * Returns null for an empty path; otherwise loads a sampled RGB_565 bitmap from the file and
     * writes it as a new .jpg whose name is the current time in milliseconds, for example
     * <millis>.jpg, so repeated uploads do not share a file name.
     */
    private File compressAvatarFile(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return null;
        }
        File imgFile = new File(filePath);
        String imagePath = imgFile.getPath();
        Bitmap bitmap = BitmapUtils.loadSampledBitmap(imagePath, Bitmap.Config.RGB_565, 800
                , 800, 100);
        return ImageFileUtils.saveBitmap(bitmap, "image", System.currentTimeMillis() + ".jpg");
    }

    /**
     * Declared to throw so it can be passed directly as the doFinally action in updateUser.
     */
    private void hideLoadingDialog() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    /**
     * Runs on the IO scheduler thread, so the decoding and file writing stay off the main thread.
     */
    private void doUploadAvatar(String filePath) {
        File file = compressAvatarFile(filePath);
        // The compressed file is sent under the form name file, along with an empty RequestParams.
        List<MultipartBody.Part> parts = RequestBuilder.buildMultipartParts("file", file, new RequestParams(), null);
        apiService.uploadImage(parts)
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new StreamObserver<UploadFileResponse>() {
                    // Holds the subscription so onComplete and onError can dispose it if it is
                    // still active.
                    private Disposable disposable;

                    @Override
                    public void onNext(UploadFileResponse uploadFileResponse) {
                        // Only return code 10000 counts as success; any other code hides loading
                        // and shows the upload failure toast.
                        if (uploadFileResponse.getReturnCode() == 10000) {
                            getView().getMsgBox().hideLoading();
                            // showAvatar both displays this URL and stores it for the next save.
                            getView().getSub().showAvatar(uploadFileResponse.getData().getPicCompress());
                            //更新头像发送
                            LiveEventBus.get("key_update_img")
                                    .post(null);
                        } else {
                            getView().getMsgBox().hideLoading();
                            ToastUtils.showResource(R.string.text_upload_image_failed);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parsing failures end here; loading is hidden and the same
                        // failure toast as a bad return code is shown.
                        t.printStackTrace();
                        getView().getMsgBox().hideLoading();
                        ToastUtils.showResource(R.string.text_upload_image_failed);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }
                });
    }

    @Override
    public void uploadAvatar(String filePath) {
        // Loading is shown on the calling thread before the work is handed off; the upload
        // callbacks hide it again.
        getView().getMsgBox().showLoading();
        IoScheduler.getInstance().scheduleDirect(() -> doUploadAvatar(filePath));
    }

    @Override
    public void updateUser(String avatarUrl, String username, Integer gender) {
        // The constructor takes avatar, gender and name in that order, unlike this method's
        // parameters.
        UpdateUserParams params = new UpdateUserParams(avatarUrl, gender, username);
        apiService.updateUserInfo(RequestBuilder.buildRequestBody(params))
                .compose(RxTransformers.bindLifecycle(getView()))
                .doFinally(this::hideLoadingDialog)
                .subscribe(new LocalParamObserver<NetResponse, UpdateUserParams>(params) {
                    @Override
                    protected void onSucceed(NetResponse result) {
                        ToastUtils.showText(result.getMessage());
                        getView().getSub().onUpdateSuccess(getLocalParam());
                    }
                });
    }

    @Override
    public UserInfoPresenter getSub() {
        // Returning this lets the view reach uploadAvatar and updateUser through
        // getPre().getSub().
        return this;
    }
}
