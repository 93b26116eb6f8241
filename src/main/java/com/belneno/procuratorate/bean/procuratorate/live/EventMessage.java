package com.belneno.procuratorate.bean.procuratorate.live;

/**
 * EventBus message of the broadcaster's panels. type 101 = beauty, 102 = filter, 103 = resolution
 * setting; data is a Bundle with "poition" and "progress" or "name".
 */
public class EventMessage {

    private int type;
    private Object data;

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
