/*
 * Body-only wrapper whose fault_detail holds one record: zone name, item name, device id, creation
 * time, failure name, failure message and failure image, all strings. There is no code or
 * description to check here, so getBody().getFault_detail() is the whole content, and either level
 * can be null when unset.
 */
package com.weltador.jqbmanager.bean;

public class DevicerentFaultDetailBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Named in snake case, unlike the camelCase fields inside it, so its getter is
         * getFault_detail.
         */
        private FaultDetailBean fault_detail;

        public FaultDetailBean getFault_detail() {
            return fault_detail;
        }

        public static class FaultDetailBean {

            private String zoneName;
            private String itemName;
            private String deviceId;
            private String createTime;
            private String failureName;
            private String failureMsg;
            private String failureImg;

            public String getZoneName() {
                return zoneName;
            }

            public String getItemName() {
                return itemName;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFailureName() {
                return failureName;
            }

            public String getFailureMsg() {
                return failureMsg;
            }

            public String getFailureImg() {
                return failureImg;
            }
        }
    }
}
