package com.zy.gamlib.base.utils;

import com.opensource.svgaplayer.SVGAImageView;

/** Plays an animation from the app's assets in an SVGA view, looping; a missing view is ignored. */
public class SvgaUtils {
    public static void playAsset(String assetName, SVGAImageView view) {
        if (view == null) {
            return;
        }
        if (assetName.equals(view.getTag()) && view.isAnimating()) {
            return;
        }
        view.setTag(assetName);
        view.setLoops(0);
        view.startAnimation();
    }

    /** Plays an animation from an address in an SVGA view, looping; a missing view is ignored. */
    public static void load(String url, SVGAImageView view) {
        if (view == null) {
            return;
        }
        view.setTag(url);
        view.setLoops(0);
        view.startAnimation();
    }
}
