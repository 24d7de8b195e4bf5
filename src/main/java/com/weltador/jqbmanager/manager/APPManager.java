package com.weltador.jqbmanager.manager;

import com.weltador.jqbmanager.MyActivityManager;

/**
 * Clears the app's state on a full exit: closes every live activity.
 */
public class APPManager {
    private static final APPManager instance = new APPManager();

    public static APPManager getInstance() {
        return instance;
    }

    public void clearAll() {
        MyActivityManager.finishAll();
    }
}
