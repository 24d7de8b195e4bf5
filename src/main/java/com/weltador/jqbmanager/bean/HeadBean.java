/*
 * Empty class with no fields or methods.
 */
package com.weltador.jqbmanager.bean;

public class HeadBean {
}
