/*
 * Holds one private CustomProgress reference and defines no methods.
 */
package com.weltador.jqbmanager.report;

import com.weltador.jqbmanager.ui.CustomProgress;

public class RePortMPL {

    private CustomProgress mDialog;
}
