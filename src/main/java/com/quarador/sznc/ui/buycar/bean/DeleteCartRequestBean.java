package com.quarador.sznc.ui.buycar.bean;

import java.util.List;

/**
 * Body of the cart delete request: the cart item ids to remove.
 */
public class DeleteCartRequestBean {

    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
