package com.quarador.sznc.ui.order.bean;

/**
 * One public reason for cancelling an order or asking for after-sales.
 */
public class NoWantReason {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
