/*
 * Checks the home top-card view and several generated view bindings under Robolectric. The first
 * test signs in user 10001 and has HomePresenter2.loadHomeTops report to a proxy HomeView that
 * captures the list passed to showHomeTops. It then feeds that list to a HomeTopViewV2 shown in a
 * SearchActivity and checks the card text, size and visibility and the activities the card clicks
 * start. The second test inflates each binding, checks that its required child views are present,
 * and checks that binding a layout without them throws.
 */
package com.zy.gamapp.ui.home.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.feature.home.databinding.FragmentMenHomeBinding;
import com.zy.gamapp.feature.home.databinding.ItemHomeNewPersonImageBinding;
import com.zy.gamapp.feature.home.databinding.ItemHomeNewPersonVideoBinding;
import com.zy.gamapp.feature.home.databinding.ItemHomeTopBinding;
import com.zy.gamapp.feature.home.databinding.ItemHomeTopV2Binding;
import com.zy.gamapp.feature.home.databinding.ItemMainFateTopBinding;
import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.ui.home.topview.HomeTopViewV2;
import com.zy.gamapp.ui.screen.SearchActivity;
import com.zy.gamapp.ui.screen.VideoCallActivity;
import com.zy.gamlib.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeTopViewV2AndBindingsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    @SuppressWarnings("unchecked")
    public void homeTopsFromTheBackendFillTheTopViewAndItsClicksGo() {
        backend.signIn("10001");
        // SearchActivity only serves as a resumed host: setup() runs it to resumed, so the view
        // can attach and its started activities are recorded by the shadow.
        AppCompatActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
        HomeTopViewV2 view = new HomeTopViewV2(host);
        host.setContentView(view);
        ArrayList<ArrayList<HomeTop>> got = new ArrayList<>();
        HomePresenter2 presenter = new HomePresenter2();
        // The proxy stands in for a HomeView implementation. Calls other than showHomeTops are
        // ignored, and returning null fits their void results.
        presenter.attachView((HomeView) Proxy.newProxyInstance(HomeView.class.getClassLoader(), new Class<?>[]{HomeView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showHomeTops")) {
                        got.add((ArrayList<HomeTop>) args[0]);
                    }
                    return null;
                }));
        presenter.loadHomeTops(host);
        // loadHomeTops answers asynchronously, so the test polls until the first list lands before
        // reading got.get(0).
        TestBackend.await(() -> !got.isEmpty());
        assertEquals(3, got.get(0).size());
        view.setData(got.get(0));
        // The view's first child is the inflated card layout, so binding it gives typed access to
        // each card's views.
        ItemHomeTopV2Binding cards = ItemHomeTopV2Binding.bind(view.getChildAt(0));
        assertEquals("视频速配", cards.mainTextView1.getText().toString());
        assertEquals("热闹的派对等你来", cards.subTextView2.getText().toString());
        // The expected size is 16sp in pixels, 16 × scaledDensity; for example, a scaledDensity of
        // 3 gives 48px, matched within 0.01.
        assertEquals(16f * host.getResources().getDisplayMetrics().scaledDensity, cards.mainTextView1.getTextSize(), 0.01);
        assertEquals(View.GONE, cards.iconImage3.getVisibility());
        assertEquals(View.VISIBLE, cards.btn1.getVisibility());
        assertEquals("开始匹配", cards.btn1.getText().toString());
        // The shadow queues started intents, so each getNextStartedActivity call takes the one
        // that the preceding click produced.
        cards.imageBackground1.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        cards.imageBackground3.performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The url extra is a relative path ending in the signed-in user's id, which is why
        // signIn("10001") runs before the load.
        assertEquals("h5/customer?userId=10001", next.getStringExtra("url"));

        // more than three cards hide the view; three again show it
        ArrayList<HomeTop> four = new ArrayList<>(got.get(0));
        // Repeating the third card makes a four-element list without needing a new HomeTop.
        four.add(got.get(0).get(2));
        view.setData(four);
        assertEquals(View.GONE, view.getVisibility());
        // Visibility is recomputed on every setData call, so going back to three cards makes the
        // view visible again.
        view.setData(got.get(0));
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void itemBindingsInflateAndBindTheirLayouts() {
        AppCompatActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(host);
        FrameLayout parent = new FrameLayout(host);
        // Passing attachToParent true adds the inflated layout to parent; a non-null field proves
        // the id resolved in that layout.
        assertNotNull(ItemHomeTopBinding.inflate(inflater, parent, true).mainRcv);
        assertNotNull(ItemHomeTopV2Binding.inflate(inflater).svgaImage3);
        assertNotNull(ItemMainFateTopBinding.inflate(inflater).fateView);
        ItemHomeNewPersonImageBinding image = ItemHomeNewPersonImageBinding.inflate(inflater);
        // In this layout the root view and mShadowLayout are the same object.
        assertEquals(image.getRoot(), image.mShadowLayout);
        assertNotNull(image.ivHead);
        assertNotNull(ItemHomeNewPersonVideoBinding.inflate(inflater).videoPlayer);
        assertNotNull(FragmentMenHomeBinding.inflate(inflater, parent, false).newMessageLoopView);
        // ViewBinding's bind() throws a NullPointerException naming the first required id it
        // cannot find.
        try {
            ItemHomeTopV2Binding.bind(image.getRoot());
            // An AssertionError is not caught by the NullPointerException handler, so a successful
            // bind fails the test.
            throw new AssertionError("bound a layout without the views");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().startsWith("Missing required view with ID: "));
        }
    }
}
