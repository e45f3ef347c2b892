/*
 * Hosts the wish gift picker, which loads the gift list and splits it into ViewPager pages of up
 * to ten grid rows, with one indicator dot per page. A single selection spans all pages and moves
 * a pulse animation to the selected row. The count buttons and a custom-count dialog pass the
 * selected gift and count to the listener. A failed load shows a retry control, and a rebuilt view
 * loads again and replaces its pages. pageCount, checked without a host, rounds the list size up
 * to tens.
 */
package com.zy.gamapp.ui.live.fragment;

import static com.zy.gamapp.ui.home.homefragment.HomeListTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.R;
import com.zy.gamapp.model.responseBean.GiftListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LiveWishGiftFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The listener appends "title xcount" here on each save.
     */
    private final List<String> saved = new ArrayList<>();
    private LiveWishGiftFragment page;

    private void open() {
        page = LiveTesting.host(LiveWishGiftFragment.newInstance());
        // The listener is set after the fragment is hosted, so it is in place before any save tap.
        page.setListener((gift, count) -> saved.add(gift.getTitle() + " x" + count));
    }

    private View view(int id) {
        return page.requireView().findViewById(id);
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, which is why waits check
     * row(1, 2) != null.
     */
    private View row(int pageIndex, int position) {
        return ((RecyclerView) page.gridPages.get(pageIndex)).getLayoutManager().findViewByPosition(position);
    }

    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** The view the pulse scales (Robolectric runs an endless animation only twice). */
    private Object pulsing() {
        // pulseAnimator is an animator set whose first child is an ObjectAnimator; that child's
        // target is the view being scaled.
        return ((ObjectAnimator) page.pulseAnimator.getChildAnimations().get(0)).getTarget();
    }

    @Test
    public void picksOneGiftAcrossPagesAndSavesItWithACount() {
        backend.signIn("10001");
        // Adds twelve gifts, with ids 4 to 15, titled "礼物" plus the id.
        for (int i = 4; i <= 15; i++) { // 15 gifts: a page of 10 and a page of 5
            Store.Gift gift = new Store.Gift();
            gift.giftId = i;
            gift.title = "礼物" + i;
            // The diamond price equals the id.
            gift.diamond = i;
            backend.store().gifts.add(gift);
        }
        open();
        await(() -> page.selectedGift != null);
        // Fifteen gifts split as 10 + 5, giving two pages.
        assertEquals(2, page.gridPages.size());
        assertEquals(5, ((RecyclerView) page.gridPages.get(1)).getAdapter().getItemCount());
        ViewGroup dots = (ViewGroup) view(R.id.giftIndicator);
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        // The default selection is the first gift, "玫瑰", which is not one of those added here.
        assertEquals("玫瑰", page.selectedGift.getTitle());
        assertTrue(row(0, 0).isSelected());
        assertSame(row(0, 0).findViewById(R.id.tvGift), pulsing());

        ((ViewPager) view(R.id.giftViewPager)).setCurrentItem(1);
        // Row 2 on page 1 is overall index 12 (10 × 1 + 2), and that row holds 礼物13.
        await(() -> dots.getChildAt(1).isSelected() && row(1, 2) != null);
        assertFalse(dots.getChildAt(0).isSelected());
        row(1, 2).performClick();
        assertEquals("礼物13", page.selectedGift.getTitle());
        // Selecting on page 1 clears the selection on page 0, so only one gift is selected across
        // pages.
        assertFalse(row(0, 0).isSelected());
        assertTrue(row(1, 2).isSelected());
        assertSame(row(1, 2).findViewById(R.id.tvGift), pulsing());
        assertTrue(page.pulseAnimator.isRunning());

        view(R.id.tvNumber20).performClick();
        // The chosen count gets 0xFFFD507D text on white at alpha 0x14 (20 of 255); the others get
        // 0xD9FFFFFF text on a fully transparent background.
        assertEquals(0xFFFD507D, ((TextView) view(R.id.tvNumber20)).getCurrentTextColor());
        assertEquals(0x14FFFFFF, color(view(R.id.tvNumber20)));
        assertEquals(0xD9FFFFFF, ((TextView) view(R.id.tvNumber10)).getCurrentTextColor());
        assertEquals(0x00FFFFFF, color(view(R.id.tvNumber10)));
        // Saving reports the selected gift and the chosen count 20.
        view(R.id.tvSave).performClick();
        assertEquals(Collections.singletonList("礼物13 x20"), saved);

        view(R.id.tvNumberCustomize).performClick();
        assertTrue(page.numberDialog.isShowing());
        ((EditText) page.numberDialog.findViewById(R.id.etNumber)).setText("66");
        // Confirming the dialog closes it and saves 66 at once, with no save tap needed.
        page.numberDialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(page.numberDialog.isShowing());
        assertEquals("礼物13 x66", saved.get(1));
    }

    @Test
    public void failedListOffersARetry() {
        backend.signIn("10001");
        // Without user 10001 the gift list request fails.
        Store.User me = backend.store().users.remove(10001L); // the stand-in answers "user not found"
        open();
        await(() -> view(R.id.tvRequest).getVisibility() == View.VISIBLE);
        // On failure the progress bar is hidden and the retry control is shown.
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());

        backend.store().users.put(10001L, me);
        // The retry swaps the controls synchronously, before any reply arrives.
        view(R.id.tvRequest).performClick();
        assertEquals(View.VISIBLE, view(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, view(R.id.tvRequest).getVisibility());
        await(() -> view(R.id.rlError).getVisibility() == View.GONE && page.selectedGift != null);
        // The store's own gifts fit on one page.
        assertEquals(1, page.gridPages.size());

        // the view made again (as back from the back stack) loads again: its pages replace the old ones
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        await(() -> ((ViewPager) view(R.id.giftViewPager)).getAdapter().getCount() > 0);
        // Still one page: the reload replaces the old pages instead of appending to them, which
        // would give 2.
        assertEquals(1, page.gridPages.size());
    }

    @Test
    public void pageCountRoundsUpToTens() {
        LiveWishGiftFragment fragment = LiveWishGiftFragment.newInstance();
        assertEquals(0, fragment.pageCount(null));
        assertEquals(0, fragment.pageCount(new ArrayList<>()));
        // Ceiling division by ten, so 20 gives 2 and 21 gives 3; null and empty lists both give 0.
        assertEquals(2, fragment.pageCount(Collections.nCopies(20, new GiftListBean())));
        assertEquals(3, fragment.pageCount(Collections.nCopies(21, new GiftListBean())));
    }
}
