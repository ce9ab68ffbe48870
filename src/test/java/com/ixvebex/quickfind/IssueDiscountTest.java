/*
 * Robolectric tests for publishing, saving and editing discounts, the pay pop, publisher
 * certification, failed image uploads and the publish page. Most tests start from publisherMain:
 * it logs in, submits certification through SubmitLicenseActivity, approves it on the backend and
 * waits until MainActivity stores user type 200. From there, nextStartedAfter and open follow each
 * intent a button starts and build the target activity. Images are written as small PNG files into
 * the Pictures folder, and pick walks PictureSelectorActivity and feeds its result back to the
 * screen that asked. Outcomes are read from the latest popup and toast, from backend().log(), and
 * from the post JSON fetched through get().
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.ui.discounts.IssueDiscountActivity;
import com.ixvebex.quickfind.ui.issueMsg.IssueMessageActivity;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.ui.mine.MineIssueActivity;
import com.ixvebex.quickfind.ui.payResult.PayFailActivity;
import com.ixvebex.quickfind.utils.DateUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/** Publishing, saving and editing a discount, the pay pop, and publisher certification. */
@RunWith(RobolectricTestRunner.class)
public class IssueDiscountTest {
    @Before
    public void setUp() {
        // Runs before each test so every activity finds the backend and the device already set up.
        backend();
        device();
    }

    @Test
    public void aDiscountWithTwoImagesIsPublishedLeftUnpaidAndWaitsForPaymentInMyPosts() throws Exception {
        // No other test in this class uses this mobile, so postIds(mobile) reflects only this
        // test's posts.
        String mobile = "13720000001";
        MainActivity main = publisherMain(mobile);
        IssueDiscountActivity form = open(IssueDiscountActivity.class, nextStartedAfter(main, R.id.ll_issue));
        // Certification stored the company as "小店" plus the mobile, and the form must prefill it
        // from there.
        waitFor("the prefill from the certification", () -> text(form, R.id.et_issue_company).equals("小店" + mobile));
        // Different colours make the two files' bytes differ, so each uploaded image can be
        // matched to its file.
        File red = image("red.png", 0xff0000), blue = image("blue.png", 0x0000ff);
        // The add cell is found by its content description. Clicking it starts the picker intent
        // that pick follows.
        click(addCell(form));
        pick(form, "red.png", "blue.png");
        fill(form, "两张图的优惠");
        click(form.findViewById(R.id.ll_issue_discountIssue));
        // Publishing first shows a preview popup with the entered title. Confirming it replaces
        // the preview with the pay pop.
        assertEquals("两张图的优惠", text(popup(), R.id.tv_pop_discountName));
        click(popup().findViewById(R.id.tv_pop_confirm));
        waitFor("the pay pop", () -> popup().findViewById(R.id.ll_aliPay) != null);
        click(popup().findViewById(R.id.ll_aliPay));
        // Alipay answers with PayFailActivity here, so the post is left unpaid.
        waitFor("the payment's answer", () -> PayFailActivity.class.getName().equals(className(nextStarted(form))));

        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        // The main screen is switched to bottom tab 1 before its ll_mine_issue entry is clicked.
        MineIssueActivity mine = open(MineIssueActivity.class, nextStartedAfter(main, R.id.ll_mine_issue));
        click(mine.findViewById(R.id.rl_include_discount));
        waitFor("the post waiting for payment", () -> rowWith(mine.getWindow().getDecorView(), "两张图的优惠") != null);
        assertTrue(texts(rowWith(mine.getWindow().getDecorView(), "两张图的优惠")).contains("待支付"));

        // The newest post id is the last in the list, because the backend appends each new post.
        List<Long> ids = backend().postIds(mobile);
        JsonObject post = get("jDiscount/info?id=" + ids.get(ids.size() - 1)).getAsJsonObject("discount");
        Set<String> served = new HashSet<>();
        // The stored images field is a comma-separated list of URLs. Each one is downloaded and
        // compared as base64, and a set makes the check ignore order.
        for (String url : post.get("images").getAsString().split(",")) {
            try (InputStream in = new URL(url).openStream()) {
                served.add(Base64.getEncoder().encodeToString(readAll(in)));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(base64(red), base64(blue))), served);

        // Refused after payment: the fix bar opens the edit form, which keeps the stored images.
        long id = ids.get(ids.size() - 1);
        // The post must be marked paid before it is refused, so that it reaches the refused state
        // the fix bar belongs to.
        backend().markPaid(id);
        backend().refusePost(id, "图片不清晰");
        DiscountDetailActivity detail = open(DiscountDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DiscountDetailActivity.class).putExtra("discountType", 205).putExtra("discountId", id));
        IssueDiscountActivity edit = open(IssueDiscountActivity.class, nextStartedAfter(detail, R.id.ll_discount_fix));
        // Three adapter items for the post's two stored images show that the edit form loaded them
        // from the post.
        waitFor("the stored images", () -> ((RecyclerView) edit.findViewById(R.id.rlv_issue_discountPic)).getAdapter().getItemCount() == 3);
        int uploads = Collections.frequency(backend().log(), "POST / upload");
        click(edit.findViewById(R.id.tv_issue_discountSave));
        waitFor("the hint pop", () -> popup().findViewById(R.id.tv_yes) != null);
        // Saving without new pictures makes no upload request, and the next line shows the stored
        // image URLs are kept unchanged.
        assertEquals(uploads, Collections.frequency(backend().log(), "POST / upload"));
        assertEquals(post.get("images").getAsString(), get("jDiscount/info?id=" + id).getAsJsonObject("discount").get("images").getAsString());
    }

    @Test
    public void aDraftSavedAfterACancelledPublishReopensForEditingAndSavesWithItsValues() throws Exception {
        String mobile = "13720000002";
        MainActivity main = publisherMain(mobile);
        IssueDiscountActivity form = open(IssueDiscountActivity.class, nextStartedAfter(main, R.id.ll_issue));
        waitFor("the prefill", () -> !text(form, R.id.et_issue_company).isEmpty());
        // Only this one image is picked, and it is deleted again before the save.
        image("draft.png", 0xffff00);
        click(addCell(form));
        pick(form, "draft.png");
        fill(form, "草稿优惠");
        // The dates set by fill() (today, and one year on) are remembered to check the reopened
        // draft against them.
        String start = text(form, R.id.tv_issue_discountStart), end = text(form, R.id.tv_issue_discountEnd);
        // A start after the end is refused and leaves the start picked before.
        pickDate(form.findViewById(R.id.tv_issue_discountStart), 2);
        // fill() put the end one year on, so a start two years on is refused, and the start keeps
        // its earlier value.
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        // The publish is cancelled at the preview and the image taken out: the save keeps a draft.
        click(form.findViewById(R.id.ll_issue_discountIssue));
        click(popup().findViewById(R.id.tv_pop_cancel));
        // The only picked image is deleted. The save below still goes through, because saving
        // needs only a title.
        click(form.findViewById(R.id.iv_grid_delete));
        click(form.findViewById(R.id.tv_issue_discountSave));
        waitFor("the hint pop", () -> popup().findViewById(R.id.tv_yes) != null);
        // Confirming the hint pop finishes the form.
        click(popup().findViewById(R.id.tv_yes));
        assertTrue(form.isFinishing());
        List<Long> ids = backend().postIds(mobile);

        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        // The main screen is switched to bottom tab 1 before its ll_mine_issue entry is clicked.
        MineIssueActivity mine = open(MineIssueActivity.class, nextStartedAfter(main, R.id.ll_mine_issue));
        click(mine.findViewById(R.id.rl_include_discount));
        waitFor("the draft", () -> rowWith(mine.getWindow().getDecorView(), "草稿优惠") != null);
        // The draft row listens on an inner view, so tap looks for the first view with a click
        // listener.
        tap(rowWith(mine.getWindow().getDecorView(), "草稿优惠"));
        IssueDiscountActivity edit = open(IssueDiscountActivity.class, nextStarted(mine));
        // The edit form fills asynchronously, so the title is awaited before the other fields are
        // read.
        waitFor("the post's values", () -> text(edit, R.id.et_issue_discount).equals("草稿优惠"));
        int[] fields = {R.id.et_issue_company, R.id.et_issue_discountDescription, R.id.tv_issue_discountStart, R.id.tv_issue_discountEnd,
                R.id.tv_issue_discountIndustry, R.id.tv_issue_discountAddress, R.id.et_issue_detailAddress, R.id.et_issue_connectWay, R.id.et_issue_connectPeople};
        List<String> values = new ArrayList<>();
        for (int id : fields) values.add(text(edit, id));
        // The contact person is "用户" plus the mobile from index 7 on. For 13720000002 that gives
        // "用户0002". The address joins the four names picked during certification.
        assertEquals(Arrays.asList("小店" + mobile, "全场八折", start, end, "美食", "浙江省杭州市西湖区北山街道", "北山路1号", mobile, "用户" + mobile.substring(7)), values);

        ((EditText) edit.findViewById(R.id.et_issue_discount)).setText("草稿优惠改");
        // The title is changed before saving again, so the stored name shows whether the save
        // reached the post.
        click(edit.findViewById(R.id.tv_issue_discountSave));
        waitFor("the hint pop", () -> popup().findViewById(R.id.tv_yes) != null);
        // The ids are unchanged, so the save updated the draft in place rather than creating a new
        // post.
        assertEquals(ids, backend().postIds(mobile));
        JsonObject post = get("jDiscount/info?id=" + ids.get(ids.size() - 1)).getAsJsonObject("discount");
        assertEquals("草稿优惠改", post.get("name").getAsString());
        // The stored dates are epoch millis. They are formatted as yyyy-MM-dd to compare with the
        // text the form showed.
        assertEquals(start + " " + end, DateUtils.dateToString(post.get("discountStartDate").getAsLong(), "yyyy-MM-dd") + " "
                + DateUtils.dateToString(post.get("discountEndDate").getAsLong(), "yyyy-MM-dd"));
    }

    @Test
    public void aNewUserSubmitsCertificationIsUnderReviewAndAfterARefusalEditsIt() {
        String mobile = "13720000009";
        // A new user with no certification yet, so the issue button leads to
        // SubmitLicenseActivity.
        login(mobile);
        SubmitLicenseActivity license = submitCertification(mobile);
        // -10 is only the default returned when the userType key is missing. The stored value
        // after submitting must be 502.
        assertEquals(502, (int) SharedPreferencesUtils.getParam(license, "userType", -10));
        assertEquals("浙江省杭州市西湖区北山街道", text(license, R.id.tv_text_company_address));
        // While the submission is under review, the licence image can no longer be tapped.
        assertFalse(license.findViewById(R.id.iv_license).isEnabled());

        backend().refuseEnterprise(mobile, "执照不清晰");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        // After the refusal, the personal entry on tab 1 opens the certification screen again.
        SubmitLicenseActivity again = open(SubmitLicenseActivity.class, nextStartedAfter(main, R.id.ll_mine_personal));
        waitFor("the refused submission, editable", () -> text(again, R.id.et_company_name).equals("小店" + mobile));
        // After the refusal the stored type becomes 503, and the form is prefilled and editable
        // again.
        assertEquals(503, (int) SharedPreferencesUtils.getParam(again, "userType", -10));
        click(again.findViewById(R.id.tv_user_agreement));
        // The user agreement opens in a popup that holds a web view.
        assertTrue(popup().findViewById(R.id.web_user_agreement) != null);
        image("licence2.png", 0x00ffff);
        click(again.findViewById(R.id.iv_license));
        pick(again, "licence2.png");
        click(again.findViewById(R.id.ck_read_agree));
        click(again.findViewById(R.id.tv_submit_license));
        waitFor("the edit under review", () -> "审核中".equals(text(again, R.id.tv_license_status)));
        assertEquals("浙江省杭州市西湖区北山街道", text(again, R.id.tv_text_company_address));
    }

    @Test
    public void eachMissingFieldToastsItsMessageInTheCodesOrderAndNothingIsSent() {
        login("13720000008");
        ActivityController<IssueDiscountActivity> controller = Robolectric.buildActivity(IssueDiscountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueDiscountActivity.class).putExtra("discountList", 201)).setup();
        IssueDiscountActivity form = controller.get();
        // Only log lines after this index are checked at the end, so earlier tests' requests do
        // not matter.
        int requests = backend().log().size();
        View publish = form.findViewById(R.id.ll_issue_discountIssue);
        // The save button needs only a title, so on an empty form it asks for a title.
        toasts(form.findViewById(R.id.tv_issue_discountSave), "请至少输入优惠标题");
        // Publishing checks images before any text field.
        toasts(publish, "请至少上传一张图片");
        for (String name : new String[]{"c1.png", "c2.png", "c3.png", "c4.png"}) image(name, 0x404040);
        click(addCell(form));
        pick(form, "c1.png", "c2.png");
        click(addCell(form));
        pick(form, "c3.png", "c4.png");
        assertEquals("最多可上传3张图片", ShadowToast.getTextOfLatestToast());
        // The second pick of two would make four, which is over the limit, so it is refused. The
        // adapter keeps three items, the first two images plus the add cell.
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.rlv_issue_discountPic)).getAdapter().getItemCount());

        toasts(publish, "请输入店铺名称");
        ((EditText) form.findViewById(R.id.et_issue_company)).setText("小\n店");
        // A newline inside the company name is refused with its own toast before the title is
        // checked.
        toasts(publish, "请去掉空格或换行");
        ((EditText) form.findViewById(R.id.et_issue_company)).setText("小店");
        toasts(publish, "请输入优惠标题");
        ((EditText) form.findViewById(R.id.et_issue_discount)).setText("标\n题");
        toasts(publish, "请去掉空格或换行");
        ((EditText) form.findViewById(R.id.et_issue_discount)).setText("标题");
        toasts(publish, "请描述优惠详情");
        ((EditText) form.findViewById(R.id.et_issue_discountDescription)).setText("描述");
        toasts(publish, "请选择优惠开始时间");
        pickDate(form.findViewById(R.id.tv_issue_discountStart), 0);
        toasts(publish, "请选择优惠结束时间");
        pickDate(form.findViewById(R.id.tv_issue_discountEnd), 1);
        toasts(publish, "请选择所属行业");
        click(form.findViewById(R.id.tv_issue_discountIndustry));
        waitFor("the industries", () -> rowWith(popup(), "丽人") != null);
        click(rowWith(popup(), "丽人"));
        click(popup().findViewById(R.id.tv_commit));
        toasts(publish, "请选择地点");
        pickArea(form.findViewById(R.id.tv_issue_discountAddress), "浙江省", "宁波市", "海曙区", "鼓楼街道");
        toasts(publish, "请输入详细地址");
        ((EditText) form.findViewById(R.id.et_issue_detailAddress)).setText("1号");
        toasts(publish, "请输入您的联系方式");
        ((EditText) form.findViewById(R.id.et_issue_connectWay)).setText("13720000008");
        toasts(publish, "请输入联系人");
        ((EditText) form.findViewById(R.id.et_issue_connectPeople)).setText("联\n系");
        toasts(publish, "请去掉空格或换行");
        ((EditText) form.findViewById(R.id.et_issue_connectPeople)).setText("联系");
        // With every field valid, publishing opens the preview. Its address joins the four picked
        // names.
        click(publish);
        assertEquals("浙江省宁波市海曙区鼓楼街道", text(popup(), R.id.tv_pop_discountAddress));
        click(popup().findViewById(R.id.tv_pop_cancel));

        // Logged out meanwhile: the complete form asks for login.
        SharedPreferencesUtils.setParam(form, "token", "");
        // The token was cleared just before, and pausing and resuming lets the form read the login
        // state again before the next tap.
        controller.pause().resume();
        click(publish);
        assertEquals(LoginActivity.class.getName(), className(nextStarted(form)));
        // None of the requests since the baseline may be a save, an image upload or a pay order:
        // every refusal above happened before anything was sent.
        for (String line : backend().log().subList(requests, backend().log().size())) {
            assertFalse(line, line.matches(".*(save|qiniu|wecOrder|aliorder).*"));
        }
    }

    @Test
    public void thePayPopsWeChatLeavesThePostUnpaidAndCancelGoesToMyPosts() throws Exception {
        String mobile = "13720000003";
        MainActivity main = publisherMain(mobile);
        IssueDiscountActivity form = open(IssueDiscountActivity.class, nextStartedAfter(main, R.id.ll_issue));
        waitFor("the prefill", () -> !text(form, R.id.et_issue_company).isEmpty());
        image("pay.png", 0x808080);
        click(addCell(form));
        pick(form, "pay.png");
        fill(form, "支付分支");
        publishToPayPop(form);
        // Choosing WeChat creates an order on the backend but starts no activity. The post stays
        // 待支付.
        click(popup().findViewById(R.id.ll_wePay));
        waitFor("the WeChat order", () -> backend().log().contains("GET /wecOrder/discount 10000"));
        assertNull(nextStarted(form));
        List<Long> ids = backend().postIds(mobile);
        assertEquals("待支付", get("jDiscount/info?id=" + ids.get(ids.size() - 1)).getAsJsonObject("discount").get("status").getAsString());

        publishToPayPop(form);
        // Cancelling the pay pop opens MineIssueActivity and finishes the form.
        click(popup().findViewById(R.id.tv_cancel_pay));
        assertEquals(MineIssueActivity.class.getName(), className(nextStarted(form)));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFailedImageUploadClosesTheLoadingPopAndSaysSoInCertificationThePublishFormAndThePublishPage() {
        // The property's current value is kept so the finally block can restore it for later
        // tests.
        String mobile = "13810000001", upload = System.getProperty("quickfind.upload");
        login(mobile);
        SubmitLicenseActivity license = fillCertification(mobile);
        try {
            System.setProperty("quickfind.upload", "127.0.0.1:1");   // nothing listens there
            // The app reads the upload address from quickfind.upload when it uploads, so this
            // submit fails and the next one, after the restore, succeeds.
            uploadFails(license.findViewById(R.id.tv_submit_license));
            System.setProperty("quickfind.upload", upload);
            click(license.findViewById(R.id.tv_submit_license));
            waitFor("the state under review", () -> "审核中".equals(text(license, R.id.tv_license_status)));
            backend().approveEnterprise(mobile);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor("user type 200", () -> (int) SharedPreferencesUtils.getParam(main, "userType", -10) == 200);
            IssueDiscountActivity form = open(IssueDiscountActivity.class, nextStartedAfter(main, R.id.ll_issue));
            // The publish page is built directly, with no intent.
            IssueMessageActivity issue = Robolectric.buildActivity(IssueMessageActivity.class).setup().get();
            image("unsent.png", 0x101010);
            System.setProperty("quickfind.upload", "127.0.0.1:1");
            for (Activity screen : new Activity[]{form, issue}) {
                click(addCell(screen));
                pick(screen, "unsent.png");
                ((EditText) screen.findViewById(R.id.et_issue_discount)).setText("传不上的图");
                // The form and the publish page share these view ids, so one loop checks both
                // screens.
                uploadFails(screen.findViewById(R.id.tv_issue_discountSave));
            }
        } finally {
            // Restored even if an assertion above fails, so later tests upload normally.
            System.setProperty("quickfind.upload", upload);
        }
        // No failed upload may leave a post behind for this mobile.
        assertTrue(backend().postIds(mobile).isEmpty());
    }

    @Test
    public void thePublishPageKeepsAtMostThreeImagesAndSavesTheDatesItShows() throws Exception {
        String mobile = "13810000003";
        // Called only for its login and certification. The screen it returns is not needed.
        publisherMain(mobile);
        IssueMessageActivity issue = Robolectric.buildActivity(IssueMessageActivity.class).setup().get();
        for (String name : new String[]{"p1.png", "p2.png", "p3.png", "p4.png"}) image(name, 0x202020);
        click(addCell(issue));
        pick(issue, "p1.png", "p2.png");
        click(addCell(issue));
        pick(issue, "p3.png", "p4.png");
        assertEquals("最多可上传3张图片", ShadowToast.getTextOfLatestToast());
        ((EditText) issue.findViewById(R.id.et_issue_discount)).setText("页面草稿");
        // Start is set one year on and end two years on. Then a start three years on passes the
        // end, and an end at today falls before the start, so both are refused and the dates stay.
        pickDate(issue.findViewById(R.id.tv_issue_discountStart), 1);
        pickDate(issue.findViewById(R.id.tv_issue_discountEnd), 2);
        String start = text(issue, R.id.tv_issue_discountStart), end = text(issue, R.id.tv_issue_discountEnd);
        pickDate(issue.findViewById(R.id.tv_issue_discountStart), 3);
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(issue.findViewById(R.id.tv_issue_discountEnd), 0);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        click(issue.findViewById(R.id.tv_issue_discountSave));
        // The save runs asynchronously, so the test waits until the backend holds exactly one post
        // for this mobile.
        waitFor("the draft", () -> backend().postIds(mobile).size() == 1);
        JsonObject post = get("jDiscount/info?id=" + backend().postIds(mobile).get(0)).getAsJsonObject("discount");
        // Only the first pick's two images are stored, because the second pick was refused as a
        // whole.
        assertEquals(2, post.get("images").getAsString().split(",").length);
        assertEquals(start + " " + end, DateUtils.dateToString(post.get("discountStartDate").getAsLong(), "yyyy-MM-dd") + " "
                + DateUtils.dateToString(post.get("discountEndDate").getAsLong(), "yyyy-MM-dd"));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the button whose image upload fails: the loading pop closes and a toast tells it. */
    private static void uploadFails(View button) {
        // Cleared first, so the latest toast can only come from this click.
        ShadowToast.reset();
        click(button);
        // String.valueOf turns a missing toast into "null", so the condition stays false instead
        // of throwing.
        waitFor("the upload failure told", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片--"));
        // The loading popup must be closed once the failure is told.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private static void publishToPayPop(IssueDiscountActivity form) {
        // Publishing needs a complete form. The preview is confirmed, and the wait ends once the
        // pay pop's WeChat row exists.
        click(form.findViewById(R.id.ll_issue_discountIssue));
        click(popup().findViewById(R.id.tv_pop_confirm));
        waitFor("the pay pop", () -> popup().findViewById(R.id.ll_wePay) != null);
    }

    /** Taps the button and checks that it toasts the message (and only once). */
    private static void toasts(View button, String message) {
        // Counting toasts, and not only reading the latest, catches a click that shows two toasts
        // or none.
        int shown = ShadowToast.shownToastCount();
        click(button);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** The main screen of a certified publisher: certified through SubmitLicenseActivity and the review call. */
    private static MainActivity publisherMain(String mobile) {
        // The order matters: the user logs in, certifies and gets approved before a new
        // MainActivity is built, which is what stores user type 200.
        login(mobile);
        submitCertification(mobile);
        backend().approveEnterprise(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("user type 200", () -> (int) SharedPreferencesUtils.getParam(main, "userType", -10) == 200);
        return main;
    }

    /** Opens certification from the main screen's publish button and submits it; returns the screen. */
    private static SubmitLicenseActivity submitCertification(String mobile) {
        // Submitting moves the screen to 审核中, which this waits for.
        SubmitLicenseActivity license = fillCertification(mobile);
        click(license.findViewById(R.id.tv_submit_license));
        waitFor("the state under review", () -> "审核中".equals(text(license, R.id.tv_license_status)));
        return license;
    }

    /** Opens certification from the main screen's publish button and fills it in, ready to submit. */
    private static SubmitLicenseActivity fillCertification(String mobile) {
        // A fresh MainActivity is built because the publish button of an uncertified user starts
        // SubmitLicenseActivity. The form is filled but not submitted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SubmitLicenseActivity license = open(SubmitLicenseActivity.class, nextStartedAfter(main, R.id.ll_issue));
        ((EditText) license.findViewById(R.id.et_company_name)).setText("小店" + mobile);
        pickArea(license.findViewById(R.id.tv_company_address), "浙江省", "杭州市", "西湖区", "北山街道");
        ((EditText) license.findViewById(R.id.et_company_detailAddress)).setText("北山路1号");
        image("licence.png", 0x00ff00);
        click(license.findViewById(R.id.iv_license));
        pick(license, "licence.png");
        click(license.findViewById(R.id.ck_read_agree));
        return license;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected class before building it. A null intent
        // gives null here and fails the assertion.
        assertEquals(type.getName(), className(intent));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent nextStartedAfter(Activity activity, int id) {
        click(activity.findViewById(id));
        return nextStarted(activity);
    }

    private static String className(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the pop-up shown last. */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With no popup showing, a blank View is returned. findViewById on it gives null, so
        // waitFor conditions compare with null instead of throwing.
        return window != null && window.isShowing() ? window.getContentView() : new View(RuntimeEnvironment.getApplication());
    }

    private static View addCell(Activity form) {
        ArrayList<View> found = new ArrayList<>();
        // Found by content description, not by visible text. get(0) throws if no add cell is
        // shown.
        form.getWindow().getDecorView().findViewsWithText(found, "添加图片", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** A small image in the device's Pictures folder, where the picture picker lists files. */
    private static File image(String name, int rgb) {
        // A 6 by 4 PNG with only pixel (0, 0) set to rgb, enough to make each colour's bytes
        // differ. IO errors become IllegalStateException.
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            BufferedImage image = new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, rgb);
            File file = new File(dir, name);
            ImageIO.write(image, "png", file);
            return file;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the screen's intent to the picture picker, ticks the named files and hands the result back. */
    private static void pick(Activity from, String... names) {
        // The picker must already have been started by the caller's last click. Files are ticked
        // when an item equals a name, and the picker's result goes back to the caller through
        // receiveResult.
        Intent request = nextStarted(from);
        PictureSelectorActivity picker = open(PictureSelectorActivity.class, request);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class).get(0);
        for (String name : names) {
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
            }
        }
        click(withText(picker.getWindow().getDecorView(), "确定"));
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Fills the fields a certified publisher's prefill leaves empty: title, description, dates and industry. */
    private static void fill(IssueDiscountActivity form, String title) {
        ((EditText) form.findViewById(R.id.et_issue_discount)).setText(title);
        ((EditText) form.findViewById(R.id.et_issue_discountDescription)).setText("全场八折");
        // The start is set to today and the end one year on, so the pair is valid.
        pickDate(form.findViewById(R.id.tv_issue_discountStart), 0);
        pickDate(form.findViewById(R.id.tv_issue_discountEnd), 1);
        click(form.findViewById(R.id.tv_issue_discountIndustry));
        waitFor("the industries", () -> rowWith(popup(), "美食") != null);
        click(rowWith(popup(), "美食"));
        click(popup().findViewById(R.id.tv_commit));
    }

    /** Opens the date picker of the field and picks today plus the years given. */
    private static void pickDate(View field, int years) {
        // The first NumberPicker in the dialog is taken as the year, and its value is moved by the
        // given number of years.
        click(field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = find(picker, NumberPicker.class).get(0);
        year.setValue(year.getValue() + years);
        click(withText(picker, "确定"));
    }

    /** Opens the area picker of the field and taps the names level by level. */
    private static void pickArea(View field, String... names) {
        // Each level loads asynchronously, so every name is awaited before it is tapped.
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String name : names) {
            waitFor(name, () -> rowWith(dialog.getWindow().getDecorView(), name) != null);
            click(rowWith(dialog.getWindow().getDecorView(), name));
        }
    }

    /** The row of a list under root that shows the text, or null. */
    private static View rowWith(View root, String text) {
        // Hidden subtrees are skipped. Under a RecyclerView, the direct child whose texts contain
        // the text is returned as the row; other groups are searched depth-first.
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = group instanceof RecyclerView && texts(child).contains(text) ? child : rowWith(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a row where it listens: the row itself or the item view inside a swipe menu's layout. */
    private static void tap(View row) {
        // Clicks the first view, in find order, that has a click listener. If none has one,
        // nothing happens.
        for (View view : find(row, View.class)) {
            if (view.hasOnClickListeners()) {
                click(view);
                return;
            }
        }
    }

    private static View withText(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            // contentEquals compares with any CharSequence, so styled text in the view still
            // matches.
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** The data of a backend replacement's answer, read the way the app reads it. */
    private static JsonObject get(String path) throws Exception {
        // Only the "data" object of the answer is returned.
        try (InputStream in = new URL(backend().baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(readAll(in), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops at the first read that returns 0 or less.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String base64(File file) throws Exception {
        return Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
    }
}
