/*
 * One zone with its zoneId, its zoneName and a list of ItemEmity entries from the
 * shared_electric_car package; items is null, not empty, when unset.
 */
package com.weltador.jqbmanager.bean;

import com.weltador.jqbmanager.shared_electric_car.bean.ItemEmity;
import java.util.List;

public class ParkListEmity {

    private String zoneId;
    private String zoneName;
    private List<ItemEmity> items;

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public List<ItemEmity> getItems() {
        return items;
    }
}
