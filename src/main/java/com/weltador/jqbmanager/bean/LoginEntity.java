/*
 * Envelope with a String code and a description whose body carries only token, read as
 * getBody().getToken(); either level is null when unset.
 */
package com.weltador.jqbmanager.bean;

public class LoginEntity {

    private String code;
    private String description;
    private Body body;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
