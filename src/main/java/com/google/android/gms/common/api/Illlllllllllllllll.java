/*
 * Rebuilds a Scope from a SafeParcel parcel: id 1 is the version and id 2 the string value, and
 * other ids are skipped. For example, a parcel holding only field 2 with value v yields Scope(0,
 * v).
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Illlllllllllllllll implements Parcelable.Creator {

    // 实现 Scope 对象新建数组的功能。
    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    // 从 Parcel 对象中解析出 Scope 对象
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int formatSize = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String value = null;

        // 只读取两个值，一个是version，一个是字符串值。

        while (parcel.dataPosition() < formatSize) {
            final int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1: {
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                case 2: {
                    value = SafeParcelReader.createString(parcel, field);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, field);
                }
            }
        }

        // Checks that the loop consumed exactly up to the object's end.
        SafeParcelReader.ensureAtEnd(parcel, formatSize);
        return new Scope(version, value);
    }
}
