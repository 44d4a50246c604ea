// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.utils;

public class PathUtils {

    /**
     * Joins the parts with one slash between them: "/-1/" and "b" give "/-1/b/" when the path is
     * to end with a slash.
     */
    public static String appendPath(String basePath, String path, boolean endWithSlash) {
        String base = basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
        String tail = path.startsWith("/") ? path.substring(1) : path;
        String joined = base + "/" + tail;
        return endWithSlash && !joined.endsWith("/") ? joined + "/" : joined;
    }
}
