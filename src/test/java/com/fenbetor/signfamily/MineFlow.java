package com.fenbetor.signfamily;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import com.fenbetor.signfamily.util.DigestUtil;
import org.robolectric.shadows.ShadowToast;

/** Steps the Mine-area tests share: an account a person made earlier, the tab's views, fields, the last toast. */
final class MineFlow {
    private MineFlow() {
    }

    /** Registers (and, with an ID card, completes) an account on the backend without logging the app in; returns its id. */
    static String register(AppRun app, String phone, String password, String name, String idCard) throws Exception {
        app.post("hr/patient/getCode", "telMobile", phone, "type", "1");
        String id = (String) app.post("hr/patient/register", "telMobile", phone, "code", app.backend.lastCode(phone),
                "password", DigestUtil.digest(password)).get("id");
        if (idCard != null) app.post("hr/patient/improveInfo", "userId", id, "name", name, "idno", idCard);
        return id;
    }

    /** Starts the app from the launcher; with a stored login the splash waits for the login's answer before the main screen. */
    /** Registers 林志强 with password secret1, then logs in through the Mine tab's login screen; returns the main screen. */
    static Activity logIn(AppRun app, String phone, String idCard) throws Exception {
        register(app, phone, "secret1", "林志强", idCard);
        Activity main = launch(app);
        Activity login = mine(app, main, R.id.ll_info);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(app.waitFor(login::isFinishing));
        return main;
    }

    static Activity launch(AppRun app) {
        Activity a = app.launch();
        if (!(a instanceof com.fenbetor.signfamily.activity.splash.SplashActivity)) return a;
        if (!app.waitFor(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null)) throw new AssertionError("splash stays");
        return app.follow();
    }

    /** The view with that id inside the main screen's fragment of that class (tabs share ids). */
    static <T extends View> T in(Activity main, Class<? extends Fragment> tab, int id) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Opens the Mine tab and clicks one of its entries; returns the screen that opens. */
    static Activity mine(AppRun app, Activity main, int entry) {
        main.findViewById(R.id.fl_mine).performClick();
        AppRun.idle();
        in(main, com.fenbetor.signfamily.fragment.mine.MineFragment.class, entry).performClick();
        return app.follow();
    }

    /** A valid mainland ID card number: the 17 given digits and their check character. */
    static String idCard(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * w[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }

    /** Clicks the view showing exactly that text in the latest dialog (action sheet, picker). */
    static void clickInDialog(String text) {
        View v = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        v.performClick();
        AppRun.idle();
    }

    /** Whether the latest dialog is showing and shows that text. */
    static boolean dialogShows(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The running main screen. */
    static Activity mainOf() {
        for (Activity a : com.fenbetor.library.app.BaseApplication.getInstance().getActivitys())
            if (a instanceof com.fenbetor.signfamily.activity.main.MainActivity) return a;
        throw new AssertionError("no MainActivity");
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The app keeps its toast, its preferences and its current user in singletons; a test JVM runs several tests
     * in turn, so each test starts as a fresh install would: no toast yet, no stored login, nobody logged in,
     * no file roots of another run.
     */
    static void freshInstall() throws Exception {
        java.lang.reflect.Field f = com.fenbetor.library.util.ToastUtils.class.getDeclaredField("toast");
        f.setAccessible(true);
        f.set(null, null);
        // the FileProvider keeps the file roots of the first app it served (another test's directories)
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        com.fenbetor.signfamily.util.SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN", false);
        com.fenbetor.signfamily.util.SharedPreferencesUtil.getInstance().putString("PASSWORD", "");
        com.fenbetor.signfamily.util.SharedPreferencesUtil.getInstance().putString("PHONE", "");
        com.fenbetor.signfamily.controller.MainController.getInstance().setCurrentUser(null);
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
