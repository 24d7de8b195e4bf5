/*
 * Envelope with an int code, a description, and a body whose fault_report list has one entry per
 * report, each holding id, deviceId, failureName and createTime as strings.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class DevicerentFaultReportBean {

    private int code;
    private String description;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Null rather than empty when unset, so callers must null-check it before iterating.
         */
        private List<FaultReportBean> fault_report;

        public List<FaultReportBean> getFault_report() {
            return fault_report;
        }

        public static class FaultReportBean {

            private String id;
            private String deviceId;
            private String failureName;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getFailureName() {
                return failureName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
