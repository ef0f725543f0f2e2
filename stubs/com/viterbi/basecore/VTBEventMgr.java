// Stand-in for an ad and statistics SDK (not rebuilt): shows no ads, records nothing, and
// lets the navigation behind an event go ahead at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * No-op event manager with the members this app calls.
 */
public final class VTBEventMgr {

    /** Called when the event (normally an ad) is done and the caller may continue. */
    public interface EventCallback {
        void eventFinish();
    }

    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    private VTBEventMgr() {
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    /** Would show a banner ad in the container; shows nothing. */
    public void statEventBanner(Activity activity, FrameLayout container) {
    }

    /** Would record a tab view; records nothing. */
    public void statEventTab(Activity activity, String page) {
    }

    /** Would show an ad first; here finishes the event at once. */
    public void statEventCommon(Activity activity, EventCallback callback) {
        if (callback != null) {
            callback.eventFinish();
        }
    }
}
