/*
 * Two-level grouping under an int-code envelope: fault_deal has one entry per deviceId, and each
 * entry's detail list pairs a failureName with num. num is a String, so adding entries needs
 * parsing first: "2" and "3" give 5 only after Integer.parseInt.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class DevicerentFaulttDealBean {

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

        private List<FaultDealBean> fault_deal;

        public List<FaultDealBean> getFault_deal() {
            return fault_deal;
        }

        public static class FaultDealBean {

            private String deviceId;
            private List<DetailBean> detail;

            public String getDeviceId() {
                return deviceId;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public static class DetailBean {

                private String failureName;
                private String num;

                public String getFailureName() {
                    return failureName;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
