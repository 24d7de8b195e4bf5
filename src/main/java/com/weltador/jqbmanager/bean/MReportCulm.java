/*
 * Holds a tile string and a list of strings; tile has a getter and a setter, and mlist is set
 * through setMlist.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class MReportCulm {

    private String tile;
    private List<String> mlist;

    public String getTile() {
        return tile;
    }

    public void setTile(String tile) {
        this.tile = tile;
    }

    public void setMlist(List<String> mlist) {
        this.mlist = mlist;
    }
}
