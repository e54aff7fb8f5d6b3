/*
 * Holds a DatabaseManager taken from the MainApplication singleton when the holder is constructed;
 * setProvider can replace it for later getProvider calls.
 */
package com.meltavik.yhlx.base;

import com.taltaza.board.db.DatabaseManager;
import com.meltavik.yhlx.app.MainApplication;

public class ProviderHolder {

	private DatabaseManager provider = MainApplication.getInstance().getDatabase();
	
    public DatabaseManager getProvider() {
        return provider;
    }

    public void setProvider(final DatabaseManager provider) {
        this.provider = provider;
    }
}
