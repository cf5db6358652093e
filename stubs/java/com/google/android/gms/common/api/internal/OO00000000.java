// Stand-in (stubs): the constructor access token of the tree's TaskApiCall.Builder (its play-services-base class).
package com.google.android.gms.common.api.internal;

/**
 * Passed (as null) by TaskApiCall.builder() to the builder's constructor.
 */
final class OO00000000 {
}
