/*
 * Carries out the return page's network work over the lazily created ShopApi service and reports
 * back through the view's sub-interface. loadRefundableGoods fetches the order's returnable goods
 * and always answers through showRefundableData, with null on error. uploadPicture compresses a
 * photo on the IO scheduler and uploads it, then writes the server file and an upload status into
 * the picture bean before handing it to updatePictureStatus. submitReturnRequest turns the chosen
 * goods into one request and calls onSubmitSuccess, and each request is bound to the view's
 * lifecycle.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.FileBean;
import com.dalnovel.point.data.account.entity.UploadFileResponse;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.IoScheduler;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.Disposable;
import com.dalnovel.point.ui.account.order.refund.apply.bean.OrderReturnViewParamModel;
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundListBeanParam;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableGoodsBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.ReturnReasonOptionsBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.SkuInfoBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.SubmitReturnBeanParam;
import com.dalnovel.point.ui.account.order.refund.apply.bean.SubmitReturnItemBean;
import com.dalnovel.point.BitmapUtils;
import com.dalnovel.point.ImageFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.MultipartBody;
import com.dalnovel.point.R;

/**
 * 退货申请页面的控制器
 *
 */
public final class OrderReturnPresenterImpl extends BasePresenter2<OrderReturnViewParamModel, OrderReturnPresenter, OrderReturnView> implements OrderReturnPresenter {

    /**
     * Created on the first getMAccountService call, then reused; Kotlin's default lazy is
     * synchronized, so the IO-thread upload path and main-thread calls share one instance.
     */
    private final Lazy<ShopApi> accountServiceLazy = LazyKt.lazy(AccountServiceProvider.INSTANCE);
    private ShopApi getMAccountService() {
        return accountServiceLazy.getValue();
    }

    /**
     * 构造函数
     *
     * @param baseView 视图
     */
    public OrderReturnPresenterImpl(MvpView<OrderReturnViewParamModel, OrderReturnPresenter, OrderReturnView> baseView) {
        super(baseView);

    }

    /**
     * 压缩File
     *
     * @param path
     */
    private File compressToFile(String path) {

        // An empty path yields null and nothing is decoded.
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        long sizeMb = getFileSizeMb(path);

        // Quality falls as the whole-megabyte size rises. A 7.5 MB photo truncates to 7, fails the
        // >10 test and passes >5, giving 45. Anything under 2 MB counts as 0 or 1 and keeps 90.
        int quality =
            sizeMb > 1
                ? sizeMb > 20
                ? 25
                : sizeMb > 15 ? 30 : sizeMb > 10 ? 35 : sizeMb > 5 ? 45 : sizeMb > 2 ? 60 : 75
                : 90;
        // Decoded with its EXIF rotation applied, so the saved JPEG is upright.
        Bitmap bitmap = decodeRotatedBitmap(path);

        // 保存图片
        return ImageFileUtils.saveBitmap(bitmap, "image", +System.currentTimeMillis() + ".jpg", quality);
    }

    private Bitmap decodeRotatedBitmap(String path) {
        // Rotation read from the photo's EXIF data; zero means the pixels already face the right
        // way and the bitmap is returned as decoded.
        int readDegree = BitmapUtils.getExifRotation(path);
        Bitmap bitmap = ImageUtils.getBitmap(path);
        if (readDegree != 0) {// 如果旋转了，则进行旋转操作，恢复照片朝向
            bitmap = BitmapUtils.rotateBitmap(NumberUtils2.toFloat(readDegree), bitmap);
        }
        return bitmap;
    }

    /**
     * 获取文件大小  MB
     */
    private long getFileSizeMb(String filePath) {

        File file = new File(filePath);
        // Integer division truncates, so a 1.9 MB file reports 1; a missing file has length 0 and
        // reports 0.
        return file.length() > 0 ? file.length() / (1024 * 1024) : 0;

    }

    /**
     * 提交退货/退款申请
     *
     * @param list
     * @param orderSn
     */
    @Override
    public void submitReturnRequest(List<RefundableGoodsBean> list, String orderSn) {
        // An empty or null list still submits a request carrying only the order number, with no
        // items set.
        SubmitReturnBeanParam returnApplyParam = new SubmitReturnBeanParam();
        returnApplyParam.setOrderSn(orderSn);
        if (ListUtils.isNotEmpty(list)) {
            ArrayList<SubmitReturnItemBean> items = new ArrayList<>();
            for (RefundableGoodsBean bean : list) {
                SubmitReturnItemBean returnItemBean = new SubmitReturnItemBean();
                // Each goods bean becomes one item: quantity and order line id always, and the sku
                // id only when sku info exists.
                returnItemBean.setNumber(bean.getReturnNum());
                SkuInfoBean skuInfo = bean.getSkuInfo();
                if (skuInfo != null) {
                    returnItemBean.setSkuId(skuInfo.getSkuId());
                }

                returnItemBean.setOrderGoodsRecId(bean.getOrderGoodsRecId());
                ReturnReasonOptionsBean returnReasonOptionsBean = bean.getReturnReasonOptionsBean();
                // Without a chosen reason, the item carries neither a reason id nor images.
                if (returnReasonOptionsBean != null) {
                    returnItemBean.setReasonId(returnReasonOptionsBean.getRecId().intValue());
                    // Images are sent only for reasons flagged as needing pictures. Null picture
                    // beans, null file beans and null original URLs are skipped, so three pictures
                    // where one lacks a file bean yield two images.
                    if (returnReasonOptionsBean.getNeedPic()) {
                        List<PictureDataBean> picList = bean.getReturnPicture();
                        if (picList != null) {
                            List<FileBean> fileBeans =
                                ListStream.of(picList).withoutNulls().map(PictureDataBean::getFileBean).toList();
                            ArrayList<String> images = new ArrayList<>();
                            for (FileBean fileBean : fileBeans) {
                                String picOriginal = fileBean == null ? null : fileBean.getPicOriginal();
                                if (picOriginal != null) {
                                    images.add(picOriginal);
                                }
                            }
                            returnItemBean.setImages(images);
                        }
                    }

                }
                items.add(returnItemBean);
            }
            returnApplyParam.setReturnApplicationItems(items);
        }
        // Loading shown here is hidden in doFinally, which runs after success, error, or disposal
        // by the lifecycle binding.
        getView().getMsgBox().showLoading();
        getMAccountService().submitReturnApplication(RequestBuilder.toRequestBody(returnApplyParam))
            .compose(RxTransformers.bindLifecycle(getView()))
            .doFinally(() -> {
                hideLoading(this);
            })
            .subscribe(new BaseObserver<NetResponse>() {
                @Override
                protected void onSucceed(NetResponse accountResponse) {
                    // Only the success path notifies the page; errors go to the base observer's
                    // onError, which is not overridden here.
                    getView().getSub().onSubmitSuccess();
                }
            });

    }

    /**
     * 关闭 loading
     */
    private static void hideLoading(OrderReturnPresenterImpl presenter) {
        presenter.getView().getMsgBox().hideLoading();
    }

    /**
     * Runs on an IO thread through uploadPicture, so decoding and JPEG compression stay off the
     * caller's thread; the file is sent as a single multipart part named file.
     */
    private static void compressAndUpload(OrderReturnPresenterImpl presenter, String path,
        PictureDataBean pictureDataBean) {
        List<MultipartBody.Part> parts = RequestBuilder.createPartForOne(
            "file", presenter.compressToFile(path), new RequestParams(), null);
        presenter.getMAccountService().uploadImage(parts).compose(RxTransformers.bindLifecycle(presenter.getView()))
            .subscribe(
                new LocalParamObserver<UploadFileResponse, PictureDataBean>(pictureDataBean) {
                    // Set in onSubscribe and disposed in both terminal callbacks.
                    private Disposable disposable;

                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showResource(
                            R.string.upload_failed);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }

                        // A transport error marks the bean with status 3, the same value set when
                        // the server rejects the upload, and hands it back to the view.
                        if (getLocalParam() != null) {
                            getLocalParam().setUpLoadStatue(3);
                            presenter.getView().getSub().updatePictureStatus(getLocalParam());
                        }

                    }

                    @Override
                    public void onNext(UploadFileResponse pictureDataBeanBaseAccountResponse) {

                        // Only return code 10000 with data attaches the server file bean and sets
                        // status 2; code 10000 without data sends no update at all.
                        if (pictureDataBeanBaseAccountResponse.getReturnCode() == 10000) {
                            if (pictureDataBeanBaseAccountResponse.getData() != null && getLocalParam() != null) {
                                getLocalParam().setFileBean(pictureDataBeanBaseAccountResponse.getData());
                                getLocalParam().setUpLoadStatue(2);
                                presenter.getView().getSub().updatePictureStatus(getLocalParam());

                            }
                        } else {
                            // Any other code hides the loading dialog, shows the failure toast and
                            // marks status 3, as onError does.
                            presenter.getView().getMsgBox().hideLoading();
                            ToastUtils.showResource(
                                R.string.upload_failed);
                            if (getLocalParam() != null) {
                                getLocalParam().setUpLoadStatue(3);
                                presenter.getView().getSub().updatePictureStatus(getLocalParam());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // Left empty because the response is handled entirely in onNext above.
                    @Override
                    protected void onSucceed(UploadFileResponse pictureDataBeanBaseAccountResponse) {

                    }
                });

    }

    /**
     * 上传图片
     *
     * @param path
     */
    @Override
    public void uploadPicture(String path, PictureDataBean pictureDataBean) {

        // Returns at once; compression and upload start later on the IO scheduler, and the bean is
        // updated from the observer.
        IoScheduler.getInstance().scheduleDirect(() -> {
            compressAndUpload(this, path, pictureDataBean);
        });
    }

    /**
     * 加载可退换货商品列表
     *
     * @param orderId
     */
    @Override
    public void loadRefundableGoods(String orderId) {
        // The order number is wrapped in a param bean and sent as the request body.
        getMAccountService().getReturnableDetail(RequestBuilder.toRequestBody(new RefundListBeanParam(orderId)))
            .compose(RxTransformers.bindLifecycle(getView()))
            .subscribe(new BaseObserver<NetResponseWithData<RefundableDataBean>>() {
                @Override
                public void onError(Throwable e) {
                    // Base error handling runs first, then null is passed on so the page hides its
                    // loading view.
                    super.onError(e);
                    getView().getSub().showRefundableData(null);
                }

                @Override
                protected void onSucceed(NetResponseWithData<RefundableDataBean> netResponse) {

                    // A null response or null data also reaches the view as null.
                    getView().getSub().showRefundableData(netResponse == null ? null : netResponse.getData());
                }
            });

    }

    @Override
    public OrderReturnPresenter getSub() {
        return this;
    }

}
