/*
 * Mutable record for one device entry: type id and name, failure name, device id, energy, status,
 * online status and dispatch time, all held as strings, plus a boolean selection flag. Accessors
 * only read and write fields, with no checks.
 */
package com.weltador.jqbmanager.bean;

public class DeviceTypeEnity {

    private String typeId;// 类型id
    private String failureName;// 故障名称
    private String deviceId;

    /**
     * Returns energy as a string, so callers must parse it themselves before any numeric use.
     */
    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    private String energy;// 电量

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFailureName() {
        return failureName;
    }

    public void setFailureName(String failureName) {
        this.failureName = failureName;
    }

    /**
     * isSelect starts false until setSelect is called. The pair follows the isX and setX boolean
     * naming.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private String status;// 状态
    private String typeName;// 类型名称
    private String onlineStatus;//在线状态
    private String dispatchTime;
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * The accessor pair is spelled Diapatch but reads and writes the field dispatchTime, so
     * callers must use the Diapatch spelling.
     */
    public String getDiapatchTime() {
        return dispatchTime;
    }

    public void setDiapatchTime(String diapatchTime) {
        this.dispatchTime = diapatchTime;
    }
}
