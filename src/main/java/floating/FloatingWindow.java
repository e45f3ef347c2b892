/*
 * Keeps one FrameLayout layer that wraps the content view and is placed on the decor view by its
 * left and top margins. x and y hold that position and survive detaching, so show and attach
 * re-add the layer where it last was. Any placement needs the context to unwrap to an Activity.
 * The constructor is private, so instances come only from Builder.build().
 */
package floating;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view floating over the activity's window at a given position: build() takes the content view
 * out of its layout into a layer of the window's decor view; show/hide toggle the layer,
 * showContent/hideContent the content inside it, detach takes the layer off the window and attach
 * puts it back (around the given content). A draggable window follows the finger; attached to the
 * edge, it then snaps to the nearer side; auto-hide lets it sink half behind that side.
 */
public class FloatingWindow {
    private final Context context;
    private final FrameLayout layer;
    /**
     * The view the layer currently wraps; only setContent replaces it.
     */
    private View content;
    private final boolean draggable;
    private final boolean attachToEdge;
    private final boolean autoHide;
    /**
     * Left and top margins of the layer in px; moveTo and snapToEdge update them even while the
     * layer is off the window.
     */
    private int x;
    private int y;

    private FloatingWindow(Builder builder) {
        context = builder.context;
        draggable = builder.draggable;
        attachToEdge = builder.attachToEdge;
        autoHide = builder.autoHide;
        x = builder.x;
        y = builder.y;
        // The layer is created before setContent, which adds the content into it.
        layer = new FrameLayout(context);
        setContent(builder.content);
        if (draggable) {
            // Only draggable windows get a touch listener. Moves are measured from raw screen
            // coordinates relative to the touch-down, so the layer's own movement does not skew
            // them.
            layer.setOnTouchListener(new View.OnTouchListener() {
                float downX, downY;
                int startX, startY;

                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    switch (e.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = e.getRawX();
                            downY = e.getRawY();
                            startX = x;
                            startY = y;
                            // Returning true on down is what lets the listener receive the
                            // following move and up events.
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Example: down at raw x 500 with x = 100, then a move to raw x 560
                            // gives x = 100 + 60 = 160.
                            moveTo(startX + (int) (e.getRawX() - downX), startY + (int) (e.getRawY() - downY));
                            return true;
                        case MotionEvent.ACTION_UP:
                            // Snapping happens only on release, so the window follows the finger
                            // freely while dragging.
                            if (attachToEdge) {
                                snapToEdge();
                            }
                            return true;
                        default:
                            // Other actions, such as a cancel, are not consumed and do not snap.
                            return false;
                    }
                }
            });
        }
    }

    private void setContent(View view) {
        // A null view or the view already wrapped changes nothing, so repeated attach calls with
        // the same content are harmless.
        if (view == null || view == content) {
            return;
        }
        if (content != null) {
            layer.removeView(content);
        }
        content = view;
        // A view can have only one parent, so it is taken out of its old layout before being added
        // to the layer.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private ViewGroup decor() {
        Context unwrapped = context;
        // Unwraps ContextWrapper layers until an Activity is found; an application context ends
        // with null.
        while (unwrapped instanceof ContextWrapper && !(unwrapped instanceof Activity)) {
            unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
        }
        // Without an Activity there is no decor view, and show, attach and snapToEdge leave the
        // layer off the window.
        return unwrapped instanceof Activity ? (ViewGroup) ((Activity) unwrapped).getWindow().getDecorView() : null;
    }

    private void moveTo(int newX, int newY) {
        x = newX;
        y = newY;
        ViewGroup.LayoutParams params = layer.getLayoutParams();
        // The layer has FrameLayout params only once it is on the decor view; before that only x
        // and y change and are used on the next show or attach.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).leftMargin = x;
            ((FrameLayout.LayoutParams) params).topMargin = y;
            layer.setLayoutParams(params);
        }
    }

    private void snapToEdge() {
        ViewGroup decor = decor();
        if (decor == null) {
            return;
        }
        int width = layer.getWidth();
        // Picks the side by the layer's centre. Example: decor width 1080, layer width 200, x 300:
        // 300 + 100 = 400 < 540, so it snaps left to 0; at x 800, 900 is not below 540 and it
        // snaps right to 880.
        boolean left = x + width / 2 < decor.getWidth() / 2;
        int edge = left ? 0 : decor.getWidth() - width;
        if (autoHide) {
            // Auto-hide moves half the width past the edge: -100 on the left or 980 on the right
            // in that example.
            edge += left ? -width / 2 : width / 2;
        }
        moveTo(edge, y);
    }

    /** Adds the layer to the window (once) and shows it. */
    public void show() {
        ViewGroup decor = decor();
        // The layer is added only when it has no parent, so repeated show calls just make it
        // visible again.
        if (decor != null && layer.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x;
            params.topMargin = y;
            decor.addView(layer, params);
        }
        layer.setVisibility(View.VISIBLE);
    }

    public void hide() {
        layer.setVisibility(View.GONE);
    }

    /** Takes the layer off the window (show or attach puts it back). */
    public void detach() {
        // The layer keeps its content, x and y, so a later show or attach restores it where it
        // was.
        if (layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    /** Puts the layer back on the window around this content view. */
    public void attach(View view) {
        setContent(view);
        ViewGroup decor = decor();
        // Unlike show, attach does not change visibility, so a layer hidden with hide stays
        // hidden.
        if (decor != null && layer.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x;
            params.topMargin = y;
            decor.addView(layer, params);
        }
    }

    /**
     * Toggles only the content; the layer and its touch handling stay on the window.
     */
    public void showContent() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    public void hideContent() {
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Options default to false and the position to 0, 0 unless set.
     */
    public static class Builder {
        private final Context context;
        private final View content;
        private boolean draggable;
        private boolean attachToEdge;
        private boolean autoHide;
        private int x;
        private int y;

        public Builder(Context context, View content) {
            this.context = context;
            this.content = content;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setAttachToEdge(boolean attachToEdge) {
            this.attachToEdge = attachToEdge;
            return this;
        }

        public Builder setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
            return this;
        }

        public Builder setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public FloatingWindow build() {
            return new FloatingWindow(this);
        }
    }
}
