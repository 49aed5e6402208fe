package com.obvotix.jiaxin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mn.tiger.utility.ClickUtils;
import com.obvotix.jiaxin.utils.UserPermissionDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stub.server.Store;
import stub.server.StubServer;

/**
 * Starts the server stand-in once in this JVM on a free port, points the app at it and gives every
 * test fresh seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("jiaxin.base_url", "http://127.0.0.1:" + server.getPort() + "/");
        }
        server.reset();
        for (String name : new String[]{"lastViewId", "lastClickTime"}) {
            Field field = ClickUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("lastViewId") ? (Object) 0 : (Object) 0L);
        }
        // a dialog left open by an earlier test would keep the next one from showing
        Field permissionDialog = UserPermissionDialog.class.getDeclaredField("alertDialog");
        permissionDialog.setAccessible(true);
        permissionDialog.set(null, null);
        // ButterKnife drops every bound click until the main looper re-enables them
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** runs what is posted to the main looper */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** idles the main looper until the condition holds; fails after ten seconds */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** stores a session of the seeded account as a login would */
    protected static void loginAs(String accountId) {
        Store.Account account = server.store.account(accountId);
        context().getSharedPreferences("mika_authorization", Context.MODE_PRIVATE).edit()
                .putString("token", server.newToken(account)).commit();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
