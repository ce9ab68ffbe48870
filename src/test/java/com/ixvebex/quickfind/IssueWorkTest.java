/*
 * Drives the job-posting form end to end under Robolectric against the backend from
 * AppTestSupport. Each test certifies and approves a fresh publisher, fills IssueWorkActivity
 * through the same rows, pickers and pops a user taps, and checks the result through the backend's
 * request log and the My posts screen. The helpers share two kinds of state: the backend log,
 * which they count by line prefix, and the latest popup window or dialog. Each of these is read
 * right after the tap that opens it, so the order of clicks matters.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.MineIssueActivity;
import com.ixvebex.quickfind.ui.work.IssueWorkActivity;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IssueWorkTest {
    /**
     * Runs before every test so each one starts with the support backend and device in place and
     * with three picture files the image picker can list.
     */
    @Before
    public void setUp() throws IOException {
        backend();
        device();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists; the result is ignored, so a rerun
        // still writes the files.
        pictures.mkdirs();
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo" + i + ".png"))) {
                // An 8 by 8 bitmap is enough for the picker to treat the file as an image; PNG is
                // lossless, so the quality argument has no effect.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void aJobWithTwoImagesAndTwoWelfareTagsWaitsForPaymentInMyPosts() {
        publisher("13740000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The -10 default keeps this check false until login has stored the user type, so the tab
        // switch below never runs against an unready MainActivity.
        waitFor("the user type", () -> (int) SharedPreferencesUtils.getParam(main, "userType", -10) == 200);
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(2);
        click(main.findViewById(R.id.iv_issue_work));
        // nextStarted hands over the intent the issue button fired, so the form opens the way the
        // app opened it.
        IssueWorkActivity form = Robolectric.buildActivity(IssueWorkActivity.class, nextStarted(main)).setup().get();
        // The prefill is the company name that publisher certified, which shows the form has
        // loaded the publisher's data.
        waitFor("the company prefill", () -> text(form, R.id.et_issue_company).equals("快找招聘店"));
        // Two images here are why exactly two uploads are expected when the post is confirmed.
        pickImages(form, 2);
        type(form, R.id.et_issue_post, "服务员");
        type(form, R.id.et_issue_salary, "5000");
        choose(form, R.id.ll_issue_account, 1);
        choose(form, R.id.ll_issue_payUnit, 0);
        type(form, R.id.et_issue_postDescription, "负责点餐");
        choose(form, R.id.tv_issue_workType, 0);
        // The chosen industry alone is highlighted when its row scrolls away and back.
        click(form.findViewById(R.id.tv_issue_workIndustry));
        RecyclerView industries = latestPop().getContentView().findViewById(R.id.rlv_industry_pop);
        industries.measure(0, 0);
        // Only 60 pixels tall, so few rows are bound, and scrolling by 1000 recycles the tapped
        // row's view for another item.
        industries.layout(0, 0, 1000, 60);
        click(industries.getChildAt(0));
        industries.scrollBy(0, 1000);
        // With the chosen row out of view, no recycled view may keep the highlight colour.
        assertEquals(Arrays.asList(), highlighted(industries));
        industries.scrollBy(0, -1000);
        assertEquals(Arrays.asList("餐饮"), highlighted(industries));
        // Cancel leaves the pop without committing, so industry() below makes the actual choice.
        click(latestPop().getContentView().findViewById(R.id.tv_cancel));
        industry(form, 0);
        welfare(form, 0, 2);
        // Tags 0 and 2 come back joined by a comma, in tag order.
        assertEquals("五险一金,包住", text(form, R.id.tv_issue_salaryOther));
        click(form.findViewById(R.id.ll_issue_workIssue));
        View preview = latestPop().getContentView();
        assertTrue(texts(preview).containsAll(Arrays.asList("服务员", "5000元/月", "日结", "五险一金,包住", "餐饮")));
        // Snapshot before confirming, so the difference counts only this post's uploads.
        int uploads = count("POST / upload");
        click(preview.findViewById(R.id.tv_pop_confirm));
        waitFor("the pay pop", () -> latestPop().getContentView().findViewById(R.id.tv_cancel_pay) != null);
        assertEquals(uploads + 2, count("POST / upload"));
        click(latestPop().getContentView().findViewById(R.id.tv_cancel_pay));
        // Cancelling payment still finishes the form; the post stays unpaid, as its row in My
        // posts shows.
        assertTrue(form.isFinishing());

        MineIssueActivity posts = Robolectric.buildActivity(MineIssueActivity.class, nextStarted(form)).setup().get();
        View row = row(posts, "服务员");
        assertTrue(texts(row).contains("待支付"));
    }

    @Test
    public void aNegotiableDraftSavesAndReopensWithItsValues() {
        publisher("13740000002");
        IssueWorkActivity form = Robolectric.buildActivity(IssueWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueWorkActivity.class)).setup().get();
        waitFor("the company prefill", () -> text(form, R.id.et_issue_company).equals("快找招聘店"));
        type(form, R.id.et_issue_post, "临时搬运");
        click(form.findViewById(R.id.cb_issue_work_mianYi));
        choose(form, R.id.tv_issue_workType, 1);
        welfare(form, 1, 3);
        // Saved without images: the draft goes out at once.
        int saves = count("POST /jJob/save 10000");
        click(form.findViewById(R.id.tv_issue_workSave));
        waitFor("the hint pop", () -> latestPop().getContentView().findViewById(R.id.tv_yes) != null);
        click(latestPop().getContentView().findViewById(R.id.tv_yes));
        assertTrue(form.isFinishing());

        IssueWorkActivity draft = reopen("临时搬运");
        assertTrue(((CheckBox) draft.findViewById(R.id.cb_issue_work_mianYi)).isChecked());
        // With the negotiable box checked, the salary row stays hidden in the reopened draft.
        assertEquals(View.GONE, draft.findViewById(R.id.ll_issue_salary).getVisibility());
        assertEquals("临时工作", text(draft, R.id.tv_issue_workType));
        assertEquals("包吃,周末双休", text(draft, R.id.tv_issue_salaryOther));
        // Saved again with an image, then again as it stands: the stored image is not sent twice.
        pickImages(draft, 1);
        click(draft.findViewById(R.id.tv_issue_workSave));
        // Saves plus two means both the first save and this save with an image reached the
        // backend.
        waitFor("the second save", () -> count("POST /jJob/save 10000") == saves + 2);
        int uploads = count("POST / upload");
        IssueWorkActivity again = reopen("临时搬运");
        // Two items are the stored image and the add cell.
        waitFor("the stored image", () -> ((RecyclerView) again.findViewById(R.id.rlv_issue_workPic)).getAdapter().getItemCount() == 2);
        type(again, R.id.et_issue_post, "临时搬运工");
        click(again.findViewById(R.id.tv_issue_workSave));
        waitFor("the third save", () -> count("POST /jJob/save 10000") == saves + 3);
        // The upload count is unchanged, so the image the draft already holds was saved by
        // reference rather than uploaded again.
        assertEquals(uploads, count("POST / upload"));
        IssueWorkActivity last = reopen("临时搬运工");
        assertTrue(((CheckBox) last.findViewById(R.id.cb_issue_work_mianYi)).isChecked());
        // A new image whose upload fails closes the loading pop and saves nothing.
        String upload = System.getProperty("quickfind.upload");
        System.setProperty("quickfind.upload", "127.0.0.1:1");   // nothing listens there
        try {
            pickImages(last, 1);
            click(last.findViewById(R.id.tv_issue_workSave));
            waitFor("the loading pop closed", () -> !latestPop().getContentView().isAttachedToWindow());
        } finally {
            System.setProperty("quickfind.upload", upload);
        }
        // Still three saves: the failed upload stopped the save request from being sent.
        assertEquals(saves + 3, count("POST /jJob/save 10000"));
    }

    @Test
    public void eachMissingFieldToastsInOrderNothingIsSentAndAfterACancelledPreviewADraftIsNotCharged() {
        publisher("13740000003");
        IssueWorkActivity form = Robolectric.buildActivity(IssueWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueWorkActivity.class)).setup().get();
        waitFor("the company prefill", () -> text(form, R.id.et_issue_company).equals("快找招聘店"));
        // Both request kinds are counted, so any save or upload during validation would change the
        // sum.
        int sent = count("POST /jJob/save") + count("qiniu/upload");
        // Each step: the field left empty (or cleared), the toast, then the value a user gives it.
        Object[][] steps = {
                {null, "请至少上传一张图片"}, {R.id.et_issue_company, "请输入工作单位"}, {R.id.et_issue_post, "请输入岗位名称"},
                {R.id.et_issue_salary, "请输入工资待遇"}, {R.id.et_issue_postDescription, "请输入岗位描述"},
                {R.id.tv_issue_workType, "请选择工作类型"}, {R.id.et_issue_detailAddress, "请输入详细地址"},
                {R.id.et_issue_connectWay, "请输入联系方式"}, {R.id.et_issue_connectPeople, "请输入联系人"}};
        for (Object[] step : steps) {
            // Only EditText fields are cleared; the work type is a TextView and is left empty
            // until its step, and the null step has no field.
            if (step[0] instanceof Integer && form.findViewById((int) step[0]) instanceof EditText) {
                type(form, (int) step[0], "");
            }
            click(form.findViewById(R.id.ll_issue_workIssue));
            // Each tap stops at the first empty field, so matching every toast in turn checks the
            // order of validation.
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            if (step[0] == null) {
                // A pick past three images is refused and the form keeps its two and the add cell.
                pickImages(form, 2);
                pickImages(form, 2);
                // Picking two more on top of two would pass the limit of three, so the pick is
                // refused.
                assertEquals("最多可上传3张图片", ShadowToast.getTextOfLatestToast());
                assertEquals(3, ((RecyclerView) form.findViewById(R.id.rlv_issue_workPic)).getAdapter().getItemCount());
            } else if ((int) step[0] == R.id.tv_issue_workType) {
                choose(form, R.id.tv_issue_workType, 2);
                // Choosing the work type also sets an industry, since the preview and save need
                // one.
                industry(form, 4);
            } else if ((int) step[0] == R.id.et_issue_salary) {
                // 面议 needs no salary or settlement.
                click(form.findViewById(R.id.cb_issue_work_mianYi));
            } else {
                // The same digits suit every remaining text field, including the contact ones.
                type(form, (int) step[0], "13760000000");
            }
        }
        // An empty welfare choice is answered, not taken.
        click(form.findViewById(R.id.ll_issue_salaryOther));
        click(latestPop().getContentView().findViewById(R.id.tv_commit));
        // Committing with no tag chosen only toasts; the pop stays open, which is why cancel is
        // still found on it.
        assertEquals("其他福利", ShadowToast.getTextOfLatestToast());
        click(latestPop().getContentView().findViewById(R.id.tv_cancel));

        click(form.findViewById(R.id.ll_issue_workIssue));
        View preview = latestPop().getContentView();
        assertTrue(texts(preview).contains("面议"));
        // Cancelling the preview must close it and send nothing, as the next two checks confirm.
        click(preview.findViewById(R.id.tv_pop_cancel));
        assertFalse(latestPop().isShowing());
        assertEquals(sent, count("POST /jJob/save") + count("qiniu/upload"));
        // Without its images the form saves a draft: the saved hint, not payment.
        RecyclerView grid = form.findViewById(R.id.rlv_issue_workPic);
        for (int i = 0; i < 3; i++) {
            // The grid is measured again on each pass because each delete changes its children,
            // and child 0 is always the next cell to remove.
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 1000);
            click(grid.getChildAt(0).findViewById(R.id.iv_grid_delete));
        }
        // With no images the form saves a draft and shows the hint pop instead of the payment pop.
        click(form.findViewById(R.id.tv_issue_workSave));
        waitFor("the hint pop", () -> latestPop().getContentView().findViewById(R.id.tv_yes) != null);
    }

    /** Logs a new phone in, sends the certification SubmitLicenseActivity sends, and has staff approve it. */
    private static void publisher(String mobile) {
        // blockingFirst waits for the license response, so staff approval below always finds the
        // submitted certification.
        QFApi.getLicenseService().postLicense(login(mobile), 0, "快找招聘店", "2_浙江省", "201_杭州市",
                "20101_西湖区", "2010101_北山街道", "文三路1号", "license.png").blockingFirst();
        backend().approveEnterprise(mobile);
    }

    /** Opens My posts' job drafts and taps the row with the post name: the form the app opens. */
    private IssueWorkActivity reopen(String name) {
        MineIssueActivity posts = Robolectric.buildActivity(MineIssueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineIssueActivity.class)).setup().get();
        // The swipe row wraps the item view, which has the click listener.
        click(((ViewGroup) row(posts, name).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_content)).getChildAt(0));
        // nextStarted takes the intent the row tap fired, so the form opens with the draft the app
        // passes it.
        IssueWorkActivity form = Robolectric.buildActivity(IssueWorkActivity.class, nextStarted(posts)).setup().get();
        // Waiting on the post name shows the draft's values have been loaded into the form.
        waitFor("the draft", () -> text(form, R.id.et_issue_post).equals(name));
        return form;
    }

    private View row(MineIssueActivity posts, String name) {
        ViewGroup list = posts.findViewById(R.id.swipe_draft_work);
        // The list fills after loading, so the wait comes before the search for the row.
        waitFor(name + " in my posts", () -> texts(list).contains(name));
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts gives whole strings, so the row matches a post name exactly rather than by
            // prefix.
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // Reached only when the name is in the list but not inside any of its direct children.
        throw new AssertionError(name);
    }

    /** Taps the add cell, checks the first n files in the picker and hands its result back. */
    private static void pickImages(IssueWorkActivity form, int n) {
        RecyclerView grid = form.findViewById(R.id.rlv_issue_workPic);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The add cell is the grid's last child, after any images already picked.
        View add = grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_grid_image);
        click(add);
        // The add tap starts the picker for a result; its intent is reused so the result can be
        // matched to the request.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        ListView files = (ListView) first(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < n; i++) {
            // Files are checked in list order, so n above the number of rows shown has no child to
            // tap.
            files.performItemClick(files.getChildAt(i), i, i);
        }
        click(button(picker.getWindow().getDecorView(), "确定"));
        // The picker's own result code and intent are handed back, as the system would deliver
        // them.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the picker behind the row and confirms the item at index. */
    private static void choose(Activity form, int id, int index) {
        click(form.findViewById(id));
        // The row tap opens a dialog, and the latest one is the picker it opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) first(dialog, NumberPicker.class)).setValue(index);
        // Setting the value alone chooses nothing; the confirm button applies it.
        click(button(dialog, "确定"));
    }

    private static void industry(Activity form, int index) {
        click(form.findViewById(R.id.tv_issue_workIndustry));
        View pop = latestPop().getContentView();
        RecyclerView list = pop.findViewById(R.id.rlv_industry_pop);
        list.measure(0, 0);
        // A tall layout binds enough rows for index to have a child.
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(index));
        click(pop.findViewById(R.id.tv_commit));
    }

    /** The names the industry list shows in the chosen colour. */
    private static List<String> highlighted(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_industry_name);
            // A row counts as chosen only when its name has exactly the highlight colour.
            if (name.getCurrentTextColor() == list.getResources().getColor(R.color.c_ffCC00)) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    private static void welfare(Activity form, int... tags) {
        click(form.findViewById(R.id.ll_issue_salaryOther));
        View pop = latestPop().getContentView();
        TagFlowLayout flow = pop.findViewById(R.id.id_flowlayout);
        for (int tag : tags) {
            // Tags are tapped in the order given.
            click(flow.getChildAt(tag));
        }
        // Commit applies the tapped tags to the form's welfare row.
        click(pop.findViewById(R.id.tv_commit));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(String logStart) {
        int n = 0;
        for (String line : backend().log()) {
            // Prefix matching means a shorter prefix also counts the longer lines, so the save
            // count includes the lines the 10000 form counts.
            n += line.startsWith(logStart) ? 1 : 0;
        }
        return n;
    }

    private static PopupWindow latestPop() {
        // Every pop in these tests is read through this, so it always returns the most recently
        // created one, not a particular one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View button(View root, String label) {
        for (View v : find(root, View.class)) {
            // Returns the first view in find order whose text equals the label exactly, or fails
            // the test when none does.
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no " + label);
    }

    private static View first(View root, Class<?> type) {
        for (View v : find(root, View.class)) {
            // Matches subclasses too, and returns the first one in find order.
            if (type.isInstance(v)) {
                return v;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

}
