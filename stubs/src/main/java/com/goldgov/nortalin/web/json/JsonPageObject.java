// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.web.json;

import com.goldgov.nortalin.service.Page;

/**
 * A successful answer that also carries the page's figures.
 */
public class JsonPageObject extends JsonObject {

    private final Page page;

    public JsonPageObject(Page page, Object data) {
        super(data);
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
