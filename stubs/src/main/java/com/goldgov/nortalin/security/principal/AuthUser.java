// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.security.principal;

public class AuthUser {

    private final String userId;

    public AuthUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
