package com.quarador.sznc.ui.coupon_code.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a coupon-code refund request: the codes to refund, the chosen reasons (ids joined with
 * "," and names with "|") and the user's description. codeIds starts empty so codes can be added.
 */
public class ApplyRefundRequsetBean {

    private List<String> codeIds = new ArrayList<>();
    private String reasonId;
    private String reason;
    private String description;

    public List<String> getCodeIds() {
        return codeIds;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
