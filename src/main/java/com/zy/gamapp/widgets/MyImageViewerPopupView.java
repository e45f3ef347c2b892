/*
 * The setters store settings that onCreate reads when the popup is created: it builds the pager
 * from urls, the image loader and the flags, clamps the start page and sets up the indicator.
 * After that, each page change reads canJumpPage and the callbacks again, so those can still
 * change while the viewer is open. Pages are plain ImageViews filled by the PhotoPreviewCallback,
 * and a tap on the popup dismisses it.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.BasePopupView;
import com.zy.gamapp.helper.PhotoPreviewCallback;

import java.util.ArrayList;
import java.util.List;

import imageviewer.SrcViewUpdateListener;

/**
 * Full-screen image viewer: one page per image, an "n/m" indicator, and the thumbnail it was opened
 * from. With a PagerScrollCallback, a blank page follows the last image: swiping onto it reports
 * onScrollOverEnd (once until setCanJumpPage(true)) and the viewer springs back to the last image;
 * turning back from the last image reports onScrollReset.
 */
public class MyImageViewerPopupView extends BasePopupView {

    public interface PagerScrollCallback {
        void onScrollOverEnd();

        void onScrollReset();
    }

    protected final List<Object> urls = new ArrayList<>();
    protected ViewPager2 pager;
    private ImageView srcView;
    private int position;
    private PhotoPreviewCallback imageLoader;
    private boolean showSaveButton;
    private boolean showPlaceholder;
    private boolean infinite;
    private boolean showIndicator = true;
    private SrcViewUpdateListener srcViewUpdateListener;
    private PagerScrollCallback pagerScrollCallback;
    private boolean canJumpPage = true;

    public MyImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_image_viewer;
    }

    /**
     * Copies the list into urls; the adapter is not notified, so this belongs before the popup is
     * created.
     */
    public void setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
    }

    public void setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public void setImageLoader(PhotoPreviewCallback imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowSaveButton(boolean show) {
        this.showSaveButton = show;
    }

    public void setShowPlaceholder(boolean show) {
        this.showPlaceholder = show;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setShowIndicator(boolean show) {
        this.showIndicator = show;
    }

    public void setSrcViewUpdateListener(SrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
    }

    public void setPagerScrollCallback(PagerScrollCallback callback) {
        this.pagerScrollCallback = callback;
    }

    public void setCanJumpPage(boolean canJumpPage) {
        this.canJumpPage = canJumpPage;
    }

    /**
     * The extra page exists only with a PagerScrollCallback; it shows nothing and is where an
     * overshoot lands.
     */
    private int pageCount() {
        return urls.size() + (pagerScrollCallback != null ? 1 : 0);
    }

    @Override
    protected void onCreate() {
        pager = findViewById(R.id.viewer_pager);
        TextView indicator = findViewById(R.id.viewer_indicator);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (showPlaceholder) {
                    image.setBackgroundColor(0xFF333333);
                }
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                ImageView image = (ImageView) holder.itemView;
                // Cleared first because holders are reused; the blank page (index equal to
                // urls.size()) or a missing loader leaves the view empty.
                image.setImageDrawable(null);
                if (index < urls.size() && imageLoader != null) {
                    imageLoader.loadImage(index, urls.get(index), image);
                }
            }

            @Override
            public int getItemCount() {
                return pageCount();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int last = -1;

            @Override
            public void onPageSelected(int page) {
                // The blank page was reached: the callback hears of it only while canJumpPage is
                // true, and the jump back to the last image is posted, so it runs after this
                // page-change callback returns.
                if (page >= urls.size()) {
                    if (canJumpPage && pagerScrollCallback != null) {
                        canJumpPage = false;
                        pagerScrollCallback.onScrollOverEnd();
                    }
                    pager.post(() -> pager.setCurrentItem(urls.size() - 1, false));
                    return;
                }
                // last is left unchanged on the blank page, so springing back onto the last image
                // is no reset; only turning from the last image to an earlier one reports
                // onScrollReset, e.g. with 4 images, page 3 to page 2.
                if (last == urls.size() - 1 && page < last && pagerScrollCallback != null) {
                    pagerScrollCallback.onScrollReset();
                }
                last = page;
                indicator.setText((page + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(MyImageViewerPopupView.this, page);
                }
            }
        });
        indicator.setVisibility(showIndicator && urls.size() > 1 ? VISIBLE : GONE);
        // The start page is clamped into the images: position 5 with 3 images opens page 2, and
        // with no images any position opens page 0.
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)), false);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
        setOnClickListener(v -> dismiss());
    }
}
