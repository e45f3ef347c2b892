/*
 * Supplies full-size, center-cropped image pages for an avatar preview banner. onCreateHolder
 * builds a bare ImageView in code for each page. onBindView loads the item's URL into it with
 * ImageLoader.displayImage.
 */
package app.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.utils.ImageLoader;

import avatar.AvatarItem;
import banner.BaseBannerAdapter;

import java.util.List;

public class AvatarPreviewAdapter extends BaseBannerAdapter<AvatarItem, AvatarPreviewAdapter.ImageViewHolder> {

    public AvatarPreviewAdapter(List<AvatarItem> data) {
        super(data);
    }

    @Override
    public void onBindView(ImageViewHolder holder, AvatarItem data, int position, int size) {
        ImageLoader.displayImage(holder.imageView, data.getUrl());
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions, so each page fills the banner.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast relies on onCreateHolder always passing an ImageView as the item view.
            imageView = (ImageView) itemView;
        }
    }
}
