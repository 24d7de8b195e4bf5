/*
 * Pairs a name with an Integer image value. Both have getters and setters, and the image stays
 * null until it is set.
 */
package com.weltador.jqbmanager.shared_electric_car.bean;

public class Shared_MainBean {

    private String name;
    private Integer image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }
}
