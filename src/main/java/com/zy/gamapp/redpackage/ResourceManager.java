package com.zy.gamapp.redpackage;

/**
 * The red-package feature's resources (its animations). Nothing in this app shows red packages,
 * so loadResources has nothing to fetch.
 */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void loadResources() {
    }
}
