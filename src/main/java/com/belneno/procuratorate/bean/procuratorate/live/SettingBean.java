package com.belneno.procuratorate.bean.procuratorate.live;

/**
 * One push resolution of the broadcaster: name, width and height in pixels, rate, and whether it
 * is the selected one.
 */
public class SettingBean {

    private String name;
    private int width;
    private int height;
    private int rate;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
