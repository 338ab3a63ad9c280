// Stand-in for Play services' ResolvableApiException: a failure the user can resolve through the given PendingIntent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {
    private final PendingIntent resolution;

    public ResolvableApiException(int statusCode, PendingIntent resolution) {
        super(statusCode);
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
