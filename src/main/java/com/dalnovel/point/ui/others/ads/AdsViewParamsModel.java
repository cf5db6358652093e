/*
 * Carries the launch-ad inputs (deep link, image URL, title and ad location id) that
 * AdsOpenFragment reads through getViewParams. These fields are written after the base class's
 * fields and read back by the Parcel constructor in the same order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.dalnovel.point.ui.others.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.NumberUtils2;

public class AdsViewParamsModel extends ViewParamsModel {
    private String deepLink;
    private String imageUrl;
    private String title;
    private Integer adLocId;
    public Integer getAdLocId() {
        // Returns the value through NumberUtils2.toInt rather than the raw field; the fragment
        // passes the result straight to analytics.
        return NumberUtils2.toInt(adLocId);
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAdLocId(Integer adLocId) {
        this.adLocId = adLocId;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void readFromParcel(Parcel in) {
        deepLink = in.readString();
        imageUrl = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters: base fields first, then the three strings, then adLocId, and the
        // Parcel constructor must read them in exactly this order. writeValue also records null,
        // so an unset adLocId comes back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(deepLink);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeValue(this.adLocId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public AdsViewParamsModel() {
    }

    protected AdsViewParamsModel(Parcel in) {
        super(in);
        this.deepLink = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        // readValue with the Integer class loader pairs with the writeValue call in writeToParcel.
        this.adLocId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdsViewParamsModel> CREATOR =
            new Parcelable.Creator<AdsViewParamsModel>() {
                @Override
                public AdsViewParamsModel[] newArray(int size) {
                    return new AdsViewParamsModel[size];
                }

                @Override
                public AdsViewParamsModel createFromParcel(Parcel source) {
                    return new AdsViewParamsModel(source);
                }
            };
}
