/*
 * Shows a photo grid for an upload form in which a null entry stands for the add-photo cell. The
 * multi-type delegate maps null to TYPE_ADD and anything else to TYPE_PHOTO, each with its own
 * layout. Clicks on the delete icon, the add cell and the photo are registered as child clicks for
 * the host to handle.
 */
package app.nearby;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.feature.mine.R;
import com.zy.gamapp.utils.ImageLoader;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

public class PhotoGridAdapter extends BaseDelegateMultiAdapter<Photo, BaseViewHolder> {
    /**
     * These ids are returned by the delegate and compared in convert, so both places must use the
     * same values.
     */
    public static int TYPE_ADD = 0;
    public static int TYPE_PHOTO = 1;

    public PhotoGridAdapter() {
        // a null entry stands for the "add photo" cell
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Photo>() {
            @Override
            public int getItemType(@NonNull List<? extends Photo> data, int position) {
                return data.get(position) == null ? TYPE_ADD : TYPE_PHOTO;
            }
        });
        getMultiTypeDelegate()
                .addItemType(TYPE_ADD, R.layout.item_bind_invite_upload_photo_add)
                .addItemType(TYPE_PHOTO, R.layout.item_bind_invite_upload_photo);

        addChildClickViewIds(R.id.delete_iv, R.id.add_photo_fl, R.id.iv_photo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Photo item) {
        if (holder.getItemViewType() == TYPE_ADD) {
            // The add cell has a static layout and needs no binding.
            return;
        }
        // Loads the image with a corner radius of 10 only when the photo's path is non-empty.
        if (item != null && !TextUtils.isEmpty(item.path)) {
            ImageLoader.loadRoundedImage(getContext(), item.path, holder.getView(R.id.iv_photo), 10);
        }
    }
}
