/*
 * Application-wide holder for two strings shared between activities: a prefix that filters the
 * systems list, and the system picked for the ticket results.
 */
package com.mirerex.betting.systems.s.lite;

import android.app.Application;

public class globalVariables extends Application {
	private String sys;
    private String selectedSystem;
    
    public String getsys() {
		
        return sys;
    }

    public void setsys(String sys) {
        this.sys = sys;
    }

    public String getselectedSystem() {
		
        return selectedSystem;
    }

    /**
     * Read back in resultActivity, which splits the value on dashes.
     */
    public void setselectedSystem(String selectedSystem) {
        this.selectedSystem = selectedSystem;
    }
}
