// Stand-in for Smart Lock's CredentialsClient: saves password credentials in memory, one per user id, for the app's lifetime.
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class CredentialsClient {
    private static final Map<Context, LinkedHashMap<String, Credential>> SAVED = new WeakHashMap<>();

    private final LinkedHashMap<String, Credential> saved;

    CredentialsClient(Context applicationContext) {
        synchronized (SAVED) {
            LinkedHashMap<String, Credential> store = SAVED.get(applicationContext);
            if (store == null) {
                store = new LinkedHashMap<>();
                SAVED.put(applicationContext, store);
            }
            saved = store;
        }
    }

    /** Saves the credential, replacing the one saved for the same id. */
    public Task<Void> save(Credential credential) {
        synchronized (saved) {
            saved.remove(credential.getId());
            saved.put(credential.getId(), credential);
        }
        return new Task<>(null, null);
    }

    /** Retrieves the credential saved last, or fails with SIGN_IN_REQUIRED when none fits the request. */
    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        Credential last = null;
        synchronized (saved) {
            if (request.isPasswordLoginSupported()) {
                for (Credential credential : saved.values()) last = credential;
            }
        }
        if (last == null) {
            return new Task<>(null, new ApiException(CommonStatusCodes.SIGN_IN_REQUIRED));
        }
        return new Task<>(new CredentialRequestResponse(last), null);
    }
}
