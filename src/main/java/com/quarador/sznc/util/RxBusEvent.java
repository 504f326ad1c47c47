package com.quarador.sznc.util;

/**
 * One message on RxBus. type says what happened; code, position1 and position2 carry its data
 * (an id, a keyword, list positions or a count, as each sender and receiver agree).
 */
public class RxBusEvent {
    private int type;
    private String code;
    private int position1;
    private int position2;

    public RxBusEvent(int type, String code, int position1, int position2) {
        this.type = type;
        this.code = code;
        this.position1 = position1;
        this.position2 = position2;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public int getPosition1() {
        return position1;
    }

    public int getPosition2() {
        return position2;
    }
}
