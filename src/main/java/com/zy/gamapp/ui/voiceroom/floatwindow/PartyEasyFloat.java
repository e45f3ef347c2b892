package com.zy.gamapp.ui.voiceroom.floatwindow;

import floating.FloatingWindow;

/**
 * The voice party's floating window (shown while the user stays in a party outside its room).
 * Pages that need the whole screen hide it. No party room is part of this tree yet, so none is
 * ever showing here.
 */
public final class PartyEasyFloat {
    static FloatingWindow window;

    private PartyEasyFloat() {
    }

    public static void hide() {
        if (window != null) {
            window.hide();
        }
    }
}
