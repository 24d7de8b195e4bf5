/*
 * Response wrapper with a code, a description and a Body whose only field is the checkMonth list
 * of MonthBean entries. Every member is a getter.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

import java.util.List;

public class MonthBeanList {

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

        private List<MonthBean> checkMonth;

        public List<MonthBean> getCheckMonth() {
            return checkMonth;
        }
    }
}
