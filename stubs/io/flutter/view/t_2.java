package io.flutter.view;

import app.internal.Fid;

// Stand-in for the stored installation of the installations library: fid, tokens, auth token expiry.
public class t_2 {
    public final Fid fid;
    public final String refreshToken, authToken;
    public final long expiryMillis;

    public t_2(Fid fid, String refreshToken, String authToken, long expiryMillis) {
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiryMillis = expiryMillis;
    }
}
