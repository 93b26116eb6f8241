package com.belneno.procuratorate.bean.procuratorate.live;

/**
 * One beauty slider of the broadcaster: its name and its level, 0 to 100.
 */
public class BeautityBean {

    private String name;
    private int progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
