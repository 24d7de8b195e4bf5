/*
 * Contract for requesting the menu of a zone and item, delivered to an MMenuCallBack.
 */
package com.weltador.jqbmanager.index;

import android.app.Activity;

public interface IndexFragmentModel {


    void getMenuList(Activity activity, String zoneId, String itemId, MMenuCallBack mViewCallBack);
}
