// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.module.apidata.builder.model;

/**
 * A tree node with a check box.
 */
public class MultipleTree<T> extends Tree<T> {

    private Boolean checked = false;

    private Boolean disabledCheck = false;

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public Boolean getDisabledCheck() {
        return disabledCheck;
    }

    public void setDisabledCheck(Boolean disabledCheck) {
        this.disabledCheck = disabledCheck;
    }
}
