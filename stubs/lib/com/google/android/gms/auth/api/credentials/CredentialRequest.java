// Stand-in for Smart Lock's CredentialRequest: which kinds of saved credential the app accepts.
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequest {
    private final boolean passwordLoginSupported;

    private CredentialRequest(boolean passwordLoginSupported) {
        this.passwordLoginSupported = passwordLoginSupported;
    }

    public boolean isPasswordLoginSupported() {
        return passwordLoginSupported;
    }

    public static final class Builder {
        private boolean passwordLoginSupported;

        public Builder setPasswordLoginSupported(boolean supported) {
            passwordLoginSupported = supported;
            return this;
        }

        /**
         * Builds even when no credential type is requested, whereas Play services' builder throws
         * IllegalStateException then.
         */
        public CredentialRequest build() {
            return new CredentialRequest(passwordLoginSupported);
        }
    }
}
