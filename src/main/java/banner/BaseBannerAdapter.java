package banner;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.banner.adapter.BannerAdapter;

import java.util.List;

/** The app's base for banner adapters: the banner library's adapter, made with its list. */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends BannerAdapter<T, VH> {
    public BaseBannerAdapter(List<T> datas) {
        super(datas);
    }

    /** The list position of a banner position (this banner does not loop, so they are the same). */
    public int getRealPosition(int position) {
        return position;
    }
}
