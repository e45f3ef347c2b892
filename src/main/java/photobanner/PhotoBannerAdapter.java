/*
 * Supplies the pages of a Banner. The library calls onCreateHolder to inflate item_photo_banner
 * and onBindView to load the item's image URL into the holder's image view and show the video mark
 * only for videos. The position and size arguments are not used.
 */
package photobanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.zy.gamapp.feature.chat.R;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;

import bannermodel.BannerItem;

/** The profile's photo banner pages: the picture (a video's cover, with its play mark) in R.id.image. */
public class PhotoBannerAdapter extends BannerAdapter<BannerItem, PhotoBannerAdapter.Holder> {

    public PhotoBannerAdapter(List<BannerItem> list) {
        super(list);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated with attachToRoot set to false, because the banner's RecyclerView
        // attaches it.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_banner, parent, false));
    }

    @Override
    public void onBindView(Holder holder, BannerItem data, int position, int size) {
        ImageLoader.loadImage(holder.itemView, holder.image, data.getImageUrl());
        // Visibility is set both ways, since a recycled page may still carry the mark of an
        // earlier video item.
        holder.itemView.findViewById(R.id.video_mark).setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(@NonNull View itemView) {
            super(itemView);
            // The image view is looked up once per holder; the video mark is looked up again on
            // every bind.
            image = itemView.findViewById(R.id.image);
        }
    }
}
