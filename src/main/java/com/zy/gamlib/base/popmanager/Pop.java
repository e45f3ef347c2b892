package com.zy.gamlib.base.popmanager;

import androidx.lifecycle.LifecycleOwner;

/**
 * A popup that PopManager queues: it has a priority (higher shows first), knows the page position
 * it was queued for, may be bound to a lifecycle (it leaves the queue when that owner is
 * destroyed), shows itself when PopManager asks and reports its dismissal back.
 */
public interface Pop {
    int getPriority();

    void setPriority(int priority);

    void setPagePosition(String pagePosition);

    void bindLifecycle(LifecycleOwner owner);

    /** The owner given to bindLifecycle, or null. */
    LifecycleOwner getLifecycleOwner();

    /** Shows the popup; it must call listener.onPopDismissed(this) once it is gone. */
    void showPop(OnPopDismissListener listener);

    interface OnPopDismissListener {
        void onPopDismissed(Pop pop);
    }
}
