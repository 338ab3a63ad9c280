// Stand-in for Smart Lock's CredentialRequestResponse: the credential a request retrieved.
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequestResponse {
    private final Credential credential;

    CredentialRequestResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
