/*
 * Serializable holder for a city label, with plain getters and setters; selected starts false and
 * name starts null.
 */
package com.tencent.common.bean;

import java.io.Serializable;

/**
 * 城市标签：名称和是否选中。
 */
public class CityEntity implements Serializable {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
