/*
 * Holds the fields of an evaluation submission as plain strings with getters and setters. Nothing
 * is validated or defaulted, so any field that is never set stays null.
 */
package com.quarador.sznc.ui.order_apply.bean;

public class EvaluationOrderRequestBean {


    private String content;
    /**
     * Both scores are held as strings, so no numeric range is enforced here; whatever text the
     * caller sets is kept as is.
     */
    private String descriptionScore;
    private String img;
    private String mainBodyId;
    private String orderId;
    /**
     * relationId and relationType are stored independently; the bean does not check that they are
     * set together.
     */
    private String relationId;
    private String relationType;
    private String serviceScore;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescriptionScore() {
        return descriptionScore;
    }

    public void setDescriptionScore(String descriptionScore) {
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

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }
}
