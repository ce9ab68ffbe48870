/*
 * Robolectric tests that drive the discount screens of MainActivity, SearchDiscountActivity and
 * DiscountDetailActivity through their views and check what they show and what they request from
 * the backend. Before every test, setUp prepares the AppTestSupport backend and device. The
 * DeviceGeocoder shadow resolves any fix to one fixed province, city and district, so the located
 * district is always known. Loads finish asynchronously, so most checks poll with waitFor instead
 * of asserting at once. Request counts are read from backend().log() before an action and compared
 * after it, so earlier entries in the log do not matter. The private helpers read list rows by
 * binding them afresh through the adapter, and they find each level of the region picker by its
 * adapter class.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.ixvebex.quickfind.adapter.CityAdapter;
import com.ixvebex.quickfind.adapter.CountyAdapter;
import com.ixvebex.quickfind.adapter.ProvinceAdapter;
import com.ixvebex.quickfind.adapter.TownAdapter;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.ui.discounts.SearchDiscountActivity;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DiscountsTest.DeviceGeocoder.class)
public class DiscountsTest {

    /** The device's geocoding service: device()'s fix lies in Hangzhou's Xihu district. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Replaces Geocoder.getFromLocation. Latitude, longitude and max are ignored, and the list
         * always holds exactly one address. Whatever the app reads as admin area, locality and
         * sub-locality therefore comes from the three setters below.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("浙江省");
            a.setLocality("杭州市");
            // The sub-locality is the district the tests expect as the address label and as the
            // search intent's "county" extra.
            a.setSubLocality("西湖区");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() {
        // Called before each test so every activity built below finds the backend and the device
        // fix already in place.
        backend();
        device();
    }

    @Test
    public void browseStartsAtTheLocatedDistrictAndFiltersByIndustry() {
        // setup() runs the activity through create, start and resume. The list then fills
        // asynchronously, which is why the next check waits.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.xrv_discount);
        waitFor("the located district's rows", () -> titles(list).contains("龙井新茶品鉴买一送一"));
        assertEquals("西湖区", ((TextView) main.findViewById(R.id.tv_discount_address)).getText().toString());
        // The hot pot row belongs to Chaoyang and to the default region (see the later tests). Its
        // absence shows the list is filtered to the located district.
        assertFalse(titles(list).contains("火锅双人套餐五折"));
        // The dot container gets one child per grid page of industries, so two children means the
        // industries span two pages.
        waitFor("two grid pages of industries with their dots",
                () -> ((ViewGroup) main.findViewById(R.id.ll_discount_dot)).getChildCount() == 2);

        tapIndustry(main, 2);   // 休闲娱乐: nothing of it in Xihu, so the no-data view
        // ll_unCollect is the view the screen shows when a filter returns no rows.
        waitFor("the no-data view", () -> main.findViewById(R.id.ll_unCollect).getVisibility() == View.VISIBLE);
        tapIndustry(main, 1);   // 美食
        waitFor("the rows again", () -> list.getVisibility() == View.VISIBLE && titles(list).contains("龙井新茶品鉴买一送一"));

        // On the second page, the network retry rebuilds the pages at the first: its cells tap as the first page's.
        tapIndustry(main, 2);
        waitFor("the no-data view", () -> main.findViewById(R.id.ll_unCollect).getVisibility() == View.VISIBLE);
        ((ViewPager) main.findViewById(R.id.pager_discount_select)).setCurrentItem(1);
        // The pager was just moved to its second page. The baseline is taken now so that only list
        // requests made by the retry count below.
        int lists = Collections.frequency(backend().log(), "GET /jDiscount/list 10000");
        click(main.findViewById(R.id.ll_net_fail));
        // Advances the paused main looper by three seconds, so work the retry posted with a delay
        // up to then runs before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Both conditions are needed: a new list request alone could still be in flight while the
        // refresh spinner runs.
        waitFor("the retry's own list", () -> Collections.frequency(backend().log(), "GET /jDiscount/list 10000") > lists
                && !((SwipeRefreshLayout) main.findViewById(R.id.srl_discount)).isRefreshing());
        // tapIndustry always clicks in the pager's first child. Getting 美食 back here confirms the
        // retry rebuilt the pages with the first page's grid in front.
        tapIndustry(main, 1);   // 美食
        waitFor("the rows again", () -> list.getVisibility() == View.VISIBLE && titles(list).contains("龙井新茶品鉴买一送一"));
    }

    @Test
    public void theIssueButtonSendsALoggedOutUserToLoginAndAfterTheLoginToCertification() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the issue button starts LoginActivity rather than opening the issue flow.
        click(main.findViewById(R.id.iv_issue_discount));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        login("13810000002");
        // The same activity instance is clicked again after login, so the button reads the login
        // state at click time and not at creation.
        click(main.findViewById(R.id.iv_issue_discount));
        assertEquals(SubmitLicenseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aRefusedLocationStillLoadsTheDefaultRegionAndStopsTheSpinner() {
        // Permissions are denied before the activity is built, so its first location request
        // already sees the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.xrv_discount);
        waitFor("the default district's rows", () -> titles(list).contains("火锅双人套餐五折"));
        assertTrue(ShadowToast.showedToast("请开启定位功能"));
        // Even without a location, the refresh spinner must stop once the default region's rows
        // arrive.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.srl_discount)).isRefreshing());
    }

    @Test
    public void searchFindsByKeywordAndKeepsTheWordOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the located district label, because the search intent carries it as "county".
        waitFor("the location", () -> ((TextView) main.findViewById(R.id.tv_discount_address)).getText().length() > 0);
        click(main.findViewById(R.id.tv_discount_search));   // the search text opens the search too
        assertEquals(SearchDiscountActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main.findViewById(R.id.ll_search_discount));
        // nextStarted hands out started intents one at a time, so this is the intent from the
        // second click, not the first.
        Intent intent = nextStarted(main);
        assertEquals("西湖区", intent.getStringExtra("county"));
        // Reusing the captured intent gives the search screen the same extras the app sent,
        // including the county.
        SearchDiscountActivity search = Robolectric.buildActivity(SearchDiscountActivity.class, intent).setup().get();
        waitFor("hot words", () -> texts(search.findViewById(R.id.ff_hot)).contains("· 奶茶"));

        ((EditText) search.findViewById(R.id.et_input_discount)).setText("龙井");
        // The keyword is set directly in the box before the search text is tapped.
        click(search.findViewById(R.id.tv_discount_search));
        RecyclerView list = search.findViewById(R.id.xrv_discount);
        // Exactly one row must match, so rows from other keywords or districts would fail the
        // equality.
        waitFor("the rows found", () -> titles(list).equals(Collections.singletonList("龙井新茶品鉴买一送一")));
        click(search.findViewById(R.id.tv_discount_search));
        // After two searches for the same word, the stored history still holds it once.
        assertEquals(Collections.singletonList("龙井"), SharedPreferencesUtils.getDataList(search, "history_search_discount"));

        // The kept word shows on the next visit; a chip fills the box; the history clears.
        SearchDiscountActivity again = Robolectric.buildActivity(SearchDiscountActivity.class, intent).setup().get();
        // A fresh instance reads the stored history on creation. It shows each word as a chip with
        // the "· " prefix the hot words also use.
        List<String> chips = texts(again.findViewById(R.id.ff_search));
        assertEquals(Collections.singletonList("· 龙井"), chips);
        click(((ViewGroup) again.findViewById(R.id.ff_search)).getChildAt(0));
        assertEquals("龙井", ((EditText) again.findViewById(R.id.et_input_discount)).getText().toString());
        // The delete icon clears both the chip views and the stored list.
        click(again.findViewById(R.id.iv_delete_search));
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.ff_search)).getChildCount());
        assertTrue(SharedPreferencesUtils.getDataList(again, "history_search_discount").isEmpty());
    }

    @Test
    public void anEmptyKeywordIsAnsweredWithAToastAndSearchesNothing() {
        // Built without an intent, so no county extra is present and the keyword box is empty.
        SearchDiscountActivity search = Robolectric.buildActivity(SearchDiscountActivity.class).setup().get();
        click(search.findViewById(R.id.tv_discount_search));
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // The result list stays GONE, which shows that no search ran.
        assertEquals(View.GONE, search.findViewById(R.id.xrv_discount).getVisibility());
        assertTrue(SharedPreferencesUtils.getDataList(search, "history_search_discount").isEmpty());
    }

    @Test
    public void aRowOpensItsDetailWhereALoggedInUserCollectsCallsAndShares() {
        // Login happens before MainActivity is built, so the detail opened from it knows the user
        // from the start.
        login("13710000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.xrv_discount);
        waitFor("a row", () -> titles(list).contains("龙井新茶品鉴买一送一"));
        // Baseline of read-history posts, compared after the detail opens to prove that exactly
        // one read was recorded.
        int reads = Collections.frequency(backend().log(), "POST /sUserDiscountHistory/add 10000");
        int row = titles(list).indexOf("龙井新茶品鉴买一送一");   // other tests' posts may come first
        // Scrolling and then idling the main looper lays out the row, so findViewByPosition
        // returns a view instead of null.
        list.scrollToPosition(row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(list.getLayoutManager().findViewByPosition(row));
        Intent intent = nextStarted(main);
        DiscountDetailActivity detail = Robolectric.buildActivity(DiscountDetailActivity.class, intent).setup().get();
        TextView count = detail.findViewById(R.id.tv_discount_collect);
        waitFor("the detail", () -> texts(detail.getWindow().getDecorView()).contains("西湖茶社"));
        assertEquals("西湖茶社", ((TextView) detail.findViewById(R.id.tv_account_name)).getText().toString());   // the publisher
        // Exactly one more read: the detail records its own view once, not on every load.
        waitFor("the read kept in the history", () -> Collections.frequency(backend().log(), "POST /sUserDiscountHistory/add 10000") == reads + 1);
        // The collect count shown before toggling is the base for both checks that follow. For
        // example, 4 must become 5 after the collect and 4 again after the uncollect.
        int before = Integer.parseInt(count.getText().toString());

        click(detail.findViewById(R.id.ll_discount_collect));
        waitFor("the collect", () -> count.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.ll_discount_collect));
        waitFor("the uncollect", () -> count.getText().toString().equals(String.valueOf(before)));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.rl_discount_call));
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by exactly the phone number the detail shows.
        assertEquals("tel:" + ((TextView) detail.findViewById(R.id.tv_discount_phone)).getText(), dial.getDataString());

        click(((ViewGroup) detail.findViewById(R.id.tbl_discount_detail)).getChildAt(2));   // the share image
        // The share menu is a PopupWindow, so it is found as the application's latest popup rather
        // than as a dialog.
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(share.findViewById(R.id.tv_share_weChat));
        // The share button answers with this toast when WeChat is not installed, as on this test
        // device.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRegionPickerGoesProvinceCityCountyTownWithAllTownsFirstAndTheRowsSortBothWays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.xrv_discount);
        TextView label = main.findViewById(R.id.tv_discount_address);
        waitFor("the located district's rows", () -> titles(list).contains("龙井新茶品鉴买一送一"));
        // Tapping the address area opens the region picker as a Dialog, taken as the latest one
        // shown.
        click(main.findViewById(R.id.fl_discount_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        waitFor("the provinces", () -> names(picker, ProvinceAdapter.class).equals(Arrays.asList("北京市", "浙江省", "广东省")));
        tap(picker, ProvinceAdapter.class, "北京市");
        waitFor("the cities", () -> names(picker, CityAdapter.class).equals(Collections.singletonList("北京市")));
        tap(picker, CityAdapter.class, "北京市");
        waitFor("the counties", () -> names(picker, CountyAdapter.class).equals(Arrays.asList("朝阳区", "海淀区", "东城区")));
        tap(picker, CountyAdapter.class, "朝阳区");
        // The town level starts with 全部, which stands for the whole county, before the county's
        // towns.
        waitFor("the towns", () -> names(picker, TownAdapter.class).equals(Arrays.asList("全部", "建外街道", "三里屯街道", "望京街道")));

        // Choosing 全部 closes the picker at once and sets the label to the county name.
        tap(picker, TownAdapter.class, "全部");
        assertFalse(picker.isShowing());
        assertEquals("朝阳区", label.getText().toString());
        waitFor("the whole county's rows", () -> titles(list).containsAll(Arrays.asList("火锅双人套餐五折", "周末美甲八折"))
                && !titles(list).contains("龙井新茶品鉴买一送一"));
        // Newest first: the hot pot offer (2 hours old) before the member day (30 hours, most read).
        assertTrue(titles(list).indexOf("火锅双人套餐五折") < titles(list).indexOf("会员日全场饮品第二杯半价"));
        // The read-count sort reverses the order of the two rows, so the member day offer comes
        // first.
        click(main.findViewById(R.id.ll_read_discount));
        waitFor("most read first", () -> titles(list).indexOf("会员日全场饮品第二杯半价") < titles(list).indexOf("火锅双人套餐五折"));
        click(main.findViewById(R.id.ll_new_discount));
        waitFor("newest first", () -> titles(list).indexOf("火锅双人套餐五折") < titles(list).indexOf("会员日全场饮品第二杯半价"));

        // The same Dialog object is shown again still at the town level. That is why the picker
        // reference from before can tap a town without going through the upper levels.
        click(main.findViewById(R.id.fl_discount_address));
        tap(picker, TownAdapter.class, "望京街道");
        assertEquals("望京街道", label.getText().toString());
        waitFor("the town's rows", () -> titles(list).containsAll(Arrays.asList("健身月卡新客立减100元", "周末美甲八折"))
                && !titles(list).contains("火锅双人套餐五折"));
    }

    @Test
    public void eachDetailTypeShowsItsOwnBarsAndLoggedOutCollectIsAnswered() {
        // The first post the backend holds for this publisher. The test never logs in, which is
        // why the type-201 collect answers with a login toast.
        long id = backend().postIds("13800000003").get(0);
        // Each row is a type code followed by the ids of the bars that type must show. Every other
        // id in bars must be hidden.
        int[][] shown = {
                {201, R.id.rl_discount_call, R.id.ll_discount_collectNum},
                {202, R.id.ll_discount_toPay},
                {203, R.id.ll_discount_repeal, R.id.tv_discount_detail_hint},
                {204, R.id.ll_discount_reIssue, R.id.ll_discount_down, R.id.ll_discount_collectNum},
                {205, R.id.ll_discount_fix, R.id.tv_discount_detail_hint},
                {206, R.id.ll_discount_fix, R.id.iv_pass_date},
                {207, R.id.iv_down_msg}};
        // Every bar is checked for every type, so a bar shown by mistake fails as surely as one
        // that is missing.
        int[] bars = {R.id.rl_discount_call, R.id.ll_discount_collectNum, R.id.ll_discount_toPay, R.id.ll_discount_repeal,
                R.id.tv_discount_detail_hint, R.id.ll_discount_reIssue, R.id.ll_discount_down, R.id.ll_discount_fix,
                R.id.iv_pass_date, R.id.iv_down_msg};
        for (int[] type : shown) {
            // The detail screen picks its bars from the discountType extra and its data from the
            // discountId extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountDetailActivity.class)
                    .putExtra("discountType", type[0]).putExtra("discountId", id);
            DiscountDetailActivity detail = Robolectric.buildActivity(DiscountDetailActivity.class, intent).setup().get();
            waitFor("the detail of " + type[0], () -> texts(detail.getWindow().getDecorView()).contains("西湖茶社"));
            List<Integer> expected = new ArrayList<>();
            // Element 0 is the type code itself, so the visible ids start at index 1.
            for (int i = 1; i < type.length; i++) expected.add(type[i]);
            for (int bar : bars) {
                // The message names the type and the bar's resource entry, so a failure points at
                // one bar of one type.
                assertEquals(type[0] + " bar " + detail.getResources().getResourceEntryName(bar),
                        expected.contains(bar), detail.findViewById(bar).getVisibility() == View.VISIBLE);
            }
            String hint = ((TextView) detail.findViewById(R.id.tv_discount_detail_hint)).getText().toString();
            // Prices appear in yuan with one decimal place, "10.0" for type 202 and "5.0" for type
            // 204. They are awaited because they arrive after the detail.
            if (type[0] == 202) {
                waitFor("the release price in yuan", () -> texts(detail.findViewById(R.id.ll_discount_toPay)).contains("10.0"));
            } else if (type[0] == 203) {
                assertEquals("信息审核中...", hint);
            } else if (type[0] == 204) {
                waitFor("the refresh price in yuan", () -> texts(detail.findViewById(R.id.ll_discount_reIssue)).contains("5.0"));
            } else if (type[0] == 205) {
                assertTrue(hint, hint.startsWith("发布失败："));
            } else if (type[0] == 201) {
                click(detail.findViewById(R.id.ll_discount_collect));
                waitFor("the logged-out answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
    }

    /**
     * The pager's first child is taken as the industry grid. position and id are both set to
     * index, so the item listener sees the same number either way.
     */
    private static void tapIndustry(MainActivity main, int index) {
        GridView grid = (GridView) ((ViewGroup) main.findViewById(R.id.pager_discount_select)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(index), index, index);
    }

    /** The titles the list's rows show, every row bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> titles(RecyclerView list) {
        // Every row counts, including rows off screen: a fresh holder is created and bound for
        // each position, so layout does not matter. The loop re-checks visibility at each step, so
        // a hidden list yields an empty list. For example, three items give three holders and
        // three titles.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.add(((TextView) row.itemView.findViewById(R.id.tv_discount_title)).getText().toString());
        }
        return out;
    }

    /** The region list of one picker level, as its rows show it. */
    private static RecyclerView level(Dialog picker, Class<?> adapter) {
        // Breadth-first search from the dialog's decor view. It returns the first RecyclerView
        // whose adapter is an instance of the given class, or null when that level is not shown
        // yet.
        List<View> all = new ArrayList<>();
        all.add(picker.getWindow().getDecorView());
        // all grows while it is walked by index, which is what turns the loop into a breadth-first
        // search.
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) all.add(((ViewGroup) v).getChildAt(c));
            }
        }
        return null;
    }

    private static List<String> names(Dialog picker, Class<?> adapter) {
        RecyclerView rows = level(picker, adapter);
        // A missing level gives an empty list, not a NullPointerException, so waitFor keeps
        // polling until the level appears.
        return rows == null ? Collections.<String>emptyList() : texts(rows);
    }

    private static void tap(Dialog picker, Class<?> adapter, String name) {
        RecyclerView rows = level(picker, adapter);
        // Only the children that are laid out are searched, and each child is cast to TextView. A
        // name outside the shown rows fails with the list of names that are shown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(name)) {
                click(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(rows));
    }
}
