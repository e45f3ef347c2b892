package reddot;

import androidx.lifecycle.MutableLiveData;

/** Red-dot states the pages show: redDot marks something new on the medal wall. */
public class RedDotState {
    public static final MutableLiveData<Boolean> redDot = new MutableLiveData<>(false);
}
