// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by any registry here): a screen
// that gives its own design size instead of the app-wide one.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True: the design size is a width; false: a height. */
    boolean isBaseOnWidth();

    /** The design width (or height) in dp. */
    float getSizeInDp();
}
