/*
 * Response wrapper with a code, a description and a Body. Body holds sum, usable and failure
 * counts and an isCheck flag, all as Strings. It also holds a list of check entries and a list of
 * WorkMonthEnity months. Every member is a getter, and nothing here turns the count strings into
 * numbers.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class WorkEnity {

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

        /**
         * The counts are text. A caller that wants arithmetic must parse them and deal with null
         * itself.
         */
        private String sumNum;
        private String usableNum;
        private String failureNum;
        private String isCheck;
        private List<WorkChckListEnity> checkList;
        private List<WorkMonthEnity> checkMonth;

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

        public List<WorkChckListEnity> getCheckList() {
            return checkList;
        }

        public List<WorkMonthEnity> getCheckMonth() {
            return checkMonth;
        }
    }
}
