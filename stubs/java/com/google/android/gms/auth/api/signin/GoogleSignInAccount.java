// Stand-in (stubs): com.google.android.gms.auth.api.signin.GoogleSignInAccount of play-services-auth-base (no Play services AAR is built). Nothing signs anyone in with it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * A signed-in Google account as Play services hands it over in a parcel.
 */
public final class GoogleSignInAccount {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Illllllllllllllllllllllllllll();

    /**
     * Only the fields are kept here; the library class also exposes them through getters such as
     * getId, getEmail and getIdToken, and is parcelable.
     */
    final int versionCode;
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String serverAuthCode;
    private final long expirationTimeSecs;
    private final String obfuscatedIdentifier;
    private final List<Scope> grantedScopes;
    private final String givenName;
    private final String familyName;

    GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
                        String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
                        List<Scope> grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
