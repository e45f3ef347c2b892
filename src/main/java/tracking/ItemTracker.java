/*
 * Exposure tracking for lists: each row inflated from the tracked layout is reported once per
 * adapter position (PointReporter.track with the layout name and position) when it first shows.
 */
package tracking;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.zy.gamapp.utils.PointReporter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ItemTracker {
    /**
     * Starts with the default event name and changes only through setConfig.
     */
    private TrackerConfig config = TrackerConfig.create();
    /**
     * Holds layoutRes:position keys already sent; it is shared by every list this tracker watches,
     * so two lists tracking the same layout share positions.
     */
    private final Set<String> reported = new HashSet<>();

    public void setConfig(TrackerConfig config) {
        this.config = config;
        // Clearing makes every row count as new under the new event name, so rows seen before are
        // reported again when next attached.
        reported.clear();
    }

    public void track(RecyclerView recyclerView, int layoutRes) {
        // Each call adds one more listener; repeated calls on one list still report each key once
        // because of the reported set.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                int position = holder.getBindingAdapterPosition();
                // Rows without a binding position, or lists with another adapter type, are skipped
                // without being marked, so they can still be reported later.
                if (position == RecyclerView.NO_POSITION || !(adapter instanceof BaseDelegateMultiAdapter)) {
                    return;
                }
                int viewType = holder.getItemViewType();
                BaseDelegateMultiAdapter<?, ?> multi = (BaseDelegateMultiAdapter<?, ?>) adapter;
                if (multi.getMultiTypeDelegate() == null) {
                    return;
                }
                int layout;
                try {
                    // Maps the view type back to its layout, so rows are matched by layout
                    // resource rather than by view type.
                    layout = multi.getMultiTypeDelegate().getLayoutId(viewType);
                } catch (IllegalArgumentException e) {
                    return; // header, footer, load-more rows
                }
                // For example, layoutRes 5 at position 3 gives the key "5:3".
                String key = layoutRes + ":" + position;
                // add runs only when the layout matches and returns false for a known key, so a
                // row scrolled off and back on is not sent twice.
                if (layout == layoutRes && reported.add(key)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("layout", view.getResources().getResourceEntryName(layoutRes));
                    params.put("position", position);
                    PointReporter.INSTANCE.track(config.eventName, params);
                }
            }

            // Nothing happens on detach; the set keeps growing until setConfig clears it.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }
}
