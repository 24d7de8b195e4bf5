/*
 * Reply model nested as code and description, a body with a query time and a list of alarms, each
 * with device, time, level and location; there are getters but no setters, so values can only come
 * from a reflective parser such as Gson.
 */
package com.weltador.jqbmanager.warning.bean;

import java.util.List;

public class FenceAlarmBean {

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

        private String queryTime;
        /**
         * When the reply has no alarm list this field stays null, so check it before iterating.
         */
        private List<AlarmInfo> alarmInfo;

        public String getQueryTime() {
            return queryTime;
        }

        public List<AlarmInfo> getAlarmInfo() {
            return alarmInfo;
        }

        public static class AlarmInfo {

            private String deviceId;
            private String createTime;
            private String level;
            private Location location;

            public String getDeviceId() {
                return deviceId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLevel() {
                return level;
            }

            public Location getLocation() {
                return location;
            }

            public static class Location {

                /**
                 * Coordinates are kept as text; parse them before doing any maths, e.g.
                 * Double.parseDouble("30.5") gives 30.5.
                 */
                private String latitude;
                private String longitude;

                public String getLatitude() {
                    return latitude;
                }

                public String getLongitude() {
                    return longitude;
                }
            }
        }
    }
}
