package com.belneno.procuratorate.bean.common;

/**
 * A plain list row: a drawable resource id for the icon and a name.
 */
public class SimpleListItemBean {

    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
