// Stand-in for EasyPhotos' Photo (the photo picker library, not served): a picked photo, by its path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** The photo's file path or address. */
    public String path;
}
