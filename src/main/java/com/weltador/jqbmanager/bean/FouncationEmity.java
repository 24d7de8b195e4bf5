package com.weltador.jqbmanager.bean;

/**
 * Mutable holder of three strings, id, name and src, each null until its setter runs; id and name
 * are read back through getters.
 */
public class FouncationEmity {

    private String id;
    private String name;
    private String src;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
