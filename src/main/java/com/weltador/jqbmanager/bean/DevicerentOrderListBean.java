/*
 * Holds only a body whose failureType list pairs a typeId with a failureName. With no code or
 * description to check, an unset body shows only as getBody() returning null.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class DevicerentOrderListBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<FailureTypeBean> failureType;

        public List<FailureTypeBean> getFailureType() {
            return failureType;
        }

        public static class FailureTypeBean {

            private String typeId;
            private String failureName;

            public String getTypeId() {
                return typeId;
            }

            public String getFailureName() {
                return failureName;
            }
        }
    }
}
