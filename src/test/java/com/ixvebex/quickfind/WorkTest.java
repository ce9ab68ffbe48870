/*
 * Checks the job page end to end against the backend helper: lists filtered by tab and industry,
 * search with history, the detail screen for each post type, the route map, and where the publish
 * button leads. Tests build MainActivity, select the job page with workPage, and wait with waitFor
 * until rows with given titles are laid out. Detail and map screens are opened from the intents
 * the app starts. Rows are found only among children currently laid out, which is why the screen
 * is 4000dp tall. LEGACY graphics mode gives canvases the ShadowLegacyCanvas that records paths
 * and text for the map test.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.ui.map.MapActivity;
import com.ixvebex.quickfind.ui.work.IssueWorkActivity;
import com.ixvebex.quickfind.ui.work.SearchWorkActivity;
import com.ixvebex.quickfind.ui.work.WorkDetailActivity;
import com.ixvebex.quickfind.ui.work.WorkFragment;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: browse, search, detail and the route map (jobs 8, 9, 10 and 12). The screen is tall so that
 * a whole page of rows is laid out, whatever other tests have published before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WorkTest {

    @Before
    public void setUp() {
        backend();
        device();
    }

    @Test
    public void jobPageListsSeededJobsAndFiltersByTabAndIndustry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = workPage(main);
        RecyclerView list = page.findViewById(R.id.xrv_work);
        // The list shown first is the long-term tab, so a long-term title must show and a
        // short-term one must not.
        waitFor("long-term jobs", () -> shows(list, "火锅店服务员") && !shows(list, "后厨帮工"));

        click(page.findViewById(R.id.rl_short_work));
        // Tapping the short-term tab swaps the list; checking both titles keeps the wait from
        // passing on the old rows.
        waitFor("short-term jobs", () -> shows(list, "后厨帮工") && !shows(list, "火锅店服务员"));
        List<String> row = texts(row(list, "后厨帮工"));
        // The row shows the daily wage and a meal tag as separate texts.
        assertTrue(row.toString(), row.contains("200元/天") && row.contains("包吃"));
        // Laid out again at another place without a new measure, the tags keep their row.
        ViewGroup tags = row(list, "后厨帮工").findViewById(R.id.ll_myLinear_view);
        // getTop is relative to the parent, so shifting the container down by one pixel must leave
        // the first tag's top unchanged.
        int top = tags.getChildAt(0).getTop();
        tags.layout(tags.getLeft(), tags.getTop() + 1, tags.getRight(), tags.getBottom() + 1);
        assertEquals(top, tags.getChildAt(0).getTop());
        // A row that showed a collect count shows none once the job has no collects.
        String token = login("13780000001");
        // jobId taps the row and reads the id from the started detail intent without opening that
        // detail.
        int id = jobId(main, row(list, "后厨帮工"));
        // blockingFirst waits for the backend's answer, so the list reloaded below already
        // reflects it.
        QFApi.getJobDetailService().addOrDeleteCollection(token, id, 1).blockingFirst();
        // Tapping the already selected tab reloads the list; after action 1 the row's collect
        // count reads 1.
        click(page.findViewById(R.id.rl_short_work));
        waitFor("the count", () -> "1".equals(text(row(list, "后厨帮工"), R.id.tv_collect_num)));
        // After action 2 the count text is empty rather than 0.
        QFApi.getJobDetailService().addOrDeleteCollection(token, id, 2).blockingFirst();
        click(page.findViewById(R.id.rl_short_work));
        waitFor("no count", () -> "".equals(text(row(list, "后厨帮工"), R.id.tv_collect_num)));

        click(page.findViewById(R.id.rl_long_work));
        waitFor("long-term jobs again", () -> shows(list, "前台接待"));
        // tapIndustry clicks the grid cell by its visible name, and the filtered list drops the
        // other two long-term titles.
        tapIndustry(page, "餐饮");
        waitFor("catering jobs", () -> shows(list, "火锅店服务员") && !shows(list, "前台接待") && !shows(list, "茶艺师"));
    }

    @Test
    public void aRefusedLocationListsTheDefaultArea() {
        // Both location permissions are refused before the activity exists, so the page falls back
        // to its default area.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        View page = workPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor("the default area's jobs", () -> shows(page.findViewById(R.id.xrv_work), "火锅店服务员"));
        // The header shows that area's name, and the swipe indicator is not left spinning after
        // the fallback load.
        assertEquals("朝阳区", text(page, R.id.tv_main_address));
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.srl_work)).isRefreshing());
    }

    @Test
    public void searchFindsByKeywordAndKeepsHistory() {
        // The token is kept for the collect call made directly through QFApi.
        String token = login("13780000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = workPage(main);
        click(page.findViewById(R.id.ll_search));
        // The same intent is reused at the end for a second search screen.
        Intent searchIntent = nextStarted(main);
        SearchWorkActivity search = Robolectric.buildActivity(SearchWorkActivity.class, searchIntent).setup().get();
        // Hot words load from the backend and are shown with a dot prefix.
        waitFor("hot words", () -> texts(search.findViewById(R.id.ff_hot)).contains("· 服务员"));

        ((EditText) search.findViewById(R.id.et_input_work)).setText("游泳");
        click(search.findViewById(R.id.tv_work_search));
        RecyclerView list = search.findViewById(R.id.xrv_work);
        // The keyword must bring up the swimming job and leave out an unrelated one.
        waitFor("the swimming job", () -> shows(list, "兼职游泳教练") && !shows(list, "茶艺师"));
        // The search asks with the user's token, so a collected job shows collected.
        QFApi.getJobDetailService().addOrDeleteCollection(token, jobId(search, row(list, "兼职游泳教练")), 1).blockingFirst();
        // Searching again reloads the rows; collectIcon compares the icon's source resource with
        // the selected one.
        click(search.findViewById(R.id.tv_work_search));
        waitFor("the collected mark", () -> collectIcon(row(list, "兼职游泳教练")) == R.mipmap.collect_selected);

        // A new activity built from the same intent shows the keyword in its history, so history
        // outlives the first search screen.
        SearchWorkActivity again = Robolectric.buildActivity(SearchWorkActivity.class, searchIntent).setup().get();
        assertTrue(texts(again.findViewById(R.id.ff_search)).contains("· 游泳"));
    }

    @Test
    public void seededJobDetailShowsItsFieldsAndCollectsForALoggedInUser() {
        login("13730000001");
        // Counting exact log lines before opening the detail lets the wait expect one more line,
        // whatever earlier tests logged.
        int reads = count("POST /sUserJobHistory/add 10000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = workPage(main).findViewById(R.id.xrv_work);
        // openDetail returns only once the detail shows this job's title.
        WorkDetailActivity detail = openDetail(main, list, "火锅店服务员");
        waitFor("the history record", () -> count("POST /sUserJobHistory/add 10000") == reads + 1);
        List<String> shown = texts(detail.findViewById(android.R.id.content));
        assertEquals("王记火锅", text(detail, R.id.tv_account_name));
        // Each value must be a whole text of the content view, not part of a longer one.
        for (String s : new String[]{"5500元/月", "无", "长期工作", "餐饮", "月结", "包吃", "节日福利"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        TextView count = detail.findViewById(R.id.tv_work_collect);
        // The count is read before the tap, so the check is relative: the success toast arrives
        // and the shown count rises by one.
        int before = Integer.parseInt(count.getText().toString());
        click(detail.findViewById(R.id.ll_work_collect));
        waitFor("the collect answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), count.getText().toString());

        click(detail.findViewById(R.id.rl_work_call));
        Intent dial = nextStarted(detail);
        // The call row starts a dial intent whose data is tel: followed by the phone number shown
        // on the screen.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ((TextView) detail.findViewById(R.id.tv_work_phone)).getText(), dial.getDataString());

        // The job page asks with the user's token, so the refreshed row shows the job collected.
        click(workPage(main).findViewById(R.id.rl_long_work));
        waitFor("the collected mark", () -> collectIcon(row(list, "火锅店服务员")) == R.mipmap.collect_selected);
    }

    @Test
    public void addressRowOpensTheMapAndEachTabDrawsItsRoute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = workPage(main).findViewById(R.id.xrv_work);
        WorkDetailActivity detail = openDetail(main, list, "前台接待");
        // The detail's address is read first so the map screen can be checked for the same text.
        String address = ((TextView) detail.findViewById(R.id.tv_work_address)).getText().toString();
        click(detail.findViewById(R.id.ll_work_address));
        // The map activity is built from the intent the address tap started.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, nextStarted(detail)).setup().get();
        assertTrue(texts(map.findViewById(android.R.id.content)).contains(address));

        View mapView = map.findViewById(R.id.map_view);
        Set<Integer> colours = new HashSet<>();
        for (int tab : new int[]{R.id.tv_bus, R.id.tv_drive, R.id.tv_ride, R.id.tv_walk}) {
            click(map.findViewById(tab));
            // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero size
            // when the map view is not laid out.
            Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, mapView.getWidth()), Math.max(1, mapView.getHeight()),
                    Bitmap.Config.ARGB_8888));
            // A fresh canvas for each tab means the shadow's history holds only this tab's
            // drawing.
            mapView.draw(canvas);
            ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
            // One route line (the previous tab's is cleared), from the start pin to the end pin.
            assertEquals(1, drawn.getPathPaintHistoryCount());
            // Each tab's line colour is kept, so four distinct colours after the loop mean no two
            // modes share one.
            colours.add(drawn.getDrawnPathPaint(0).getColor());
            Set<String> labels = new HashSet<>();
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
                // Text draws are gathered as a set, so the start and end labels are found in any
                // order and however often they were drawn.
                labels.add(drawn.getDrawnTextEvent(i).text);
            }
            assertTrue(labels.toString(), labels.contains("起点") && labels.contains("终点"));
        }
        assertEquals(4, colours.size());
    }

    @Test
    public void detailShowsTheBarOfEachPostType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = workPage(main).findViewById(R.id.xrv_work);
        waitFor("jobs", () -> shows(list, "火锅店服务员"));
        row(list, "火锅店服务员").performClick();
        // The job id comes from the intent of a real row tap, and each detail screen below reuses
        // it under a different type.
        long jobId = nextStarted(main).getLongExtra("jobId", -1);

        // Types 101 to 106 each open the same job; the assertions show which bar and hint each
        // type gives.
        WorkDetailActivity d101 = detail(main, 101, jobId);
        assertTrue(visible(d101, R.id.rl_work_call) && visible(d101, R.id.ll_work_collectNum) && !visible(d101, R.id.ll_work_pay));
        click(d101.findViewById(R.id.ll_work_collect));   // logged out: collecting asks for login
        assertEquals(LoginActivity.class.getName(), nextStarted(d101).getComponent().getClassName());

        WorkDetailActivity d102 = detail(main, 102, jobId);
        // The price loads after setup, so the test waits for its text before tapping pay.
        waitFor("the release price", () -> "10.0".equals(text(d102, R.id.tv_issue_price)));
        click(d102.findViewById(R.id.ll_work_pay));
        assertTrue(visible(d102, R.id.ll_work_pay) && popupShows("取消"));

        WorkDetailActivity d103 = detail(main, 103, jobId);
        click(d103.findViewById(R.id.ll_work_repeal));
        // Under type 103 the hint reads as under review, and repeal asks for confirmation in a
        // popup.
        assertTrue(text(d103, R.id.tv_work_detail_hint).equals("信息审核中...") && popupShows("确定要撤销审核吗？"));

        WorkDetailActivity d104 = detail(main, 104, jobId);
        waitFor("the refresh price", () -> "5.0".equals(text(d104, R.id.tv_refresh_price)));
        // Type 104 disables collecting and asks for confirmation before taking the post down.
        assertFalse(d104.findViewById(R.id.ll_work_collect).isEnabled());
        click(d104.findViewById(R.id.ll_work_down));
        assertTrue(popupShows("确定要下架此信息吗？"));

        WorkDetailActivity d105 = detail(main, 105, jobId);
        // The refusal hint starts with a fixed prefix followed by the reason; fixing opens
        // IssueWorkActivity for the same job id.
        waitFor("the refusal hint", () -> text(d105, R.id.tv_work_detail_hint).startsWith("发布失败："));
        click(d105.findViewById(R.id.ll_work_fix));
        Intent fix = nextStarted(d105);
        assertEquals(IssueWorkActivity.class.getName(), fix.getComponent().getClassName());
        assertEquals(jobId, fix.getLongExtra("jobId", -1));

        WorkDetailActivity d106 = detail(main, 106, jobId);
        assertTrue(visible(d106, R.id.iv_down_msg) && !d106.findViewById(R.id.ll_work_collect).isEnabled());
    }

    @Test
    public void publishButtonRoutesByLoginAndUserType() {
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(workPage(loggedOut).findViewById(R.id.iv_issue_work));
        // With no token stored, publishing leads to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(loggedOut).getComponent().getClassName());

        // Only a token is stored, and a new MainActivity is built after it, so the routes below
        // depend on userType alone.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "token", "some-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View publish = workPage(main).findViewById(R.id.iv_issue_work);
        // Each pair is a userType and the screen it must open, with null meaning none: 200 goes to
        // publishing, 501 and 503 go to licence submission, and 502 is refused with a toast.
        Object[][] routes = {{200, IssueWorkActivity.class}, {501, SubmitLicenseActivity.class},
                {503, SubmitLicenseActivity.class}, {502, null}};
        for (Object[] route : routes) {
            // userType changes on the same activity between taps, so the route is decided from the
            // value present at each tap.
            SharedPreferencesUtils.setParam(main, "userType", route[0]);
            click(publish);
            if (route[1] == null) {
                assertNull(nextStarted(main));
                assertEquals("认证发布者信息正在审核中，暂时不能发布信息", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(((Class<?>) route[1]).getName(), nextStarted(main).getComponent().getClassName());
            }
        }
    }

    /** Selects the job page (bottom bar item 3) and returns the WorkFragment's view. */
    private static View workPage(MainActivity main) {
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(2);
        // The fragment and its view appear after the selection settles, so both are waited for
        // before returning.
        waitFor("the job page", () -> workFragment(main) != null && workFragment(main).getView() != null);
        return workFragment(main).getView();
    }

    private static Fragment workFragment(MainActivity main) {
        // Scans the attached fragments and returns null until a WorkFragment has been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment) {
                return f;
            }
        }
        return null;
    }

    private static WorkDetailActivity openDetail(MainActivity main, RecyclerView list, String title) {
        waitFor(title, () -> shows(list, title));
        click(row(list, title));
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, nextStarted(main)).setup().get();
        // Waiting for this title in the message field makes sure the detail loaded this job and
        // not a blank or earlier one.
        waitFor("the detail", () -> ("招聘岗位：" + title).equals(text(detail, R.id.tv_work_msg)));
        return detail;
    }

    /** The detail of the job as the given post type, opened with the intent the app builds. */
    private static WorkDetailActivity detail(Activity from, int type, long jobId) {
        // Goes through the app's own openActivity so the intent carries the extras the app sets;
        // the last argument is false.
        WorkDetailActivity.openActivity(from, type, jobId, false);
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, nextStarted(from)).setup().get();
        // Waits for any job title, since the caller knows the id rather than the title.
        waitFor("the detail", () -> text(detail, R.id.tv_work_msg).startsWith("招聘岗位："));
        return detail;
    }

    /** Taps the row and returns the job id of the detail it opens. */
    private static int jobId(Activity from, View row) {
        click(row);
        // The long extra is narrowed to int for the API; -1 comes back when the extra is missing.
        return (int) nextStarted(from).getLongExtra("jobId", -1);
    }

    private static boolean shows(RecyclerView list, String title) {
        return row(list, title) != null;
    }

    private static View row(RecyclerView list, String title) {
        // Only laid-out children are searched, so a title scrolled off screen is not found; the
        // first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int collectIcon(View row) {
        // Returning 0 for a missing row keeps waitFor polling instead of throwing; the resource id
        // comes from Robolectric's drawable shadow.
        return row == null ? 0 : shadowOf(((ImageView) row.findViewById(R.id.im_collect_icon)).getDrawable()).getCreatedFromResId();
    }

    private static void tapIndustry(View page, String name) {
        // The industry grid is taken as the first child of the selector pager.
        GridView grid = (GridView) ((ViewGroup) page.findViewById(R.id.pager_work_select)).getChildAt(0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) {
                // Position and id are both i, and the loop returns after the first matching cell.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        // The message lists the grid's texts, so a failure shows which names were available.
        throw new AssertionError("no industry " + name + " in " + texts(grid));
    }

    private static boolean popupShows(String text) {
        // Throws a NullPointerException if no popup has been shown yet.
        return texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains(text);
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        // A null root gives null, so a check such as "1".equals(text(...)) stays false while the
        // row is absent.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(String line) {
        int n = 0;
        // Only lines equal to the whole string count, so the request and its arguments must match
        // exactly.
        for (String l : backend().log()) {
            n += l.equals(line) ? 1 : 0;
        }
        return n;
    }
}
