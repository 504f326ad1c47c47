package com.quarador.sznc.ui.login.bean;

/**
 * The token reply of the sign-in endpoint.
 */
public class LoginBean {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
