package com.belneno.procuratorate.bean;

/**
 * One menu entry: an icon (image URL, loaded with Glide), a name and a "hot" badge flag.
 */
public class MenuItemBean {

    private String icon;
    private String name;
    private boolean showHot;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowHot() {
        return showHot;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }
}
