/*
 * Pages over a fixed list of ready-made views. instantiateItem returns the view itself as the page
 * key, isViewFromObject compares by identity, and destroyItem removes it from the container. A
 * view that still has another parent is detached first, so the same view objects can be reused
 * across pagers.
 */
package app.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import pager.BasePagerAdapter;

import java.util.List;

public class PhotoPagerAdapter extends BasePagerAdapter {
    public List<View> views;
    public void setViews(List<View> views){
    this.views = views;
}
    @Override
public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
        }

    @Override
    public int getCount() {
        // A null list means zero pages rather than an error.
        return views == null ? 0 : views.size();
    }

    @Override
public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
        }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        ViewParent parent = view.getParent();

        // detach from a previous parent before adding to this container
        if (parent instanceof ViewGroup) {
ViewGroup parentViewGroup = (ViewGroup) parent;
            if (parentViewGroup != container) {
                parentViewGroup.removeView(view);
            }
        }

        // Adds the view only if it is not already attached, so a view still sitting in this
        // container is not added twice.
        if (view.getParent() == null) {
            container.addView(view);
        }

        return view;
    }
}
