/*
 * Holds a card number and a record id as a Parcelable so they can be passed between Android
 * components. writeToParcel and the Parcel constructor, which CREATOR calls, must handle the two
 * fields in the same order.
 */
package com.dalnovel.point.ui.cart.ccpayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * @describe :Add Card的数据模型
 */
public class AddCardBean extends BaseParcelableBean {
	private String                    cardNo;
    private int recId;

    public String getCardNo(){
    	return cardNo;
	}
	public int getRecId(){
    	return recId;
	}
	public void setCardNo(String cardNo){
    	this.cardNo = cardNo;
	}
	public void setRecId(int recId){
    	this.recId = recId;
	}
	@Override
	public int describeContents(){
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeString(this.cardNo);
		dest.writeInt(this.recId);
	}
	
	public AddCardBean(){
	}
	
	/**
	 * Reads cardNo and then recId, mirroring writeToParcel. A new field must be added at the same
	 * position in both places, or every later read gets the wrong value.
	 */
	protected AddCardBean(Parcel in){
		this.cardNo = in.readString();
		this.recId = in.readInt();
	}
	
	public static final Parcelable.Creator<AddCardBean> CREATOR =
			new Parcelable.Creator<AddCardBean>(){
		@Override
		public AddCardBean createFromParcel(Parcel source){
			return new AddCardBean(source);
		}
		
		@Override
		public AddCardBean[] newArray(int size){
			return new AddCardBean[size];
		}
	};
}
