/*
 * Holds one product review as a flat set of ids, strings, flags and counts, and moves it across
 * Android Parcels. writeToParcel writes the fields in a fixed sequence, and the protected Parcel
 * constructor reads them back in exactly that sequence, so the two lists must always change
 * together. CREATOR hands that constructor to the framework, both for single objects and for typed
 * lists of reviews. The nested ImageBean follows the same write, read and CREATOR pattern for an
 * image id and URL. The setters store whatever they are given, with no range or null checks.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ReviewsBean extends BaseParcelableBean {
    private long addTime;
    private long commentId;
    private String content;
    /**
     * The image is held as a single String and parcelled with writeString, as the last item of the
     * sequence.
     */
    private String image;
    private String ipAddress;
    /**
     * isReply, isShow and isTop are plain ints; nothing in this class limits them to particular
     * values.
     */
    private int isReply;
    private int isShow;
    private int isTop;
    private int languageId;
    private int likeNum;
    private long orderId;
    private long orderProductsRecId;
    private String other;
    private String productAttr;
    private long productId;
    private String productName;
    /**
     * The star value is an int with no range check in the setter or during unparcelling.
     */
    private int star;
    private int status;
    private String title;
    private long userId;
    private String userName;

    /**
     * Returning 0 tells the framework that the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getAddTime() {
        return this.addTime;
    }

    public long getCommentId() {
        return this.commentId;
    }

    public String getContent() {
        return this.content;
    }

    public String getImage() {
        return this.image;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public int getIsReply() {
        return this.isReply;
    }

    public int getIsShow() {
        return this.isShow;
    }

    public int getIsTop() {
        return this.isTop;
    }

    public int getLanguageId() {
        return this.languageId;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public long getOrderProductsRecId() {
        return this.orderProductsRecId;
    }

    public String getOther() {
        return this.other;
    }

    public String getProductAttr() {
        return this.productAttr;
    }

    public long getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getStar() {
        return this.star;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderProductsRecId(long orderProductsRecId) {
        this.orderProductsRecId = orderProductsRecId;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Pairs an image id with its URL. It parcels the URL first and the id second, which is the
     * reverse of the field declaration order.
     */
    public static class ImageBean extends BaseParcelableBean {
        private long imgId;
        private String imgUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        public long getImgId() {
            return this.imgId;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public void setImgId(long imgId) {
            this.imgId = imgId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor below reads a string and then a long, so this write order
            // must stay string first, long second.
            dest.writeString(this.imgUrl);
            dest.writeLong(this.imgId);
        }

        public ImageBean() {
        }

        /**
         * Reads the values in the same order they were written: imgUrl and then imgId.
         */
        protected ImageBean(Parcel in) {
            this.imgUrl = in.readString();
            this.imgId = in.readLong();
        }


        /**
         * Android finds this public static CREATOR by name when it unparcels an ImageBean.
         * newArray returns an array of the requested size with every slot null.
         */
        public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel source) {
                return new ImageBean(source);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };
    }

    /**
     * The write order is not the declaration order. It runs commentId, productId, productName and
     * so on, and ends with image. A value added or moved here must be mirrored at the same
     * position in the Parcel constructor; otherwise every later read lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeLong(this.productId);
        // Parcel.writeString accepts null, and readString returns null for it, so null strings
        // survive the round trip.
        dest.writeString(this.productName);
        dest.writeString(this.productAttr);
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.ipAddress);
        dest.writeInt(this.status);
        dest.writeLong(this.addTime);
        dest.writeInt(this.star);
        dest.writeInt(this.isReply);
        dest.writeLong(this.orderId);
        dest.writeInt(this.isTop);
        dest.writeInt(this.languageId);
        dest.writeString(this.other);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.isShow);
        dest.writeLong(this.orderProductsRecId);
        dest.writeString(this.image);
    }

    /**
     * Leaves every number at 0 and every String at null until the setters fill them in.
     */
    public ReviewsBean() {
    }

    /**
     * Mirrors writeToParcel step for step. For example, the fourth read is productAttr because the
     * fourth write is productAttr.
     */
    protected ReviewsBean(Parcel in) {
        this.commentId = in.readLong();
        this.productId = in.readLong();
        this.productName = in.readString();
        this.productAttr = in.readString();
        this.userId = in.readLong();
        this.userName = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.ipAddress = in.readString();
        this.status = in.readInt();
        this.addTime = in.readLong();
        this.star = in.readInt();
        this.isReply = in.readInt();
        this.orderId = in.readLong();
        this.isTop = in.readInt();
        this.languageId = in.readInt();
        this.other = in.readString();
        this.likeNum = in.readInt();
        this.isShow = in.readInt();
        this.orderProductsRecId = in.readLong();
        this.image = in.readString();
    }

    /**
     * ReviewsResponse rebuilds its reviewList through this CREATOR by calling
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<ReviewsBean> CREATOR = new Parcelable.Creator<ReviewsBean>() {
        @Override
        public ReviewsBean createFromParcel(Parcel source) {
            return new ReviewsBean(source);
        }

        @Override
        public ReviewsBean[] newArray(int size) {
            return new ReviewsBean[size];
        }
    };
}
