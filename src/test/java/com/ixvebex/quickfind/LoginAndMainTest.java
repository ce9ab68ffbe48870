/*
 * Robolectric tests for login and for how the main screen routes taps by login state and the
 * stored user type. Each test builds its screens with Robolectric and taps views. It then checks
 * where the app went through the next started intent, the latest toast, and the token and userType
 * values kept in SharedPreferences. Every test logs in with its own phone number. One test also
 * calls the backend's sUsers/info endpoint directly over HTTP.
 */
package com.ixvebex.quickfind;

import static com.ixvebex.quickfind.AppTestSupport.backend;
import static com.ixvebex.quickfind.AppTestSupport.click;
import static com.ixvebex.quickfind.AppTestSupport.device;
import static com.ixvebex.quickfind.AppTestSupport.login;
import static com.ixvebex.quickfind.AppTestSupport.nextStarted;
import static com.ixvebex.quickfind.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import com.chaychan.library.BottomBarLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvebex.quickfind.ui.discounts.IssueDiscountActivity;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAndMainTest {

    @Before
    public void setUp() {
        // Called before every test, backend first; the invite test also reads backend().baseUrl()
        // from it.
        backend();
        device();
    }

    @Test
    public void mineWhileLoggedOutOpensLoginAndTheCodeLogsIn() {
        // With no token stored, selecting page 1 (Mine) on the bottom bar starts LoginActivity,
        // which nextStarted reads from the activity's started intents.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // login returns the new token and leaves it and the userType in SharedPreferences; the -10
        // default would come back if userType had never been written, so reading 501 shows the
        // login stored it.
        String token = login("13900000001");
        assertFalse(token.isEmpty());
        assertEquals(501, (int) SharedPreferencesUtils.getParam(main, "userType", -10));
        // Logged in now, so Mine no longer asks for login.
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(0);
        ((BottomBarLayout) main.findViewById(R.id.barLayout_main)).setCurrentItem(1);
        // Leaving Mine and selecting it again now starts nothing, so nextStarted has no intent to
        // return.
        assertNull(nextStarted(main));
    }

    @Test
    public void aWrongCodeOrEmptyPhoneIsAnsweredOnScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Asking for a code while the phone field is still empty must be refused with a toast.
        click(login.findViewById(R.id.tv_login_getCode));
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000002");
        ((EditText) login.findViewById(R.id.et_login_code)).setText("000000");
        // The phone is filled in but the code is wrong, so the backend refuses the login.
        click(login.findViewById(R.id.tv_login));
        // The first toast came from the empty-phone tap above, so a count above 1 means the
        // refusal has been shown too.
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null && ShadowToast.shownToastCount() > 1);
        assertFalse(login.isFinishing());
        // The refused login leaves the screen open and writes no token, so the "" default comes
        // back.
        assertEquals("", SharedPreferencesUtils.getParam(login, "token", ""));
    }

    @Test
    public void anInviteCodeTypedAtLoginNamesItsOwnerAndIsEntered() throws Exception {
        // Another user's profile is read straight over HTTP, with that user's token in the X-Token
        // header, to learn the invite code and the user name the login screen should show.
        URLConnection info = new URL(backend().baseUrl() + "sUsers/info").openConnection();
        info.setRequestProperty("X-Token", login("13900000003"));
        JsonObject inviter = JsonParser.parseReader(new InputStreamReader(info.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");

        // This login overload types the invite code on the login screen and returns that screen,
        // so its views can be checked after the code is accepted.
        LoginActivity login = login("13900000004", inviter.get("inviteCode").getAsString());
        // The invite label shows the owner's name after the 邀请人： prefix, and the latest toast
        // confirms the code was entered.
        assertEquals("邀请人：" + inviter.get("userName").getAsString(),
                ((TextView) login.findViewById(R.id.tv_login_invite)).getText().toString());
        assertEquals("邀请码填写成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishRoutesByLoginAndUserType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the publish button sends the user to login before any user type is looked
        // at.
        click(main.findViewById(R.id.ll_issue));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Only a token is stored, with no real login: the routes below depend only on the userType
        // values set in the loop.
        SharedPreferencesUtils.setParam(main, "token", "some-token");
        // Each row pairs a userType with the screen a publish tap must start; null means no screen
        // starts and the under-review toast shows instead.
        Object[][] routes = {{200, IssueDiscountActivity.class}, {501, SubmitLicenseActivity.class},
                {503, SubmitLicenseActivity.class}, {502, null}};
        for (Object[] route : routes) {
            // The same MainActivity is reused, so each tap must read the userType stored just
            // before it, not a value read when the screen was built.
            SharedPreferencesUtils.setParam(main, "userType", route[0]);
            click(main.findViewById(R.id.ll_issue));
            if (route[1] == null) {
                assertNull(nextStarted(main));
                assertEquals("认证发布者信息正在审核中，暂时不能发布信息", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(((Class<?>) route[1]).getName(), nextStarted(main).getComponent().getClassName());
            }
        }
    }
}
