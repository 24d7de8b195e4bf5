/*
 * Read-only model of a reply with a code, a description and a body of counts. It has no setters,
 * so only code that writes fields directly, as a JSON parser does, can fill it in.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class WorkBean {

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

    /**
     * All four values are strings, and any field missing from the source stays null, so callers
     * must check for null and parse before doing arithmetic.
     */
    public static class Body {

        private String sumNum;
        private String usableNum;
        private String failureNum;
        private String isCheck;

        public String getSumNum() {
            return sumNum;
        }

        public String getUsableNum() {
            return usableNum;
        }

        public String getFailureNum() {
            return failureNum;
        }

        public String getIsCheck() {
            return isCheck;
        }
    }
}
