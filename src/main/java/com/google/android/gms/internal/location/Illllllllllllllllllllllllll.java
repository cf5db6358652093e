/*
 * Callback interface that declares no methods beyond those of IInterface.
 */
package com.google.android.gms.internal.location;

import android.os.IInterface;

public interface Illllllllllllllllllllllllll extends IInterface {

}
