/*
 * Drives the login and registration screens as a user would, each test starting from a fresh main
 * screen with the login opened from its login view. Every registration is followed by a login
 * attempt. Outcomes are read from toasts, from whether the login screen finishes, and from what it
 * starts next.
 */
package com.belnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belnedor.stickynote.EditActivity;
import com.belnedor.ui.MyLogin;
import com.belnedor.ui.RegisterActivity;
import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;

import org.junit.Before;
import org.junit.Test;

public class LoginTest extends UserSteps {
    private MyLogin login;

    @Before
    public void openLogin() throws Exception {
        // false skips the first-run privacy dialog, so the login view can be tapped at once.
        launch(false);
        click(main.findViewById(R.id.login));
        login = opened(main, MyLogin.class);
    }

    private void register(String name, String password, String password2) {
        click(login.findViewById(R.id.btn_Register));
        RegisterActivity register = opened(login, RegisterActivity.class);
        type(register.findViewById(R.id.edt_UserName), name);
        type(register.findViewById(R.id.edt_Password), password);
        type(register.findViewById(R.id.edt_Password2), password2);
        click(register.findViewById(R.id.btn_reg));
        // A refused registration leaves its screen open, so the back button closes it; either path
        // must end with the screen finishing.
        if (!register.isFinishing()) click(register.findViewById(R.id.btn_backtoLog));
        assertTrue(register.isFinishing());
    }

    private void logIn(String name, String password) {
        type(login.findViewById(R.id.edt_UserName), name);
        type(login.findViewById(R.id.edt_Password), password);
        click(login.findViewById(R.id.btn_Login));
    }

    @Test
    public void registeredUserLogsInAndTheMainScreenShowsTheName() throws Exception {
        register("小明", "secret", "secret");
        assertEquals("注册成功！", toast());
        logIn("小明", "secret");
        assertTrue(login.isFinishing());
        // The started intent is relaunched by hand so that the main screen's shown name can be
        // checked.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        launch(next);
        assertEquals("小明", ((TextView) main.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("小明", "secret", "secret");
        logIn("小明", "guess");
        assertEquals("用户名或密码错误", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unequalPasswordsStoreNothing() {
        register("小红", "one", "two");
        assertEquals("两次输入的密码不一致", toast());
        // The mismatched pair was never stored, so even the first password is refused.
        logIn("小红", "one");
        assertFalse(login.isFinishing());
    }
}
