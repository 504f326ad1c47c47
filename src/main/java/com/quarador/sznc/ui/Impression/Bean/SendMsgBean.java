/*
 * Mutable data holder with one private field per value and a matching getter and setter for each;
 * the setters store values exactly as given, with no checks, so nulls, empty strings and any int
 * pass through unchanged.
 */
package com.quarador.sznc.ui.Impression.Bean;

public class SendMsgBean {

    private String content;
    /**
     * Both scores are primitive ints, so an instance whose setters were never called reports 0 for
     * them rather than an absent value, while every string field starts out null.
     */
    private int descriptionScore;
    private String img;
    private String mainBodyId;
    private String orderId;
    private String relationId;
    private String relationType;
    private int serviceScore;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDescriptionScore() {
        return descriptionScore;
    }

    public void setDescriptionScore(int descriptionScore) {
        this.descriptionScore = descriptionScore;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMainBodyId() {
        return mainBodyId;
    }

    public void setMainBodyId(String mainBodyId) {
        this.mainBodyId = mainBodyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }
}
