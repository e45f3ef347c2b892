package com.zy.gamlib.base.constant;

/** Fixed business limits. */
public class ConfigProvider {
    /** The intimacy degree a woman needs with a user before she can greet them from a moment. */
    public static final double INTIMACY_LIMIT = 10.0;
}
