package com.weltador.jqbmanager;

import android.os.Bundle;

import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.fragment.PersonFragment;

/**
 * Profile screen: hosts PersonFragment in its container. Opened from the settings avatar.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new PersonFragment()).commit();
    }
}
