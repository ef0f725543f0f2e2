// Stand-in for the ad and statistics SDK's page names (the SDK is not rebuilt here).
package com.viterbi.basecore;

/**
 * Page names passed to {@link VTBEventMgr#statEventTab}.
 */
public final class EventStatConstant {

    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB2 = "tab2";
    public static final String PAGE_TAB3 = "tab3";

    private EventStatConstant() {
    }
}
