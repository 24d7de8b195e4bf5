/*
 * Read-only device data under a code, description and body envelope. Body holds ids, two
 * DeviceTypeEnity lists, GPS entries, a list of x/y points and a Fence. There are no setters, so
 * every getter returns null, or 0.0 for the coordinates, until the fields are filled from outside
 * these methods; callers must null-check the lists and the fence.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class DeviceEnity {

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

        private String itemId;
        private String deviceId;
        /**
         * failureType and deviceStatus use the same element type, DeviceTypeEnity.
         */
        private List<DeviceTypeEnity> failureType;
        private List<DeviceTypeEnity> deviceStatus;
        private List<DeviceGPSEnity> devicesGPS;
        private List<PositionBean> position;
        private Fence fence;

        public String getItemId() {
            return itemId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public List<DeviceTypeEnity> getFailureType() {
            return failureType;
        }

        public List<DeviceTypeEnity> getDeviceStatus() {
            return deviceStatus;
        }

        public List<DeviceGPSEnity> getDevicesGPS() {
            return devicesGPS;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public Fence getFence() {
            return fence;
        }

        public static class PositionBean {

            /**
             * These are doubles, unlike Fence.Data, which keeps latitude and longitude as strings
             * that must be parsed before use.
             */
            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }
        }

        public static class Fence {

            private String status;
            /**
             * A list of lists, where each inner list is a separate sequence of points:
             * data.get(0).get(2) is the third point of the first sequence.
             */
            private List<List<Data>> data;

            public String getStatus() {
                return status;
            }

            public List<List<Data>> getData() {
                return data;
            }

            public static class Data {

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
