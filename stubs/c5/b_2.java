// Stand-in for Play Core's AppUpdateManager (called c5.b_2 by the code); p.a_2 makes it.
package c5;

import android.app.Activity;
import android.content.IntentSender.SendIntentException;

import n5.m_2;

public interface b_2 {
    /** startUpdateFlowForResult; false when info has no update of that type. */
    boolean a(a_2 info, int type, Activity activity, int requestCode) throws SendIntentException;

    /** unregisterListener. */
    void b(g5.a_2 listener);

    /** completeUpdate: fails when no update was downloaded. */
    m_2<Void> c();

    /** getAppUpdateInfo. */
    m_2<a_2> d();

    /** registerListener. */
    void e(g5.a_2 listener);

    /** startUpdateFlowForResult with options. */
    boolean f(a_2 info, Activity activity, c_2 options, int requestCode) throws SendIntentException;
}
