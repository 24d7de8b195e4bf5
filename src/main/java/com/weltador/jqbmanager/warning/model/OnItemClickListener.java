/*
 * Callback receiving a tapped list row's view and adapter position.
 */
package com.weltador.jqbmanager.warning.model;

import android.view.View;

public interface OnItemClickListener {
    public void onClickListener(View view, int position);
}
