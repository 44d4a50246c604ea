// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.security.principal;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Sign-in is not rebuilt: the user of the current request is the one that its X-Auth-User header
 * names, or null.
 */
public class AuthUserHolder {

    public static final String USER_HEADER = "X-Auth-User";

    public static AuthUser getAuthUser() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        String userId = attributes instanceof ServletRequestAttributes
                ? ((ServletRequestAttributes) attributes).getRequest().getHeader(USER_HEADER) : null;
        return userId == null ? null : new AuthUser(userId);
    }
}
