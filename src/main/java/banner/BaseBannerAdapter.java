package banner;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** The app's base for banner adapters: the banner library's adapter, made with its list. */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends BannerAdapter<T, VH> {
    public BaseBannerAdapter(List<T> datas) {
        super(datas);
    }
}
