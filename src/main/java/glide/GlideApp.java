package glide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's entry to Glide (written by hand, in place of the one Glide's annotation processor makes). */
public final class GlideApp {
    private GlideApp() {
    }

    /** Requests tied to the fragment's lifecycle. */
    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }
}
