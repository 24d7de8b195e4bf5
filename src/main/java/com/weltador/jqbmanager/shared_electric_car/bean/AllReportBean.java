/*
 * Holds a single device name in a package-visible field with no accessors.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class AllReportBean {
    String deviceName;
}
