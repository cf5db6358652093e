// Stand-in (stubs): DeviceOrientationRequestUpdateData of play-services-location, a parcelled argument type of the
// tree's location service interface (the tree's calls that make one stay out of the build with the GoogleApi closure).
package com.google.android.gms.internal.location;

import android.os.Parcelable;

/**
 * A device orientation updates request or removal sent to the location service.
 */
public abstract class zzo implements Parcelable {
}
