/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.weltador.jqbmanager.bean;

public class ReportBean {
}
