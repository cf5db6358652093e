// Stand-in (stubs): the location API's client builder of play-services-location, named by the tree's
// LocationServices (nothing in the build asks it for a client: the GoogleApi closure that would stays out).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Builds the location client.
 */
final class Illllllllllllllllll extends Api.AbstractClientBuilder<com.google.android.gms.internal.location.Illlllllllllll, Void> {
}
