package com.draviria.telesim.ui.activity.loogr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.login.VerifySignUpActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import backend.Backend;

/** E-mail sign-up: a well-formed address and password go on to the code page; a malformed one is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        DefaultPrefs.putString3(RuntimeEnvironment.getApplication(), EncodedStringTable.CHANNEL_ID, Backend.baseUrl());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aValidAddressAndPasswordGoOnToTheCodePage() throws Exception {
        RegisterActivity register = openMailSignUp();
        register.mailEdit.setText("viewer@example.com");
        register.passwordEdit.setText("secret123");
        register.onViewClicked(register.findViewById(R.id.dAHL));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(register).getNextStartedActivity();
        }
        assertEquals(VerifySignUpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMalformedAddressIsRefused() throws Exception {
        RegisterActivity register = openMailSignUp();
        register.mailEdit.setText("not-an-address");
        register.passwordEdit.setText("secret123");
        register.onViewClicked(register.findViewById(R.id.dAHL));
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    private RegisterActivity openMailSignUp() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.type = 1;
        return register;
    }
}
