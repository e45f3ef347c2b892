/*
 * Checks the recharge service that the Router hands out for a signed-in HomeActivity. It confirms
 * that a repeat lookup returns the same instance, and that the cashier and charge-exit popups show
 * the given texts, react to their buttons and run their callbacks. setUp builds a fresh activity
 * for each test, and tearDown destroys it. popup() reads only the view on top of the decor view,
 * so a null result after a tap means the popup was dismissed.
 */
package com.zy.gamapp.feature.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.lxj.xpopup.core.BasePopupView;
import com.zy.gamapp.feature.api.IRechargeService;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamlib.base.constant.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class RechargeServiceImplTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private ActivityController<HomeActivity> controller;
    private Activity activity;
    private IRechargeService service;

    @Before
    public void setUp() {
        backend.signIn("10001");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Fetched by route path and cast. The first test relies on a second lookup returning this
        // same object.
        service = (IRechargeService) Router.getInstance().build("/recharge/service/main").navigation(activity);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The popup on top of the window, or null. */
    private BasePopupView popup() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only the decor view's last child is examined. Anything there that is not a BasePopupView
        // yields null.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof BasePopupView ? (BasePopupView) top : null;
    }

    private String text(int id) {
        // Fails with a NullPointerException when no popup is on top.
        return ((TextView) popup().findViewById(id)).getText().toString();
    }

    @Test
    public void routerHandsOutOneServiceAndNothingForUnknownPaths() {
        assertSame(service, Router.getInstance().build("/recharge/service/main").navigation(activity));
        // An unknown path yields null rather than throwing.
        assertNull(Router.getInstance().build("/no/such/route").navigation(activity));
    }

    @Test
    public void cashierShowsTheItemAndBillingAnswersUnpaid() {
        // The price "30" shows as ¥30. The goods text puts the name, validity and recipient on
        // separate lines.
        service.showCashier(activity, "30", 7, null, "月度会员", "2025-01-31", true, true, "10002");
        assertEquals("¥30", text(R.id.cashier_money));
        assertEquals("月度会员\n有效期至2025-01-31\n赠送给 10002", text(R.id.cashier_goods));
        popup().findViewById(R.id.cashier_pay).performClick();
        // Gives the pay result 50 ms to arrive before the toast is read.
        TestBackend.idle(50);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The order id 7 passed to showCashier is kept as the text "7".
        assertEquals("7", ConfigProvider.RECHARGE_ORDER_ID);
        assertTrue(popup().isShow()); // unpaid: the cashier stays for another try
        popup().findViewById(R.id.cashier_close).performClick();
        assertNull(popup());

        // With "60" as the diamond count and no goods name, the goods line is just the count
        // followed by 钻石.
        service.showCashier(activity, "6", 1, "60", null, null, false, false, null);
        assertEquals("60钻石", text(R.id.cashier_goods));
    }

    /**
     * Builds a callback that only appends its label, so the order of calls can be read back from
     * heard.
     */
    private static Function0<Unit> hear(List<String> heard, String what) {
        return () -> {
            heard.add(what);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void chargeExitCallsBackTaskChargeAndClose() {
        List<String> heard = new ArrayList<>();
        // Callbacks are passed as close, task, charge in that order, each labelled to match.
        service.showChargeExit(activity, "确定离开吗", "充值立享首充礼包", "限时", false, true, false,
                hear(heard, "close"), hear(heard, "task"), hear(heard, "charge"));
        assertEquals("限时", text(R.id.charge_exit_subtitle));
        popup().findViewById(R.id.charge_exit_recharge).performClick();
        assertTrue(popup().isShow()); // the charge callback leaves the dialog up
        popup().findViewById(R.id.charge_exit_cancel).performClick();
        // The cancel button dismisses the dialog as well as running the task callback.
        assertNull(popup()); // the task button dismisses first
        service.showChargeExit(activity, "t", "c", null, false, true, false,
                hear(heard, "close"), hear(heard, "task"), hear(heard, "charge"));
        // A null subtitle hides the subtitle view.
        assertEquals(View.GONE, popup().findViewById(R.id.charge_exit_subtitle).getVisibility());
        popup().findViewById(R.id.charge_exit_close).performClick();
        assertNull(popup());
        // Each button ran only its own callback, in the order the buttons were clicked.
        assertEquals(List.of("charge", "task", "close"), heard);
    }
}
