/*
 * Response wrapper with a code, a description and a Body holding a list of ParkListEmity zones.
 * Report_H5_Activity reads that list in run to fill its park and item pickers.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

import com.weltador.jqbmanager.bean.ParkListEmity;
import java.util.List;

public class IndexEmity {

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

        private List<ParkListEmity> itemList;

        public List<ParkListEmity> getItemList() {
            return itemList;
        }
    }
}
