package com.weltador.jqbmanager.ui;

import android.support.v4.app.Fragment;

/**
 * The bottom tab bar of index.Car_Index_Activity (its tabs come with their fragments).
 */
public class NavFragment extends Fragment {
}
