package com.belneno.procuratorate.bean.procuratorate.live;

/**
 * One camera filter of the broadcaster and whether it is the selected one.
 */
public class FilterBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
