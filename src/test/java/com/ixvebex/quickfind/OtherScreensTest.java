/*
 * Drives screens that need no seeded list to reach (help, expense, pay result, message switch,
 * recharge, auto-refresh, the discount draft and chat) by building each activity under
 * Robolectric. Each screen is either tapped open from another activity or opened directly. Taps go
 * through click, the started intent is taken with nextStarted and turned into a live window by
 * open, and assertions read that window's texts, toasts, popups and dialogs. Helpers find,
 * pickTime and latestPop reach views by type or as the latest shown rather than by id. setUp runs
 * the backend and device helpers before any activity of a test is built.
 */
package com.ixvebex.quickfind;

import static com.ixvebex.quickfind.AppTestSupport.backend;
import static com.ixvebex.quickfind.AppTestSupport.click;
import static com.ixvebex.quickfind.AppTestSupport.device;
import static com.ixvebex.quickfind.AppTestSupport.login;
import static com.ixvebex.quickfind.AppTestSupport.nextStarted;
import static com.ixvebex.quickfind.AppTestSupport.texts;
import static com.ixvebex.quickfind.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.hyphenate.chat.EMClient;
import com.ixvebex.quickfind.ui.chat.ChatDetailActivity;
import com.ixvebex.quickfind.ui.issueMsg.IssueDiscountFragment;
import com.ixvebex.quickfind.ui.issueMsg.IssueMessageActivity;
import com.ixvebex.quickfind.ui.mine.AutoRefreshActivity;
import com.ixvebex.quickfind.ui.mine.ChangeMessageActivity;
import com.ixvebex.quickfind.ui.mine.RechargeActivity;
import com.ixvebex.quickfind.ui.payResult.PayFailActivity;
import com.ixvebex.quickfind.ui.payResult.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 20 and 21: the screens that open on their own, and chat. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() {
        // Called before every test and ahead of any activity, in the same order StartApp and
        // WorkTest use.
        backend();
        device();
    }

    @Test
    public void helpAndExpenseOpenFromMinePaySuccessShowsAndChangeMessageSwitchesTabs() {
        login("13770000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        // The rows are looked up on main after bar index 1, the second item, is selected, so that
        // page's views are in the window.
        click(main.findViewById(R.id.ll_mine_help));
        // nextStarted gives the intent the tap launched and open builds that activity, so the
        // check reads the help screen's own texts, not main's.
        assertTrue(texts(open(nextStarted(main))).contains("帮助中心"));
        click(main.findViewById(R.id.ll_mine_balance));
        List<String> expense = texts(open(nextStarted(main)));
        // Both the title and the empty-list text must show; the whole list is the failure message,
        // so a miss shows what the screen held.
        assertTrue(expense.toString(), expense.contains("消费记录") && expense.contains("暂无消费记录"));

        // Opened directly by class with no extras, so its success text shows without any payment
        // having run.
        assertTrue(texts(open(PaySuccessActivity.class)).contains("支付成功"));

        View change = open(ChangeMessageActivity.class);
        // Each tap must leave exactly one of the two layouts visible; receive first, then send,
        // proves the switch works in both directions and not only from the starting state.
        click(change.findViewById(R.id.ll_receive));
        assertEquals(View.GONE, change.findViewById(R.id.ll_send_layout).getVisibility());
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_receive_layout).getVisibility());
        click(change.findViewById(R.id.ll_send));
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_send_layout).getVisibility());
        assertEquals(View.GONE, change.findViewById(R.id.ll_receive_layout).getVisibility());
    }

    @Test
    public void aRechargePickToastsItsLabelAndThePayPopAnswersUnpaid() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView grid = recharge.findViewById(R.id.xrl_recharge);
        assertEquals(6, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position 2 must be on screen; its tap toasts that entry's label.
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("10元", ShadowToast.getTextOfLatestToast());

        click(recharge.findViewById(R.id.tv_recharge));
        // The pay popup is the latest one the application showed; its other-payment row stays
        // hidden, leaving ll_wePay and ll_aliPay.
        PopupWindow pop = latestPop();
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.ll_otherPay).getVisibility());
        click(pop.getContentView().findViewById(R.id.ll_wePay));
        // Choosing a method dismisses the popup before the next screen starts, and what starts is
        // the failure screen.
        assertFalse(pop.isShowing());
        assertTrue(texts(open(nextStarted(recharge))).contains("支付失败"));

        // Each round taps tv_recharge again, so latestPop is the freshly shown popup, not the one
        // dismissed above.
        click(recharge.findViewById(R.id.tv_recharge));
        click(latestPop().getContentView().findViewById(R.id.ll_aliPay));
        assertEquals(PayFailActivity.class.getName(), nextStarted(recharge).getComponent().getClassName());
        click(recharge.findViewById(R.id.tv_recharge));
        click(latestPop().getContentView().findViewById(R.id.tv_cancel_pay));
        // Cancel closes the popup, and a null from nextStarted shows that the tap started no
        // activity.
        assertFalse(latestPop().isShowing());
        assertNull(nextStarted(recharge));
    }

    @Test
    public void refreshTimesArePickedAndTheVipGateSendsANonVipUserToVip() {
        AutoRefreshActivity refresh = Robolectric.buildActivity(AutoRefreshActivity.class).setup().get();
        int[] rows = {R.id.ll_first_time, R.id.ll_second_time, R.id.ll_third_time};
        int[] labels = {R.id.tv_first_time, R.id.tv_second_time, R.id.tv_third_time};
        for (int i = 0; i < 3; i++) {
            // Each of the three rows opens a time dialog; pickTime sets and confirms it, and the
            // row's label then shows the chosen time.
            click(refresh.findViewById(rows[i]));
            // i = 0, 1, 2 gives hours 7, 12 and 17, so the labels read 07:30, 12:30 and 17:30;
            // %02d pads the single-digit hour.
            pickTime(7 + i * 5, 30);
            assertEquals(String.format("%02d:30", 7 + i * 5), ((TextView) refresh.findViewById(labels[i])).getText().toString());
        }
        // No user is logged in here, so tapping refresh opens the VIP centre, and the backend log
        // holds no request naming jJobRenovate.
        click(refresh.findViewById(R.id.tv_refresh));
        assertTrue(texts(open(nextStarted(refresh))).contains("VIP中心"));
        assertFalse(backend().log().toString().contains("jJobRenovate"));
    }

    @Test
    public void theDiscountPageOfIssueMessageValidatesAndSavesADraft() {
        login("13800000003");
        // Counting this user's posts first lets the later wait expect exactly one more, whatever
        // earlier tests published for the same number.
        int before = backend().postIds("13800000003").size();
        // Extra type 2 makes IssueDiscountFragment the first fragment, which the next line checks.
        IssueMessageActivity issue = Robolectric.buildActivity(IssueMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueMessageActivity.class).putExtra("type", 2)).setup().get();
        ViewPager pager = issue.findViewById(R.id.pager_issue);
        assertTrue(issue.getSupportFragmentManager().getFragments().get(0) instanceof IssueDiscountFragment);
        // The company field fills from the backend after setup, so the validations wait until it
        // has text.
        waitFor("the publisher's details", () -> ((EditText) pager.findViewById(R.id.et_issue_company)).length() > 0);

        // Issuing checks for an image first, while saving checks the title without needing an
        // image, so each tap gives its own toast when neither is given.
        click(pager.findViewById(R.id.ll_issue_discountIssue));
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());
        click(pager.findViewById(R.id.tv_issue_discountSave));
        assertEquals("请至少输入优惠标题", ShadowToast.getTextOfLatestToast());

        ((EditText) pager.findViewById(R.id.et_issue_discount)).setText("到店立减五元");
        // A valid save adds one post for this user and then shows a popup with a tv_yes button;
        // latestPop is checked for null because no popup may have shown yet.
        click(pager.findViewById(R.id.tv_issue_discountSave));
        waitFor("the draft", () -> backend().postIds("13800000003").size() == before + 1);
        waitFor("the saved hint", () -> latestPop() != null && latestPop().isShowing()
                && latestPop().getContentView().findViewById(R.id.tv_yes) != null);
    }

    @Test
    public void aChatMessageTypedShowsInTheConversationAndARefusalCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class).putExtra("userId", "13770000009");
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        // Opening the chat sends nothing, to this user or to another.
        for (String to : new String[]{"13770000009", "123"}) {
            assertTrue(to, EMClient.getInstance().chatManager().getConversation(to).getAllMessages().isEmpty());
        }
        View root = chat.findViewById(R.id.f_chatDetail);
        // find walks the tree depth first, parent before children, so get(0) is the first EditText
        // and the first Button in that order.
        EditText box = find(root, EditText.class).get(0);
        box.setText("明天上午还招人吗");
        click(find(root, Button.class).get(0));
        // After sending, the text appears in the conversation view and the input box is emptied,
        // while the activity stays open.
        assertTrue(texts(root).toString(), texts(root).contains("明天上午还招人吗"));
        assertEquals("", box.getText().toString());
        assertFalse(chat.isFinishing());

        // With the camera denied for the application, the second chat's request is recorded by the
        // shadow rather than answered.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ChatDetailActivity refused = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        // The result is delivered by hand with a single denial, and the activity answers it by
        // finishing.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
    }

    private static View open(Intent intent) {
        try {
            // The class comes from the intent's component, so a null intent, as when nothing was
            // started, fails with a NullPointerException, and a class that is not an Activity
            // fails with a ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Returns the decor view so that texts covers the whole window, not only the content
            // area.
            return Robolectric.buildActivity(cls, intent).setup().get().getWindow().getDecorView();
        } catch (ClassNotFoundException e) {
            // Wrapped unchecked so callers need no throws clause; it fires only when the component
            // names a class that is not on the test class path.
            throw new IllegalStateException(e);
        }
    }

    private static View open(Class<? extends Activity> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static PopupWindow latestPop() {
        // Null when no popup has shown yet, which the draft test checks before reading it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Turns the picker dialog's visible wheels (hour, minute) and taps 确定. */
    private static void pickTime(int hour, int minute) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // Only visible wheels count, in tree order; fewer than two visible wheels throws
        // IndexOutOfBoundsException below.
        for (NumberPicker wheel : find(dialog, NumberPicker.class)) {
            if (wheel.getVisibility() == View.VISIBLE) {
                wheels.add(wheel);
            }
        }
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        // Every TextView whose text equals the confirm label is clicked; contentEquals compares
        // characters, so a styled CharSequence still matches.
        for (TextView text : find(dialog, TextView.class)) {
            if ("确定".contentEquals(text.getText())) {
                click(text);
            }
        }
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root itself is included when it matches, so find on an EditText returns that view.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        // A NumberPicker's children are not searched, so looking for a TextView or EditText never
        // returns a wheel's inner views.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }
}
