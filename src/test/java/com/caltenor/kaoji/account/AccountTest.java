package com.caltenor.kaoji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltenor.base.session.SessionManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AccountListBean;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.bean.FindAccountBean;
import com.caltenor.kaoji.bean.SmsConfigItemBean;
import com.caltenor.kaoji.module.account.main.AccountActivity;
import com.caltenor.kaoji.service.ConfigService;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

import stubserver.State;

/** Log in, SMS log-in, WeChat and QQ, register, passwords, accounts by ID card, mobile check, WeChat bind, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountTestBase {

    private static boolean loggedInAs(int uid) {
        return SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getProfile().getUserId() == uid;
    }

    /** A wrong password shows the server's message; the right one logs in and opens the main page. */
    @Test
    public void logInWithPassword() {
        Activity login = route("/pages/path/user/login");
        type(login, R.id.accountTxt, "13800000002");
        type(login, R.id.pwdTxt, "wrong-password");
        tap(login, R.id.loginBtn);
        waitFor(() -> toasts().contains("账号或密码错误") && spinnerEnded());
        assertFalse(loggedInAs(account("13800000002").uid));

        type(login, R.id.pwdTxt, "654321");
        tap(login, R.id.loginBtn);
        waitFor(() -> loggedInAs(account("13800000002").uid));
        waitFor(() -> startedScreens().contains("MainActivity"));
        assertEquals(String.valueOf(account("13800000002").uid), SessionManager.getInstance().getAccountId());
    }

    /** A short password is refused before any request. */
    @Test
    public void shortPasswordIsRefusedLocally() {
        Activity login = route("/pages/path/user/login");
        type(login, R.id.accountTxt, "138 0000 0002");
        type(login, R.id.pwdTxt, "123");
        tap(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.TxtPwdHint), lastToast());
    }

    /** A backspace just after a separator erases the digit before it; the cursor stays there. */
    @Test
    public void backspaceAfterSeparatorErasesDigit() {
        Activity login = route("/pages/path/user/login");
        type(login, R.id.accountTxt, "13800000002");
        EditText field = login.findViewById(R.id.accountTxt);
        field.setSelection(4);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("130 0000 002", field.getText().toString());
        assertEquals(2, field.getSelectionEnd());
    }

    /** The screen asks for a code on opening; a wrong code is refused, the sent one logs in. */
    @Test
    public void logInWithSmsCode() {
        Activity sms = route("/pages/path/account/login/bysms?mobile=13800000002");
        waitFor(() -> State.get().lastSmsCode("13800000002") != null && text(sms, R.id.tv_tip).length() > 0);
        assertFalse(sms.findViewById(R.id.leftTime).isEnabled());

        String sent = State.get().lastSmsCode("13800000002");
        type(sms, R.id.codeTxt, sent.equals("000000") ? "111111" : "000000");
        tap(sms, R.id.loginBtn);
        waitFor(() -> toasts().contains("验证码错误") && spinnerEnded());

        type(sms, R.id.codeTxt, State.get().lastSmsCode("13800000002"));
        tap(sms, R.id.loginBtn);
        waitFor(() -> loggedInAs(account("13800000002").uid));
        // the log-in event closes the SMS screen
        waitFor(sms::isFinishing);
    }

    /** Register a new phone, log out, log in again with the password. */
    @Test
    public void registerLogOutAndLogInAgain() {
        Activity check = route("/pages/path/user/register");
        // the agreement tick lies beside its text, in one row
        assertTrue(inOneRow(check.findViewById(R.id.checkProtolBtn), check.findViewById(R.id.protocolBtn)));
        type(check, R.id.accountTxt, "13912345678");
        assertEquals("139 1234 5678", text(check, R.id.accountTxt));
        tap(check, R.id.nextBtn);
        waitFor(() -> peekStarted() != null && spinnerEnded());
        Activity register = startNext();
        assertNotNull(State.get().lastSmsCode("13912345678"));
        type(register, R.id.codeTxt, State.get().lastSmsCode("13912345678"));
        type(register, R.id.pwdTxt, "abc123");
        assertTrue(register.findViewById(R.id.loginBtn).isEnabled());
        tap(register, R.id.loginBtn);
        waitFor(() -> account("13912345678") != null && loggedInAs(account("13912345678").uid));

        // log out as the About-account page's action does
        Activity about = route("/pages/path/user/about/account");
        ListView cells = list(about);
        waitFor(() -> position(cells, c -> "退出登录".equals(((CellsBean) c).getTitle())) >= 0);
        tapItem(cells, position(cells, c -> "退出登录".equals(((CellsBean) c).getTitle())));
        waitFor(() -> !SessionManager.getInstance().isLoggedIn());
        waitFor(() -> startedScreens().contains("WeChatLoginActivity"));

        Activity login = route("/pages/path/user/login");
        type(login, R.id.accountTxt, "13912345678");
        type(login, R.id.pwdTxt, "abc123");
        tap(login, R.id.loginBtn);
        waitFor(() -> loggedInAs(account("13912345678").uid));
    }

    /** Reset a forgotten password with an SMS code; the new one logs in. */
    @Test
    public void resetForgottenPassword() {
        State.get().addAccount("13700000005", "old-secret", "重置");
        Activity reset = route("/pages/path/user/resetpwd");
        type(reset, R.id.accountTxt, "13700000005");
        tap(reset, R.id.leftTime);
        waitFor(() -> State.get().lastSmsCode("13700000005") != null);
        type(reset, R.id.codeTxt, State.get().lastSmsCode("13700000005"));
        type(reset, R.id.pwdTxt, "new-secret");
        tap(reset, R.id.commitBtn);
        waitFor(() -> reset.isFinishing() && spinnerEnded());
        assertEquals("new-secret", account("13700000005").password);
    }

    /** A wrong old password shows the server's message; then the change takes effect. */
    @Test
    public void changePassword() {
        State.get().addAccount("13700000006", "first-pass", "改密");
        loggedInAs("13700000006");
        Activity change = route("/pages/path/user/changepwd");
        type(change, R.id.oldPwdEditView, "not-it");
        type(change, R.id.newPwdEditView, "second-pass");
        type(change, R.id.newPwdAgainEditView, "second-pass");
        tap(change, R.id.modifyBtn);
        waitFor(() -> toasts().contains("原密码错误") && spinnerEnded());
        type(change, R.id.oldPwdEditView, "first-pass");
        tap(change, R.id.modifyBtn);
        waitFor(change::isFinishing);
        assertEquals("second-pass", account("13700000006").password);
    }

    /** The two new passwords must match. */
    @Test
    public void newPasswordsMustMatch() {
        Activity change = route("/pages/path/user/changepwd");
        type(change, R.id.oldPwdEditView, "a");
        type(change, R.id.newPwdEditView, "b");
        type(change, R.id.newPwdAgainEditView, "c");
        tap(change, R.id.modifyBtn);
        assertEquals(change.getString(R.string.TxtNewPwdErrorHint), lastToast());
    }

    /** The accounts under an ID card are listed; a row opens the SMS log-in of its phone. */
    @Test
    public void findAccountsByIdCard() {
        Activity find = route("/pages/path/account/find");
        // the form shows alone, so back here leaves the screen
        assertFalse(find.findViewById(R.id.listview).isShown());
        type(find, R.id.et_content, "999999999999999999");
        tap(find, R.id.loginBtn);
        waitFor(() -> toasts().contains("未找到该身份证下的账号") && spinnerEnded());

        type(find, R.id.et_content, "110101200801011234");
        tap(find, R.id.loginBtn);
        ListView list = find.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("138****0002", ((FindAccountBean.AccountBean) list.getAdapter().getItem(1)).getItemMobile());
        // the list takes the search form's place
        assertFalse(find.findViewById(R.id.et_content).isShown() || find.findViewById(R.id.loginBtn).isShown());
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity sms = startNext();
        assertEquals("LoginBySmsActivity", sms.getClass().getSimpleName());
        assertEquals("13800000002", sms.getIntent().getStringExtra("mobile"));

        // back brings the form back in the list's place
        find.onBackPressed();
        idle();
        assertFalse(find.isFinishing() || list.isShown());
        assertTrue(laidOut(find.findViewById(R.id.et_content)).isShown() && laidOut(find.findViewById(R.id.loginBtn)).isShown());
    }

    /** Choosing another account of the same ID card (a row tap) opens its SMS log-in; the account in use does nothing. */
    @Test
    public void selectAccount() {
        loggedInAs("13800000001");
        Activity select = route("/pages/path/select/account");
        ListView rows = list(select);
        Predicate<Object> second = a -> "138****0002".equals(((AccountListBean) a).getCells().get(0).getValue());
        waitFor(() -> position(rows, second) >= 0);
        // what the log-in opened (its protocol page) is not this job's
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapItem(rows, position(rows, a -> "138****0001".equals(((AccountListBean) a).getCells().get(0).getValue())));
        assertNull(nextStarted());
        tapItem(rows, position(rows, second));
        Activity sms = startNext();
        assertEquals("13800000002", sms.getIntent().getStringExtra("mobile"));
    }

    /** The phone gets a code and the button counts down; the right code verifies it and logs in; back leaves the screen. */
    @Test
    public void verifyMobile() {
        State.get().addAccount("13700000008", "x", "验证");
        Activity verify = route("/pages/path/verify/mobile");
        ViewGroup form = verify.findViewById(R.id.container);
        waitFor(() -> form.getChildCount() >= 4 && texts(verify).contains("收不到验证码？联系客服"));
        View mobileRow = form.getChildAt(form.getChildCount() - 2);
        View codeRow = form.getChildAt(form.getChildCount() - 1);
        ((EditText) mobileRow.findViewById(R.id.et_value)).setText("13700000008");
        TextView sms = codeRow.findViewById(R.id.tv_btn);
        tap(sms);
        waitFor(() -> State.get().lastSmsCode("13700000008") != null);
        waitFor(() -> !sms.isEnabled() && sms.getText().toString().endsWith("秒后重发"));
        ((EditText) codeRow.findViewById(R.id.et_value)).setText(State.get().lastSmsCode("13700000008"));
        // the commit button lies below the form
        assertTrue(viewWithText(verify, "提交").getTop() >= ((View) form.getParent()).getBottom());
        tapText(verify, "提交");
        waitFor(() -> loggedInAs(account("13700000008").uid) && spinnerEnded());

        verify.onBackPressed();
        assertTrue(verify.isFinishing());
    }

    /** The mobile check's rows take the required flag as the number the server sends, 0 or 1. */
    @Test
    public void smsConfigRequiredFlagIsANumber() {
        assertFalse(new Gson().fromJson("{\"key\":\"smsCode\",\"notNull\":0}", SmsConfigItemBean.class).isNotNull());
        assertTrue(new Gson().fromJson("{\"key\":\"smsCode\",\"notNull\":1}", SmsConfigItemBean.class).isNotNull());
    }

    /** With WeChat there, its sign-in hands the app a code; the server logs that WeChat user in. */
    @Test
    public void logInWithWeChat() {
        weChatThere();
        Activity login = route("/pages/path/login2");
        waitFor(() -> login.findViewById(R.id.loginWeChatBtn).getVisibility() == View.VISIBLE);
        tap(login, R.id.loginWeChatBtn);
        // WeChat answers to the app's wxapi screen
        waitFor(() -> peekStarted() != null);
        startNext();
        waitFor(() -> SessionManager.getInstance().isLoggedIn() && spinnerEnded());
        State.Account user = State.get().byUid(SessionManager.getInstance().getProfile().getUserId());
        assertTrue(user.wechatOpenId.startsWith("wx:"));
    }

    /** QQ's sign-in hands the app this install's QQ user; the server logs that QQ user in, to the same account each time. */
    @Test
    public void logInWithQq() {
        Activity entry = openScreen(AccountActivity.class);
        tap(entry, R.id.qqBtn);
        waitFor(() -> SessionManager.getInstance().isLoggedIn() && spinnerEnded());
        int user = SessionManager.getInstance().getProfile().getUserId();
        assertFalse(State.get().byUid(user).qqOpenId.isEmpty());

        SessionManager.getInstance().reset();
        tap(entry, R.id.qqBtn);
        waitFor(() -> SessionManager.getInstance().isLoggedIn());
        assertEquals(user, SessionManager.getInstance().getProfile().getUserId());
    }

    /** Binding WeChat sends WeChat's code to the server, which ties that WeChat user to the account; the page then shows it bound. */
    @Test
    public void bindWeChat() {
        State.get().addAccount("13700000009", "x", "绑定");
        loggedInAs("13700000009");
        weChatThere();
        Activity bind = route("/pages/path/user/wechat/bind");
        waitFor(() -> text(bind, R.id.bindWeChatBtn).equals("绑定微信"));
        tap(bind, R.id.bindWeChatBtn);
        waitFor(() -> peekStarted() != null);
        startNext();
        waitFor(() -> account("13700000009").wechatOpenId.startsWith("wx:") && spinnerEnded());
        // the page then says WeChat is bound, and offers no binding
        Activity bound = route("/pages/path/user/wechat/bind");
        waitFor(() -> text(bound, R.id.bindWeChatBtn).equals("已绑定微信"));
        assertFalse(bound.findViewById(R.id.bindWeChatBtn).isEnabled());
    }

    /** WeChat installed on the device: the app then offers its sign-in. */
    private static void weChatThere() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Robolectric.buildService(ConfigService.class, new Intent()).create().startCommand(0, 1);
        waitFor(() -> MApplication.getInstance().configBean != null);
    }
}
