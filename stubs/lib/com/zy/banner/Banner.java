/*
 * Stand-in for the banner library the app ships repackaged as com.zy.banner (a copy of the
 * youth5201314 Banner, not served under this package): a frame around a ViewPager2 that turns to
 * the next page every loop time while started, wrapping round at the end. Only the called members.
 */
package com.zy.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zy.banner.adapter.BannerAdapter;
import com.zy.banner.listener.OnBannerListener;
import com.zy.banner.listener.OnPageChangeListener;

public class Banner extends FrameLayout {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoLoop = true;
    private long loopTime = 3000;
    private boolean started;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (!started || adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            handler.postDelayed(this, loopTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
        return this;
    }

    /** The adapter; the stand-in's loop wraps round at the end either way. */
    public Banner setAdapter(RecyclerView.Adapter<?> adapter, boolean infiniteLoop) {
        return setAdapter(adapter);
    }

    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    public Banner setPageTransformer(ViewPager2.PageTransformer transformer) {
        viewPager.setPageTransformer(transformer);
        return this;
    }

    public Banner setCurrentItem(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
        return this;
    }

    /** Tells the listener of taps on the pages of the current BannerAdapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Banner setOnBannerListener(OnBannerListener listener) {
        if (viewPager.getAdapter() instanceof BannerAdapter) {
            ((BannerAdapter) viewPager.getAdapter()).setOnBannerListener(listener);
        }
        return this;
    }

    public Banner addOnPageChangeListener(OnPageChangeListener listener) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
        return this;
    }

    /** Loops while the owner is started. */
    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                start();
            } else if (event == Lifecycle.Event.ON_STOP) {
                stop();
            }
        });
        return this;
    }

    public Banner setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public Banner isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    public Banner setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    /**
     * Gallery look: the neighbouring pages show itemWidth dp at each side, scaled down to scale
     * while off-centre.
     */
    public Banner setBannerGalleryMZ(int itemWidth, float scale) {
        int px = (int) (itemWidth * getResources().getDisplayMetrics().density);
        RecyclerView inner = (RecyclerView) viewPager.getChildAt(0);
        inner.setPadding(px, 0, px, 0);
        inner.setClipToPadding(false);
        viewPager.setPageTransformer((page, position) -> {
            float s = scale + (1 - scale) * (1 - Math.min(1f, Math.abs(position)));
            page.setScaleY(s);
        });
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public Banner start() {
        stop();
        if (autoLoop) {
            started = true;
            handler.postDelayed(loop, loopTime);
        }
        return this;
    }

    public Banner stop() {
        started = false;
        handler.removeCallbacks(loop);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
