package review;

import app.handlers.UpdateResultHandler;

import in.brarania.aartichalisasangrah.ActivityMenu;

/**
 * Completes the review request of RateUsNow: a granted request launches the review flow, a failed
 * one opens the app's store page instead.
 */
public final class ReviewFlowListener implements n5.d_2 {
    public final ActivityMenu activity;
    public final k5.d_2 manager;

    public ReviewFlowListener(ActivityMenu activity, k5.d_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void a(n5.m_2 task) {
        if (task.e()) {
            manager.b(activity, task.f());
        } else {
            new UpdateResultHandler(activity, 0).c(null);
        }
    }
}
