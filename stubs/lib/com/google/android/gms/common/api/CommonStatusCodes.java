// Stand-in for Play services' CommonStatusCodes: the status codes the credentials stand-in reports.
package com.google.android.gms.common.api;

public final class CommonStatusCodes {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int RESOLUTION_REQUIRED = 6;

    private CommonStatusCodes() {
    }
}
