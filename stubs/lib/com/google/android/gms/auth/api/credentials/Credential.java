// Stand-in for Smart Lock's Credential: a saved user id with its password (password credentials have no account type).
package com.google.android.gms.auth.api.credentials;

public final class Credential {
    private final String id;
    private final String password;

    private Credential(String id, String password) {
        this.id = id;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    /** The identity provider of a federated credential; the stand-in keeps password credentials only. */
    public String getAccountType() {
        return null;
    }

    public static final class Builder {
        private final String id;
        private String password;

        public Builder(String id) {
            this.id = id;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Credential build() {
            return new Credential(id, password);
        }
    }
}
