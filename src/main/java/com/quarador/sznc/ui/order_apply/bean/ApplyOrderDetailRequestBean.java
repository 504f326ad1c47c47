/*
 * Builds the request body field by field through setters; only receiveStatus can be read back.
 */
package com.quarador.sznc.ui.order_apply.bean;

/**
 * The body of an after-sales application. id is set when an earlier application is updated.
 */
public class ApplyOrderDetailRequestBean {
    private String id;
    private String orderItemId;
    private String receiveStatus;
    /**
     * An int with no initial value, so it holds 0 until setProductCount is called.
     */
    private int productCount;
    /**
     * reason carries text and reasonId the chosen reason's id; each is set separately, so nothing
     * keeps the two in step.
     */
    private String reason;
    private String reasonId;
    private String description;
    /**
     * All proof pictures travel in this one string.
     */
    private String proofPics;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProofPics(String proofPics) {
        this.proofPics = proofPics;
    }
}
