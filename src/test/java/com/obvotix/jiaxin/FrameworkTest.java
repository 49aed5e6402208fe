/*
 * Robolectric tests for screens and helpers used across the app: the version display and update
 * check on both about screens, the permission dialog's text and callbacks, rebinding ButterKnife
 * on each input form, and the outcome of a real request before and after logging in. Each test
 * builds activities with Robolectric's setup() and drives their views with performClick or
 * setText. It then reads results back from views, the latest dialog, the latest toast or recorded
 * callback strings. Helpers such as loginAs, idle, latestToast and waitFor come from AppTestBase.
 */
package com.obvotix.jiaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotix.jiaxin.app.MikaApplication;
import com.obvotix.jiaxin.authorise.MikaService;
import com.obvotix.jiaxin.authorise.UserInfo;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.authorise.register.EmailRegisterFragment;
import com.obvotix.jiaxin.authorise.register.PhoneRegisterFragment;
import com.obvotix.jiaxin.authorise.register.RegisterActivity;
import com.obvotix.jiaxin.authorise.register.SignUpFormFragment;
import com.obvotix.jiaxin.profile.AboutActivity;
import com.obvotix.jiaxin.profile.AddMemberActivity;
import com.obvotix.jiaxin.profile.DeviceTransActivity;
import com.obvotix.jiaxin.profile.JieTianAboutActivity;
import com.obvotix.jiaxin.profile.ModifyUserNameActivity;
import com.obvotix.jiaxin.region.ModifyDeviceRunTimectivity;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.obvotix.jiaxin.utils.UserPermissionDialog;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Response;

public class FrameworkTest extends AppTestBase {
    @Test
    public void aboutScreensShowTheVersionAndOfferANewerOne() {
        // Both about screens run the same script, so every check below must hold for either class.
        for (Class<? extends Activity> screen : List.of(JieTianAboutActivity.class, AboutActivity.class)) {
            Activity about = Robolectric.buildActivity(screen).setup().get();
            ((MikaApplication) about.getApplication()).setUpdateLater(false);
            // Version name, version code and the formatted label must all match the build's 1.0.0
            // with code 1.
            assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.tv_check_version_name)).getText().toString());
            assertEquals("1", ((TextView) about.findViewById(R.id.tv_check_version_code)).getText().toString());
            assertEquals(about.getString(R.string.version_text, "1.0.0"),
                    ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());

            // With no stored version info, the check reports the app as newest through a toast
            // rather than a dialog.
            SharedPreferencesUtils.saveCommonData("versionInfo", null);
            about.findViewById(R.id.ll_check_container).performClick();
            assertEquals(about.getString(R.string.update_newest), latestToast());
            idle();

            // Stored info naming 1.1.0, which is above the installed 1.0.0, makes the same click
            // open a ConfirmDialog whose description is formatted with the new version name.
            SharedPreferencesUtils.saveCommonData("versionInfo", "{\"versionName\":\"1.1.0\",\"downloadUrl\":\"http://127.0.0.1/a.apk\"}");
            about.findViewById(R.id.ll_check_container).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
            assertEquals(about.getString(R.string.update_new_version, "1.1.0"),
                    ((TextView) dialog.findViewById(R.id.tv_dialog_description)).getText().toString());
            // Cancelling the offer changes the outcome: the next click toasts "newest" again, even
            // though the stored info still names 1.1.0.
            dialog.findViewById(R.id.tv_dialog_cancel).performClick();
            idle();
            about.findViewById(R.id.ll_check_container).performClick();
            assertEquals(about.getString(R.string.update_newest), latestToast());
            idle();
        }
    }

    @Test
    public void permissionDialogShowsItsWordsAndCallsBack() {
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Each listener callback appends a word, so the final list records both which buttons
        // fired and in what order.
        List<String> calls = new ArrayList<>();
        UserPermissionDialog.OnButtonClickListener listener = new UserPermissionDialog.OnButtonClickListener() {
            @Override
            public void onClickAgree() {
                calls.add("agree");
            }

            @Override
            public void onClickNoAuth() {
                calls.add("cancel");
            }
        };
        UserPermissionDialog.showUserPermissionDialog(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_word),
                ((TextView) dialog.findViewById(R.id.tv_word)).getText().toString());
        // OK triggers onClickAgree. The dialog is then shown again so that cancel is checked on a
        // fresh instance, giving the expected order agree then cancel.
        dialog.findViewById(R.id.tv_ok).performClick();
        UserPermissionDialog.showUserPermissionDialog(activity, listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of("agree", "cancel"), calls);

        // A second about screen shows a dialog and is then destroyed. Showing the dialog on the
        // surviving activity must create a new Dialog rather than hand back the one left behind by
        // the destroyed activity.
        ActivityController<AboutActivity> turned = Robolectric.buildActivity(AboutActivity.class).setup();
        UserPermissionDialog.showUserPermissionDialog(turned.get(), listener);
        Dialog left = ShadowDialog.getLatestDialog();
        turned.destroy();
        UserPermissionDialog.showUserPermissionDialog(activity, listener);
        assertNotSame(left, ShadowDialog.getLatestDialog());
    }

    /**
     * Depth-first walk that sets every EditText it reaches to "1". For a view that is not a
     * ViewGroup, the instanceof check fails at once, so the recursion stops there.
     */
    private static void typeIntoEveryField(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setText("1");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            typeIntoEveryField(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void formsTakeTypingAfterAnUnbind() {
        // Passes as long as nothing throws. Each form is bound, unbound, bound again and then
        // typed into, so whatever the second bind wires up must still work after the first unbind.
        List<Object> forms = new ArrayList<>();
        // The login screen is built before loginAs because, once a login is stored, LoginActivity
        // finishes in onCreate and forwards to MainActivity, as LoginTest shows.
        forms.add(Robolectric.buildActivity(LoginActivity.class).setup().get());
        loginAs("u1");
        for (Class<? extends Activity> screen : List.of(DeviceTransActivity.class, AddMemberActivity.class,
                ModifyUserNameActivity.class, ModifyDeviceRunTimectivity.class)) {
            forms.add(Robolectric.buildActivity(screen).setup().get());
        }
        RegisterActivity host = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each register fragment is added to RegisterActivity's content view with commitNow, so it
        // already has a view when it is bound below.
        for (Fragment fragment : List.of(new PhoneRegisterFragment(), new EmailRegisterFragment(), new SignUpFormFragment())) {
            host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            forms.add(fragment);
        }
        for (Object form : forms) {
            // Activities are bound against their content view and fragments against their own root
            // view.
            View root = form instanceof Activity ? ((Activity) form).findViewById(android.R.id.content) : ((Fragment) form).getView();
            ButterKnife.bind(form, root).unbind();
            ButterKnife.bind(form, root);
            typeIntoEveryField(root);
        }
    }

    @Test
    public void requestsReachSuccessOrTheServersRefusal() {
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // Success records the returned user's name and errors record the code and message, so both
        // answers can be compared in order as plain strings.
        SimpleCallback<Result<UserInfo>> callback = new SimpleCallback<Result<UserInfo>>(activity) {
            @Override
            public void onRequestSuccess(Response<Result<UserInfo>> response, Result<UserInfo> result) {
                answers.add("success " + result.result.getName());
            }

            @Override
            public void onRequestError(int code, String message, Response<Result<UserInfo>> response) {
                answers.add("error " + code + " " + message);
            }
        };
        // The first request goes out with no one logged in and is answered with a 401. The answer
        // count passed to waitFor keeps the second, logged-in request from starting before the
        // first answer is recorded.
        XTRetrofit.getTargetService(MikaService.class).getUserInfo().enqueue(callback);
        waitFor(() -> answers.size() == 1);
        loginAs("u1");
        XTRetrofit.getTargetService(MikaService.class).getUserInfo().enqueue(callback);
        waitFor(() -> answers.size() == 2);
        assertEquals(List.of("error 401 Please log in", "success alice"), answers);
    }
}
