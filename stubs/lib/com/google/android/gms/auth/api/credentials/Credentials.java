// Stand-in for Smart Lock's Credentials entry point: hands out the credentials client.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Context context) {
        return new CredentialsClient(context.getApplicationContext());
    }
}
