/*
 * Robolectric tests of the publisher's "my posts" screen, MineIssueActivity, and of the detail
 * screens it leads to. Each test makes a certified publisher with publisher(), which stores the
 * token the other helpers send. Jobs and discounts are created through QFApi the way the app's
 * forms create them. The backend's payment, approval, refusal and expiry calls, plus take-down
 * requests, move those posts through their states. The screen is opened from Mine by openMyPosts,
 * and tabs are read through select and tab, which wait for rows or the empty view; page 0 has five
 * job status tabs and page 1 six discount tabs.
 */
package com.ixvebex.quickfind;

import static com.ixvebex.quickfind.AppTestSupport.backend;
import static com.ixvebex.quickfind.AppTestSupport.click;
import static com.ixvebex.quickfind.AppTestSupport.find;
import static com.ixvebex.quickfind.AppTestSupport.device;
import static com.ixvebex.quickfind.AppTestSupport.login;
import static com.ixvebex.quickfind.AppTestSupport.nextStarted;
import static com.ixvebex.quickfind.AppTestSupport.texts;
import static com.ixvebex.quickfind.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.ixvebex.quickfind.net.CommonMapUtil;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.ui.discounts.IssueDiscountActivity;
import com.ixvebex.quickfind.ui.mine.MineIssueActivity;
import com.ixvebex.quickfind.ui.work.IssueWorkActivity;
import com.ixvebex.quickfind.ui.work.WorkDetailActivity;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    /**
     * Set by publisher(); job, discount and the direct QFApi calls all send it, so publisher must
     * run first in every test.
     */
    private String token;

    @Before
    public void setUp() {
        backend();
        device();
    }

    @Test
    public void workPageListsPostsByStatusRetriesOfflineAndTakesDownAPublishedJob() {
        // One job per state: saved with "02" and left unpaid, paid so it goes under review, and
        // paid then approved so it is published.
        publisher("13760000001");
        job("待付岗位", "02");
        paid(job("审核岗位", "02"));
        backend().approvePost(paid(job("在招岗位", "02")));

        MineIssueActivity posts = openMyPosts();
        // Tab 0 lists unpaid posts, tab 1 those under review.
        assertTrue(texts(tab(posts, 0, 0)).contains("待付岗位"));
        assertTrue(texts(tab(posts, 0, 1)).contains("审核岗位"));
        // Offline a tab shows the no-network view; back online, a tap on it loads the tab.
        ConnectivityManager network = (ConnectivityManager) posts.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be put back after the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Tab 3 is first selected while offline, so its first load finds no network.
        View failed = select(posts, 0, 3);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ll_net_fail).getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        click(failed.findViewById(R.id.ll_net_fail));
        // After the retry the tab's texts include the R.string.un_fail text.
        waitFor("the retried tab", () -> texts(failed).contains(posts.getString(R.string.un_fail)));

        SwipeRecyclerView issued = tab(posts, 0, 2);
        // Counts the exact logged line of a job take-down; the wait below needs one more than
        // this.
        int downs = Collections.frequency(backend().log(), "GET /jJob/downJobs 10000");
        swipeAction(issued, "在招岗位", "下架");
        waitFor("the take-down", () -> Collections.frequency(backend().log(), "GET /jJob/downJobs 10000") > downs);
        // The taken-down job leaves the published tab and appears in tab 4.
        assertFalse(texts(issued).contains("在招岗位"));
        assertTrue(texts(tab(posts, 0, 4)).contains("在招岗位"));
    }

    @Test
    public void discountPageLoadsTheTwentyFirstTakenDownPostAndRevokesOneUnderReview() {
        publisher("13760000002");
        // The oldest (listed 21st) has no dates: its recycled row must not keep another's dates.
        StringBuilder down = new StringBuilder(String.valueOf(paid(discount("下架0", "02", 0))));
        backend().approvePost(Long.parseLong(down.toString()));
        // The pause makes the 20 discounts approved next newer than 下架0, so it is listed last,
        // 21st.
        sleep();
        for (int i = 1; i < 21; i++) {
            long id = paid(discount("下架" + i, "02", 1));
            backend().approvePost(id);
            down.append(',').append(id);
        }
        QFApi.getMineIssueDiscountService().downDiscount(token, down.toString()).blockingFirst();
        // One discount stays under review for the revoke, and one is approved and then expired for
        // tab 4.
        long checking = paid(discount("审核优惠", "02", 1));
        long past = paid(discount("过期优惠", "02", 1));
        backend().approvePost(past);
        backend().expirePost(past);

        MineIssueActivity posts = openMyPosts();
        click(posts.findViewById(R.id.rl_include_discount));
        assertTrue(texts(tab(posts, 1, 4)).contains("过期优惠"));
        // Tab 5 lists taken-down posts; its first page holds 20 of the 21.
        SwipeRecyclerView list = tab(posts, 1, 5);
        assertEquals(21, list.getAdapter().getItemCount()); // 20 rows and the footer
        // Scrolling to the footer at position 20 asks for the next page; inside the wait the
        // looper runs 100 ms at a time so the scroll and the load can advance, until the count
        // reaches 22, that is 21 rows and the footer.
        list.smoothScrollToPosition(20);
        waitFor("page 2", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 22;
        });
        // Position 21 holds the 21st post, 下架0; it is scrolled into view and laid out so row can
        // find it among the list's children.
        list.scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idle();
        // The dateless post's row must show no 开始 or 结束 date text.
        assertFalse(texts(row(list, "下架0")).toString().matches(".*(开始|结束).*"));

        SwipeRecyclerView check = tab(posts, 1, 1);
        // 撤销 is the swipe menu item that revokes a post under review.
        swipeAction(check, "审核优惠", "撤销");
        // The row goes once the app has the server's answer, which comes after the server logs it.
        waitFor("the revoke", () -> backend().log().contains("POST /jDiscount/revokeDiscount 10000")
                && !texts(check).contains("审核优惠"));
        assertFalse(texts(check).contains("审核优惠"));
        // Reopened, the revoked discount shows in tab 0, which also lists drafts.
        posts = openMyPosts();
        click(posts.findViewById(R.id.rl_include_discount));
        assertTrue(texts(tab(posts, 1, 0)).contains("审核优惠"));
        assertTrue(checking > 0);
    }

    @Test
    public void aTapOpensTheScreenTheStatusCallsFor() {
        publisher("13760000003");
        // Drafts are saved with "01" and every other post with "02"; each post is then moved into
        // the state its title names.
        long jobDraft = job("岗位草稿", "01"), jobUnpaid = job("岗位待付", "02");
        long jobCheck = paid(job("岗位审核", "02")), jobIssued = paid(job("岗位在招", "02"));
        long jobFail = paid(job("岗位失败", "02")), jobDown = paid(job("岗位下架", "02"));
        long dDraft = discount("优惠草稿", "01", 3), dUnpaid = discount("优惠待付", "02", 3);
        long dCheck = paid(discount("优惠审核", "02", 3)), dIssued = paid(discount("优惠在售", "02", 3));
        long dFail = paid(discount("优惠失败", "02", 3)), dPast = paid(discount("优惠过期", "02", 3));
        long dDown = paid(discount("优惠下架", "02", 3));
        // Published, expired and taken-down posts all need approval first.
        for (long id : new long[]{jobIssued, jobDown, dIssued, dPast, dDown}) {
            backend().approvePost(id);
        }
        backend().refusePost(jobFail, "信息不全");
        backend().refusePost(dFail, "信息不全");
        backend().expirePost(dPast);
        QFApi.getMineIssueWorkService().downJobs(token, String.valueOf(jobDown)).blockingFirst();
        QFApi.getMineIssueDiscountService().downDiscount(token, String.valueOf(dDown)).blockingFirst();

        // page, tab, title, screen, its type extra (0: the edit form, opened with the id only), id
        Object[][] routes = {
                {0, 0, "岗位待付", WorkDetailActivity.class, 102, jobUnpaid}, {0, 0, "岗位草稿", IssueWorkActivity.class, 0, jobDraft},
                {0, 1, "岗位审核", WorkDetailActivity.class, 103, jobCheck}, {0, 2, "岗位在招", WorkDetailActivity.class, 104, jobIssued},
                {0, 3, "岗位失败", WorkDetailActivity.class, 105, jobFail}, {0, 4, "岗位下架", WorkDetailActivity.class, 106, jobDown},
                {1, 0, "优惠待付", DiscountDetailActivity.class, 202, dUnpaid}, {1, 0, "优惠草稿", IssueDiscountActivity.class, 0, dDraft},
                {1, 1, "优惠审核", DiscountDetailActivity.class, 203, dCheck}, {1, 2, "优惠在售", DiscountDetailActivity.class, 204, dIssued},
                {1, 3, "优惠失败", DiscountDetailActivity.class, 205, dFail}, {1, 4, "优惠过期", DiscountDetailActivity.class, 206, dPast},
                {1, 5, "优惠下架", DiscountDetailActivity.class, 207, dDown}};
        // One screen serves the whole table, rows taken in order.
        MineIssueActivity posts = openMyPosts();
        for (Object[] r : routes) {
            // Discount rows switch to the discount page first; the switch is tapped again for
            // every discount row.
            if ((int) r[0] == 1) {
                click(posts.findViewById(R.id.rl_include_discount));
            }
            tap(tab(posts, (int) r[0], (int) r[1]), (String) r[2]);
            Intent next = nextStarted(posts);
            // Job screens take jobId and discount screens discountId; only WorkDetailActivity
            // reads workType, so both edit forms are checked under discountType. Draft rows expect
            // 0, getIntExtra's default, so no type extra may be sent: 优惠草稿, for example, must
            // start IssueDiscountActivity with its discountId and no discountType.
            String idKey = r[3] == WorkDetailActivity.class || r[3] == IssueWorkActivity.class ? "jobId" : "discountId";
            String typeKey = r[3] == WorkDetailActivity.class ? "workType" : "discountType";
            // The title leads each assertion message, so a failing row names itself.
            assertEquals((String) r[2], ((Class<?>) r[3]).getName(), next.getComponent().getClassName());
            assertEquals((String) r[2], (long) r[5], next.getLongExtra(idKey, 0));
            assertEquals((String) r[2], (int) r[4], next.getIntExtra(typeKey, 0));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDetailsRevokeAndTakeDownAskFirstThenActAndClose() {
        publisher("13760000004");
        long jobCheck = paid(job("详情撤销岗位", "02")), jobIssued = paid(job("详情下架岗位", "02"));
        long dCheck = paid(discount("详情撤销优惠", "02", 3)), dIssued = paid(discount("详情下架优惠", "02", 3));
        backend().approvePost(jobIssued);
        backend().approvePost(dIssued);
        // screen, its type, id, the bar tapped, the state the post is in afterwards
        Object[][] acts = {{WorkDetailActivity.class, 103, jobCheck, R.id.ll_work_repeal, "草稿"},
                {WorkDetailActivity.class, 104, jobIssued, R.id.ll_work_down, "已下架"},
                {DiscountDetailActivity.class, 203, dCheck, R.id.ll_discount_repeal, "草稿"},
                {DiscountDetailActivity.class, 204, dIssued, R.id.ll_discount_down, "已下架"}};
        for (Object[] act : acts) {
            boolean work = act[0] == WorkDetailActivity.class;
            long id = (long) act[2];
            // The detail screen is started directly with the type and id extras the list sends,
            // 103 or 104 for jobs and 203 or 204 for discounts.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) act[0])
                    .putExtra(work ? "workType" : "discountType", (int) act[1]).putExtra(work ? "jobId" : "discountId", id);
            Activity detail = Robolectric.buildActivity((Class<? extends Activity>) act[0], intent).setup().get();
            click(detail.findViewById((int) act[3]));
            // The bar opens a confirmation popup whose commit button confirms the action.
            View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(sure.findViewById(R.id.tv_mine_commit));
            // The screen must finish after the action; the post's status is then read back from
            // the server.
            waitFor("the detail closing after " + act[1], detail::isFinishing);
            String state = work ? QFApi.getJobDetailService().getJobDetail(token, id).blockingFirst().getData().getJJob().getStatus()
                    : QFApi.getDiscountDetailService().getDiscountDetail(token, id).blockingFirst().getData().getDiscount().getStatus();
            // A revoke puts the post back to 草稿; a take-down makes it 已下架.
            assertEquals(act[4], state);
        }
    }

    @Test
    public void offlineEveryStatusTabStopsItsSpinnerAndItsRetryLoadsIt() {
        publisher("13820000001");
        // This first openMyPosts runs online, so the main screen can store the user type; the
        // screen it returns only serves to reach the connectivity service.
        ConnectivityManager network = (ConnectivityManager) openMyPosts().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Offline, the screen is built directly without an intent, so every tab's first load
        // fails.
        MineIssueActivity posts = Robolectric.buildActivity(MineIssueActivity.class).setup().get();
        for (int page = 0; page < 2; page++) {
            click(posts.findViewById(page == 0 ? R.id.rl_include_work : R.id.rl_include_discount));
            // 5 + page gives five job tabs and six discount tabs.
            for (int i = 0; i < 5 + page; i++) {
                View failed = select(posts, page, i);
                SwipeRefreshLayout spinner = failed.findViewById(R.id.swipe_refresh);
                assertEquals(View.VISIBLE, failed.findViewById(R.id.ll_net_fail).getVisibility());
                // Offline, the pull-to-refresh spinner must not be left running.
                assertFalse("offline page " + page + " tab " + i, spinner.isRefreshing());
                shadowOf(network).setActiveNetworkInfo(online);
                click(failed.findViewById(R.id.ll_net_fail));
                // tab waits until the retried load shows rows or the empty view.
                tab(posts, page, i);
                assertFalse("retried page " + page + " tab " + i, spinner.isRefreshing());
                assertEquals(View.GONE, failed.findViewById(R.id.layout_loading).getVisibility());
                // Offline again before the next tab, so that tab also starts from a failed load.
                shadowOf(network).setActiveNetworkInfo(null);
            }
        }
        // The saved network info is put back once every tab has been checked.
        shadowOf(network).setActiveNetworkInfo(online);
    }

    @Test
    public void aRevokeTheServerRefusesLeavesTheRowListed() {
        publisher("13820000002");
        long jobId = paid(job("拒撤岗位", "02")), discountId = paid(discount("拒撤优惠", "02", 3));
        MineIssueActivity posts = openMyPosts();
        // Both lists are loaded while the posts are still under review, before the approvals
        // below.
        SwipeRecyclerView jobs = tab(posts, 0, 1);
        click(posts.findViewById(R.id.rl_include_discount));
        SwipeRecyclerView discounts = tab(posts, 1, 1);
        // Staff approve both meanwhile: the server refuses to revoke a post no longer under review.
        backend().approvePost(jobId);
        backend().approvePost(discountId);
        swipeAction(discounts, "拒撤优惠", "撤销");
        // The refused revoke is logged with 10001, not the 10000 waited for elsewhere, and the row
        // must stay listed.
        waitFor("the refused discount revoke", () -> backend().log().contains("POST /jDiscount/revokeDiscount 10001"));
        assertTrue(texts(discounts).contains("拒撤优惠"));
        // Back on the job page, the same check is made for the job.
        click(posts.findViewById(R.id.rl_include_work));
        swipeAction(jobs, "拒撤岗位", "撤销");
        waitFor("the refused job revoke", () -> backend().log().contains("POST /jJob/revokeJob 10001"));
        assertTrue(texts(jobs).contains("拒撤岗位"));
    }

    /** Logs the phone in, sends the certification SubmitLicenseActivity sends, and has staff approve it. */
    private String publisher(String mobile) {
        // Sets the token that every later helper call in the test sends.
        token = login(mobile);
        // mobile.substring(7) is the last four digits: 13760000001 gives 0001, so each publisher
        // has a different shop name.
        QFApi.getLicenseService().postLicense(token, 0, "快找测试店" + mobile.substring(7), "1_浙江省", "2_杭州市",
                "3_西湖区", "4_西溪街道", "文三路1号", "license.png").blockingFirst();
        // Once approved, the user's stored userType becomes the 200 that openMyPosts waits for.
        backend().approveEnterprise(mobile);
        return mobile;
    }

    /** Saves a job the way IssueWorkActivity's presenter does: "01" keeps a draft, "02" submits it. */
    private long job(String name, String action) {
        // Returns the id the server assigns to the job.
        return QFApi.getIssueWorkService().saveJob(token, CommonMapUtil.addJob(0, action, "快找测试店", name, 0, "5000",
                "元/月", "月结", "", "岗位描述", 1, "1_浙江省", "2_杭州市", "3_西湖区", "4_西溪街道", "餐饮",
                "文三路1号", "张三", "13760000000", "", "")).blockingFirst().getData().getId();
    }

    /** Saves a discount the way IssueDiscountActivity's presenter does, ending in the given days (0: no dates). */
    private long discount(String title, String action, int days) {
        // days 0 sends 0 as both start and end; otherwise the post runs from now for that many
        // days, so days 3 ends 3 × 86,400,000 = 259,200,000 ms later. The L suffix keeps the
        // product long; as an int it would overflow from 25 days on.
        long now = days == 0 ? 0 : System.currentTimeMillis();
        return QFApi.getIssueDiscountService().saveDiscount(token, CommonMapUtil.addDiscount(0, action, "", "快找测试店",
                title, "优惠内容", now, now == 0 ? 0 : now + days * 86400000L, "餐饮", "1_浙江省", "2_杭州市", "3_西湖区", "4_西溪街道",
                "文三路1号", "13760000000", "张三")).blockingFirst().getData().getId();
    }

    /** Lets the clock move on, so posts approved next are newer. */
    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // The interrupt flag is set again if the sleep is cut short.
            Thread.currentThread().interrupt();
        }
    }

    /** Billing confirms the post's payment: it goes under review. */
    private long paid(long id) {
        // The test fails at once if markPaid returns false.
        assertTrue(backend().markPaid(id));
        return id;
    }

    /** Opens "my posts" from Mine as a user does, once the main screen has read the user type. */
    private MineIssueActivity openMyPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The my-posts row routes by the stored userType, so the tap waits until it reads 200.
        waitFor("the user type", () -> (int) SharedPreferencesUtils.getParam(main, "userType", -10) == 200);
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        click(main.findViewById(R.id.ll_mine_issue));
        Intent intent = nextStarted(main);
        // A null here means the tap started nothing.
        assertNotNull(intent);
        return Robolectric.buildActivity(MineIssueActivity.class, intent).setup().get();
    }

    /** Selects the status tab of the page (0 work, 1 discounts) as a user taps it; returns its view. */
    private View select(MineIssueActivity posts, int page, int tab) {
        // Page 0 uses the work pager and tab bar, page 1 the discount ones.
        ViewPager statuses = posts.findViewById(page == 0 ? R.id.pager_issue_work : R.id.pager_issue_discount);
        ((TabLayout) posts.findViewById(page == 0 ? R.id.tab_issue_work : R.id.tab_issue_discount)).getTabAt(tab).select();
        // The tab's fragment is fetched from the pager's adapter by index and its view returned.
        return ((FragmentPagerAdapter) statuses.getAdapter()).getItem(tab).getView();
    }

    /** Selects the status tab and returns its list once loaded (rows or the empty view). */
    private SwipeRecyclerView tab(MineIssueActivity posts, int page, int tab) {
        View view = select(posts, page, tab);
        SwipeRecyclerView list = null;
        // The loop keeps the last SwipeRecyclerView that find returns under the tab's view.
        for (View v : find(view, View.class)) {
            list = v instanceof SwipeRecyclerView ? (SwipeRecyclerView) v : list;
        }
        SwipeRecyclerView loaded = list;
        // A count above one means at least one row besides the footer; otherwise the tab must show
        // its empty view.
        waitFor("tab " + tab, () -> loaded.getAdapter().getItemCount() > 1
                || view.findViewById(R.id.ll_unCollect).getVisibility() == View.VISIBLE);
        return loaded;
    }

    /** The list's row showing the title. */
    private View row(SwipeRecyclerView list, String title) {
        // Only laid-out children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not in " + texts(list));
    }

    /** Taps the row (the item view inside the swipe menu's layout). */
    private void tap(SwipeRecyclerView list, String title) {
        // The first view in find's order that has a click listener gets the tap; if none has one,
        // nothing is tapped.
        for (View v : find(row(list, title), View.class)) {
            if (v.hasOnClickListeners()) {
                click(v);
                return;
            }
        }
    }

    /** Taps the row's swipe menu item with the given text. */
    private void swipeAction(SwipeRecyclerView list, String title, String action) {
        for (View v : find(row(list, title), View.class)) {
            // The menu item's text is in a TextView, and its parent is tapped as the menu item.
            if (v instanceof TextView && action.equals(((TextView) v).getText().toString())) {
                click((View) v.getParent());
                return;
            }
        }
        throw new AssertionError("no " + action + " on " + title);
    }

}
