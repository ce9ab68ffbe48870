/*
 * Robolectric tests of the Mine page and the screens it opens: profile and nickname, avatar
 * upload, collections, reading history, system messages, feedback, the about screen, logout,
 * sharing and login routing. Each test logs in with its own phone number, builds screens with
 * Robolectric, and follows the intents that taps start through the open helpers. Results are
 * checked on screen and in the backend's request log, counted by served. Lists are read through
 * rows and row, which wait for adapter and layout because data arrives after the screen is built.
 * A served count is taken before an action so the later wait compares against that baseline.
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

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.ixvebex.quickfind.net.CommonMapUtil;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.ui.mine.AboutActivity;
import com.ixvebex.quickfind.ui.mine.AdviceActivity;
import com.ixvebex.quickfind.ui.mine.MineCollectActivity;
import com.ixvebex.quickfind.ui.mine.MineHistoryActivity;
import com.ixvebex.quickfind.ui.mine.SystemMsgActivity;
import com.ixvebex.quickfind.ui.mine.SystemMsgDetailActivity;
import com.ixvebex.quickfind.ui.work.WorkDetailActivity;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Jobs 13, 14, 15, 17, 18 and 19: Mine (page 1 of the main screen) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        // backend() and device() run before every test, in this order.
        backend();
        device();
    }

    @Test
    public void profileShowsTheUserAndTheNewNicknameStays() {
        login("13750000001");
        MainActivity main = mine();
        // The default nickname ends in the phone's last four digits: 13750000001 gives 用户0001.
        waitFor("the profile", () -> text(main, R.id.tv_mine_nickName).equals("用户0001"));
        // A logged-in user's share count must differ from the 0 that Mine shows when logged out.
        assertFalse(text(main, R.id.tv_mine_share_num).equals("0"));
        click(main.findViewById(R.id.tv_mine_nickName));
        // Tapping the nickname opens a popup; Robolectric keeps the latest popup window on the
        // application's shadow, and its content view holds the editor.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_mine_nickName)).setText("快找小王");
        click(pop.findViewById(R.id.tv_mine_commit));
        waitFor("the saved name", () -> "修改昵称成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new main screen reloads the profile from the backend, so the new name shows only if
        // the server stored it.
        MainActivity again = mine();
        waitFor("the profile reloaded", () -> text(again, R.id.tv_mine_nickName).equals("快找小王"));
    }

    @Test
    public void aNicknameOverTenCharactersToastsAndIsNotSaved() {
        login("13750000002");
        MainActivity main = mine();
        waitFor("the profile", () -> text(main, R.id.tv_mine_nickName).equals("用户0002"));
        click(main.findViewById(R.id.tv_mine_nickName));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_mine_nickName)).setText("一二三四五六七八九十一");
        // The 11 characters typed trip the length check while typing, before any commit.
        assertEquals("昵称最长为10个字", ShadowToast.getTextOfLatestToast());
        click(pop.findViewById(R.id.tv_mine_commit));
        // Committed anyway, the request is refused and the toast carries the ten-character limit.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast().contains("昵称不能超过10个字"));

        MainActivity again = mine();
        // Reloaded, the profile still shows the default name.
        waitFor("the profile reloaded", () -> text(again, R.id.tv_mine_nickName).equals("用户0002"));
    }

    @Test
    public void aPickedAvatarIsUploadedAndTheProfileReloadsWithIt() throws IOException {
        String token = login("13750000003");
        // An 8×8 PNG in the public Pictures folder gives the picker exactly one file to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = mine();
        waitFor("the profile", () -> text(main, R.id.tv_mine_nickName).equals("用户0003"));
        // Profile loads served so far; the reload that follows the upload must push the count
        // above this.
        int loads = served("sUsers/info");
        click(main.findViewById(R.id.rl_mine_icon));
        // The icon starts the picker for a result; the same intent builds the picker, so it runs
        // with the app's request.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        // The picker's views are reached by position under its content root: child 1 is the file
        // list and child 2 the view tapped to finish the pick.
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) screen.getChildAt(1);
        files.performItemClick(null, 0, 0);
        click(screen.getChildAt(2));
        // The picker's result code and intent are handed back to MainActivity the way Android
        // delivers an activity result.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the new avatar", () -> "更换头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // The avatar is read from the server with the token rather than from the screen: its URL
        // ends in /files/image_ and 14 digits, and the backend logged the upload of that same file
        // name.
        String avatar = QFApi.getMineService().getUser(token).blockingFirst().getData().getHeadPortraitImg();
        assertTrue(avatar, avatar.matches(".*/files/image_\\d{14}"));
        assertTrue(backend().log().contains("POST / upload " + avatar.substring(avatar.lastIndexOf('/') + 1)));
        waitFor("the profile reloaded", () -> served("sUsers/info") > loads);
    }

    @Test
    public void aDiscountAndAJobCollectedFromTheirDetailsShowOnTheirPagesAndUncollect() {
        login("13750000004");
        // Page 0 of the main screen lists discounts; row 0's detail screen has the collect button,
        // which sends mDiscountCollection/addOrDelete.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int collected = served("mDiscountCollection/addOrDelete");
        click(openRow(DiscountDetailActivity.class, main, R.id.xrv_discount, 0).findViewById(R.id.ll_discount_collect));
        waitFor("the discount collected", () -> served("mDiscountCollection/addOrDelete") > collected);
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(2);
        // Page 2 lists jobs; two different jobs are collected, so the job count must rise by at
        // least two.
        int jobs = served("mJobCollection/addOrDelete");
        click(openRow(WorkDetailActivity.class, main, R.id.xrv_work, 0).findViewById(R.id.ll_work_collect));
        click(openRow(WorkDetailActivity.class, main, R.id.xrv_work, 1).findViewById(R.id.ll_work_collect));
        waitFor("two jobs collected", () -> served("mJobCollection/addOrDelete") > jobs + 1);

        MineCollectActivity collect = open(MineCollectActivity.class, mine(), R.id.ll_mine_collect);
        RecyclerView work = collect.findViewById(R.id.xrv_work_collect);
        // The collections screen opens on its job page, which must list both collected jobs.
        waitFor("the collected jobs", () -> rows(work) == 2);
        click(collect.findViewById(R.id.rl_include_discount));
        RecyclerView discounts = collect.findViewById(R.id.xrv_discount_collect);
        waitFor("the collected discount", () -> rows(discounts) == 1);
        // Inside a swipe row the item's own view is the first child of swipe_content; tapping it
        // opens the discount's detail.
        click(((ViewGroup) row(discounts, 0).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_content)).getChildAt(0));
        assertEquals(DiscountDetailActivity.class.getName(), nextStarted(collect).getComponent().getClassName());
        // The first child of swipe_right is the row's swipe menu item; tapping it removes row 0
        // from each list and sends an uncollect.
        for (RecyclerView list : new RecyclerView[]{work, discounts}) {
            click(((ViewGroup) row(list, 0).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(0));
        }
        assertEquals(0, rows(discounts));
        // The job row moved up by the swipe's removal uncollects itself through its own text.
        click(row(work, 0).findViewById(R.id.tv_work_collect_delete));
        assertEquals(0, rows(work));
        // Each of the two jobs was sent twice, once to collect and once to uncollect, and the
        // discount once each way: jobs + 4 and collected + 2 requests in all, hence the strict >
        // jobs + 3 and > collected + 1.
        waitFor("all uncollected", () -> served("mJobCollection/addOrDelete") > jobs + 3
                && served("mDiscountCollection/addOrDelete") > collected + 1);
        // A fresh collections screen shows the empty view on both pages, so the server kept none
        // of them.
        MineCollectActivity again = open(MineCollectActivity.class, mine(), R.id.ll_mine_collect);
        waitFor("no jobs", () -> page(again, 0).findViewById(R.id.ll_unCollect).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.rl_include_discount));
        waitFor("no discounts", () -> page(again, 1).findViewById(R.id.ll_unCollect).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRowRemovedFromPageOneLeavesNoneOutOfTheNextPage() {
        String token = login("13790000001");
        // Each certification post, followed by a refusal or by the approval, leaves one system
        // message.
        for (int i = 0; i < 21; i++) {   // 20 refusals and an approval: 21 messages
            QFApi.getLicenseService().postLicense(token, 0, "快找测试店", "1_浙江省", "2_杭州市", "3_西湖区", "4_西溪街道",
                    "文三路1号", "license.png").blockingFirst();
            if (i < 20) backend().refuseEnterprise("13790000001", "第" + i + "次"); else backend().approveEnterprise("13790000001");
        }
        // 21 jobs are saved and collected, one more than the first page's 20.
        for (int i = 0; i < 21; i++) {
            long id = QFApi.getIssueWorkService().saveJob(token, CommonMapUtil.addJob(0, "01", "快找测试店", "收藏岗位" + i, 0,
                    "5000", "元/月", "月结", "", "岗位描述", 1, "1_浙江省", "2_杭州市", "3_西湖区", "4_西溪街道", "餐饮",
                    "文三路1号", "张三", "13790000001", "", "")).blockingFirst().getData().getId();
            QFApi.getJobCollectListService().addOrDeleteCollection(token, id, 1).blockingFirst();
        }
        RecyclerView messages = open(SystemMsgActivity.class, mine(), R.id.ll_mine_system).findViewById(R.id.swipe_recycle_systemMsg);
        // After one removal from the first page, the next page must still bring the oldest
        // message, 第0次, into row 19.
        assertTrue(texts(removeFirstAndLoadMore(messages, "sMessage/deleteOrClear")).toString().contains("第0次"));
        RecyclerView work = open(MineCollectActivity.class, mine(), R.id.ll_mine_collect).findViewById(R.id.xrv_work_collect);
        // The same holds for collected jobs: the first job saved, 收藏岗位0, must reach row 19.
        assertTrue(texts(removeFirstAndLoadMore(work, "mJobCollection/addOrDelete")).contains("收藏岗位0"));
    }

    @Test
    public void readPostsShowInHistoryOneIsDeletedAndTheRestCleared() {
        login("13750000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening a detail records a read through sUserDiscountHistory/add.
        int read = served("sUserDiscountHistory/add");
        openRow(DiscountDetailActivity.class, main, R.id.xrv_discount, 0);
        waitFor("the discount read", () -> served("sUserDiscountHistory/add") > read);
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(2);
        int jobs = served("sUserJobHistory/add");
        openRow(WorkDetailActivity.class, main, R.id.xrv_work, 0);
        openRow(WorkDetailActivity.class, main, R.id.xrv_work, 1);
        // Two different jobs were opened, so at least two job reads must have been served.
        waitFor("two jobs read", () -> served("sUserJobHistory/add") > jobs + 1);

        MineHistoryActivity history = open(MineHistoryActivity.class, mine(), R.id.ll_mine_history);
        RecyclerView work = history.findViewById(R.id.xrv_readWork);
        waitFor("the read jobs", () -> rows(work) == 2);
        click(row(work, 1).findViewById(R.id.rl_item));
        // The job id of row 1, taken from the intent its tap starts, for comparison after row 0 is
        // deleted.
        long second = nextStarted(history).getLongExtra("jobId", 0);
        int changes = served("sUserJobHistory/deleteOrClear");
        // btnDelete removes row 0, and the count is checked at once, without waiting for the
        // backend.
        click(row(work, 0).findViewById(R.id.btnDelete));
        assertEquals(1, rows(work));
        // The row moved up by the delete opens its own job.
        click(row(work, 0).findViewById(R.id.rl_item));
        assertEquals(second, nextStarted(history).getLongExtra("jobId", 0));
        // tv_clear_all is looked up in the job page's fragment view.
        click(page(history, 0).findViewById(R.id.tv_clear_all));
        assertEquals(0, rows(work));
        // One delete and one clear make two deleteOrClear requests, hence > changes + 1.
        waitFor("the delete and the clear", () -> served("sUserJobHistory/deleteOrClear") > changes + 1);
        click(history.findViewById(R.id.rl_include_discount));
        RecyclerView discounts = history.findViewById(R.id.xrv_readDiscount);
        waitFor("the read discount", () -> rows(discounts) == 1);
        click(row(discounts, 0).findViewById(R.id.rl_item));
        assertEquals(DiscountDetailActivity.class.getName(), nextStarted(history).getComponent().getClassName());

        // Reopened, the job history is empty but the discount read stays: the clear was made on
        // the job page.
        MineHistoryActivity again = open(MineHistoryActivity.class, mine(), R.id.ll_mine_history);
        waitFor("no jobs", () -> page(again, 0).findViewById(R.id.ll_unCollect).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.rl_include_discount));
        RecyclerView left = again.findViewById(R.id.xrv_readDiscount);
        waitFor("the discount kept", () -> rows(left) == 1);
    }

    @Test
    public void aReviewMessageShowsWithTheBadgeOpensAndIsMarkedRead() {
        String token = login("13750000006");
        QFApi.getLicenseService().postLicense(token, 0, "快找测试店", "1_浙江省", "2_杭州市", "3_西湖区", "4_西溪街道",
                "文三路1号", "license.png").blockingFirst();
        // A certification post refused by staff gives the user one unread message carrying the
        // reason.
        backend().refuseEnterprise("13750000006", "执照不清晰");
        MainActivity main = mine();
        waitFor("the unread badge", () -> main.findViewById(R.id.tv_mine_system).getVisibility() == View.VISIBLE);
        SystemMsgActivity list = open(SystemMsgActivity.class, main, R.id.ll_mine_system);
        // Opening the message list hides the badge at once, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_mine_system).getVisibility());
        RecyclerView rows = list.findViewById(R.id.swipe_recycle_systemMsg);
        waitFor("the message", () -> rows(rows) == 1);
        View row = row(rows, 0);
        assertTrue(texts(row).contains("认证失败"));
        // tv_systemList_sign marks the row as unread; opening its detail turns it GONE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_systemList_sign).getVisibility());
        SystemMsgDetailActivity detail = open(SystemMsgDetailActivity.class, list, row.findViewById(R.id.rl_item));
        waitFor("the text", () -> text(detail, R.id.tv_system_mag_detail_content).contains("执照不清晰"));
        assertEquals(View.GONE, row.findViewById(R.id.tv_systemList_sign).getVisibility());

        // A new main screen asks sMessage/unreade again; once that is served the badge must still
        // be hidden, so the server counts the message as read.
        int unread = served("sMessage/unreade");
        MainActivity again = mine();
        waitFor("the unread count", () -> served("sMessage/unreade") > unread);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tv_mine_system).getVisibility());
        // The row view kept from above is still row 0, and its swipe menu item deletes the
        // message.
        click(((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(0));
        assertEquals(0, rows(rows));
        waitFor("the message deleted", () -> served("sMessage/deleteOrClear") > 0);
        // A list opened afresh shows the empty view, so the delete reached the server.
        SystemMsgActivity empty = open(SystemMsgActivity.class, again, R.id.ll_mine_system);
        waitFor("no messages", () -> empty.findViewById(R.id.ll_unCollect).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMessageTappedAfterADeleteOpensItself() {
        String token = login("13750000010");
        // Two refused certifications give two messages.
        for (int i = 0; i < 2; i++) {
            QFApi.getLicenseService().postLicense(token, 0, "快找测试店", "1_浙江省", "2_杭州市", "3_西湖区", "4_西溪街道",
                    "文三路1号", "license.png").blockingFirst();
            backend().refuseEnterprise("13750000010", "执照不清晰");
        }
        SystemMsgActivity list = open(SystemMsgActivity.class, mine(), R.id.ll_mine_system);
        RecyclerView rows = list.findViewById(R.id.swipe_recycle_systemMsg);
        waitFor("two messages", () -> rows(rows) == 2);
        click(row(rows, 1).findViewById(R.id.rl_item));
        // The msgId of row 1, read from the intent its tap starts.
        long second = nextStarted(list).getLongExtra("msgId", 0);
        click(((ViewGroup) row(rows, 0).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(0));
        // After row 0's delete, the row now at 0 must open the message recorded above, not the
        // deleted one.
        click(row(rows, 0).findViewById(R.id.rl_item));
        assertEquals(second, nextStarted(list).getLongExtra("msgId", 0));
    }

    @Test
    public void feedbackIsSentAndListedButAnEmptyOneIsNot() {
        login("13750000007");
        AboutActivity about = open(AboutActivity.class, mine(), R.id.ll_mine_about);
        AdviceActivity advice = open(AdviceActivity.class, about, R.id.tv_advice);
        click(advice.findViewById(R.id.tv_advice_commit));
        // An empty commit is refused with a toast.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) advice.findViewById(R.id.et_advice)).setText("希望增加夜班岗位");
        click(advice.findViewById(R.id.tv_advice_commit));
        RecyclerView list = advice.findViewById(R.id.xrl_advice);
        // After a real commit the list shows the entry, the success toast appears and the input is
        // cleared.
        waitFor("the feedback listed", () -> rows(list) == 1);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("希望增加夜班岗位"));
        assertEquals("", text(advice, R.id.et_advice));
        // Opened again from the same about screen, the list loads the earlier feedback from the
        // backend.
        RecyclerView reopened = open(AdviceActivity.class, about, R.id.tv_advice).findViewById(R.id.xrl_advice);
        waitFor("the earlier feedback on opening", () -> rows(reopened) == 1);
    }

    @Test
    public void aboutShowsTheVersionDialsTheServiceAndOpensBothAgreements() {
        // The about screen is reached with nobody logged in.
        AboutActivity about = open(AboutActivity.class, mine(), R.id.ll_mine_about);
        assertEquals("1.0.1", text(about, R.id.tv_mine_version));
        click(about.findViewById(R.id.ll_about_phone));
        // The service phone row starts an ACTION_DIAL intent.
        assertEquals(Intent.ACTION_DIAL, nextStarted(about).getAction());
        List<String> pages = new ArrayList<>();
        // Each link opens a popup holding a WebView, and the URL it last loaded is read from its
        // shadow; the final check relies on the order, protocol first and privacy second.
        for (int id : new int[]{R.id.tv_service_protocol, R.id.tv_service_privacy}) {
            click(about.findViewById(id));
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pages.add(shadowOf((WebView) pop.getContentView().findViewById(R.id.web_user_agreement)).getLastLoadedUrl());
            pop.dismiss();   // a tap outside closes it
        }
        assertTrue(pages.toString(), pages.get(0).endsWith("/quickfind.html") && pages.get(1).endsWith("/privacyPolicy.html"));
    }

    @Test
    public void logoutReturnsMineToLoggedOut() {
        login("13750000008");
        // The controller is kept so the same main screen can be paused and resumed after the
        // logout, as when the user comes back to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        waitFor("the profile", () -> text(main, R.id.tv_mine_nickName).equals("用户0008"));
        AboutActivity about = open(AboutActivity.class, main, R.id.ll_mine_about);
        click(about.findViewById(R.id.tv_login_out));
        // Logging out toasts and finishes the about screen.
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(about.isFinishing());
        // Resuming makes Mine show the logged-out state: an empty name and zero shares.
        controller.pause().resume();
        assertEquals("", text(main, R.id.tv_mine_nickName));
        assertEquals("0", text(main, R.id.tv_mine_share_num));

        // A second logout while logged out toasts that nobody is logged in.
        click(open(AboutActivity.class, main, R.id.ll_mine_about).findViewById(R.id.tv_login_out));
        assertEquals("您当前未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTheAppHandsTheMiniProgramMessageToWeChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the log first means the sendReq entry found below comes from this tap.
        ShadowLog.clear();
        click(main.findViewById(R.id.ll_mine_share));
        // No WeChat app here: the SDK takes the request and declines to send it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    @Test
    public void loggedOutRowsOpenLoginAndLoggedInRowsRouteByUserType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, each of these five views starts LoginActivity.
        for (int id : new int[]{R.id.ll_mine_personal, R.id.ll_mine_collect, R.id.ll_mine_issue, R.id.rl_mine_icon, R.id.tv_mine_nickName}) {
            click(main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        }
        // History is the exception: logged out, tapping it starts nothing.
        click(main.findViewById(R.id.ll_mine_history));
        assertNull(nextStarted(main));

        login("13750000009");
        MainActivity in = mine();
        // Logged in but not certified, the personal row opens the certification form.
        open(SubmitLicenseActivity.class, in, R.id.ll_mine_personal);
        // Publishing asks for certification first and starts no screen.
        click(in.findViewById(R.id.ll_mine_issue));
        assertNull(nextStarted(in));
        assertEquals("请先认证成为发布者", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view and builds the screen it starts, as Android would. */
    private static <T extends Activity> T open(Class<T> type, Activity from, View view) {
        // The started intent must name the expected class; the assert fails with both class names
        // before any screen is built from a wrong intent.
        click(view);
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed to the new activity so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Activity from, int id) {
        return open(type, from, from.findViewById(id));
    }

    /** Opens the n-th row of a main-screen list: the detail screen the row starts. */
    private static <T extends Activity> T openRow(Class<T> type, MainActivity main, int listId, int n) {
        // The row's item view is what gets tapped; row waits until it is laid out.
        return open(type, main, row(main.findViewById(listId), n));
    }

    /** The rows a list holds (-1 before it has an adapter; a swipe list's footer is not a row). */
    private static int rows(RecyclerView list) {
        // A SwipeRecyclerView's adapter wraps the original one and adds the footer, so the
        // original is counted: a list holding 20 items reports 20, not 21.
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        // Returning -1 before an adapter exists lets waits such as rows(list) == 2 keep waiting
        // instead of failing on null.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The view of row n, once the list has laid it out. */
    private static View row(RecyclerView list, int n) {
        // A row must be in the data and laid out; findViewHolderForAdapterPosition returns null
        // until then.
        waitFor("row " + n, () -> rows(list) > n && list.findViewHolderForAdapterPosition(n) != null);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Removes row 0 of a full first page by its swipe menu, scrolls down for the next page; returns row 19. */
    private static View removeFirstAndLoadMore(RecyclerView list, String path) {
        // With 21 items the first page shows exactly 20.
        waitFor("page 1", () -> rows(list) == 20);
        int removes = served(path);
        click(((ViewGroup) row(list, 0).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(0));
        waitFor("the removal", () -> served(path) > removes);
        // A finger drags the list up past its end, which asks for the next page.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, -5000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 100, -5000, 0));
        // One item of page 1 was removed, leaving 19 rows; page 2 must add the 21st item, bringing
        // the rows back to 20, otherwise the count stays at 19 and the wait fails.
        waitFor("the row left on page 2", () -> rows(list) == 20);
        // Row 19 is scrolled into view and the main looper run so it is laid out before row looks
        // for its holder.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        return row(list, 19);
    }

    /** The view of the screen's n-th pager page. */
    private static View page(FragmentActivity activity, int n) {
        // Fragments are taken in the order the fragment manager holds them; n matches a pager page
        // only while that order follows the pages.
        return activity.getSupportFragmentManager().getFragments().get(n).getView();
    }

    /** How many answered requests of the path the backend logged. */
    private static int served(String path) {
        int n = 0;
        // A logged line such as POST /jDiscount/revokeDiscount 10000 counts for path
        // jDiscount/revokeDiscount; the spaces on both sides keep a path from matching inside a
        // longer one.
        for (String line : backend().log()) n += line.contains(" /" + path + " ") ? 1 : 0;
        return n;
    }

    /** A fresh main screen on its Mine page. */
    private static MainActivity mine() {
        // Built fresh on each call, so Mine loads the profile and counts from the backend again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        return main;
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text; an id missing from the screen fails with a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
