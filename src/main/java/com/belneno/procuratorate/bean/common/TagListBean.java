/*
 * Plain holder for one selectable tag. checked starts false and changes only through setChecked,
 * so whoever shows the list must keep it in step.
 */
package com.belneno.procuratorate.bean.common;

/**
 * A tag label and whether it is checked.
 */
public class TagListBean {

    private String tagName;
    private boolean checked;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
