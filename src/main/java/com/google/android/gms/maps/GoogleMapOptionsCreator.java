/*
 * Rebuilds a GoogleMapOptions from a parcel in safe-parcel form. After reading the object header,
 * it loops over field headers and dispatches on each field id. Each branch reads a byte, int,
 * boxed float or nested parcelable into a local, and all locals are finally passed to the
 * GoogleMapOptions constructor. Fields may arrive in any order or be missing, since every local
 * starts with a default. newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Parcel creator for GoogleMapOptions, reading fields by id in any order until the end position.
 */
public final class GoogleMapOptionsCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    // j is the absolute end position of this object in the parcel; the loop stops once reading
    // reaches it.
    int j = SafeParcelReader.validateObjectHeader(paramParcel);
    CameraPosition cameraPosition = null;
    Float floatField16 = null;
    Float floatField17 = null;
    LatLngBounds bounds = null;
    // -1 is the default for every byte field left absent, so a missing field keeps that value
    // rather than zero.
    byte b12 = -1;
    byte b11 = -1;
    byte b10 = -1;
    byte b9 = -1;
    byte b8 = -1;
    byte b7 = -1;
    byte b6 = -1;
    byte b5 = -1;
    byte b4 = -1;
    byte b3 = -1;
    byte b2 = -1;
    byte b1 = -1;
    // Field 4 is read as an int and stays 0 when absent, unlike the byte fields, which stay -1.
    int i = 0;
    while (paramParcel.dataPosition() < j)
    {
      // k is the field header; the reader takes the field id from it and uses it again to read or
      // skip that field's value.
      int k = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(k))
      {
      default:
        // Unknown field ids are skipped, so a parcel carrying extra fields still reads.
        SafeParcelReader.skipUnknownField(paramParcel, k);
        break;
      // Ids 1 and 13 have no case, so they fall to default and are skipped like any unknown id.
      case 2:
        b12 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 3:
        b11 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 4:
        i = SafeParcelReader.readInt(paramParcel, k);
        break;
      case 5:
        // Nested objects are built with the model type's own CREATOR; fields 5 and 18 stay null
        // when absent.
        cameraPosition = SafeParcelReader.createParcelable(paramParcel, k, CameraPosition.CREATOR);
        break;
      case 6:
        b10 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 7:
        b9 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 8:
        b8 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 9:
        b7 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 10:
        b6 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 11:
        b5 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 12:
        b4 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 14:
        b3 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 15:
        b2 = SafeParcelReader.readByte(paramParcel, k);
        break;
      case 16:
        // Fields 16 and 17 are read as boxed Floats, so an absent field stays null rather than 0.
        floatField16 = SafeParcelReader.readFloatObject(paramParcel, k);
        break;
      case 17:
        floatField17 = SafeParcelReader.readFloatObject(paramParcel, k);
        break;
      case 18:
        bounds = SafeParcelReader.createParcelable(paramParcel, k, LatLngBounds.CREATOR);
        break;
      case 19:
        // The last case has no break, but it is the final case, so control leaves the switch
        // anyway.
        b1 = SafeParcelReader.readByte(paramParcel, k);
      }
    }
    // Checks that reading ended exactly at j, so an overrun field is not silently accepted.
    SafeParcelReader.ensureAtEnd(paramParcel, j);
    // Argument order must match the GoogleMapOptions constructor; the byte and float locals are
    // named by field id, not by meaning.
    return new GoogleMapOptions(b12, b11, i, cameraPosition, b10, b9, b8, b7, b6, b5, b4, b3, b2, floatField16, floatField17, bounds, b1);
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    // Creates an empty array of the requested length, typed as GoogleMapOptions so the parcel can
    // fill it.
    return new GoogleMapOptions[paramInt];
  }
}
