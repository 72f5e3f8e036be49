// The start: no stand-in for outside code, but the launcher that a device would be. It starts the stand-in portal
// on stubs/portal.json, launches the manifest's launcher activity under Robolectric (the Android host here), follows
// the app to each screen it opens and prints each one: the activity and its visible texts. Given -Dphone and
// -Dpassword, it signs in on the login screen as a user would and follows on to the main screen.
package portal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wellafen.heyi365.shop.R;
import com.wellafen.heyi365.shop.StartPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void start() throws Exception {
        SellerPortal.start("stubs/portal.json");
        Activity activity = Robolectric.buildActivity(StartPagerActivity.class).setup().get();
        print(activity);
        activity = follow(activity);
        print(activity);
        if (System.getProperty("phone") != null && activity.findViewById(R.id.m_login_btn) != null) {
            type(activity, R.id.m_login_input_mobile, System.getProperty("phone"));
            type(activity, R.id.m_login_input_pass, System.getProperty("password", ""));
            activity.findViewById(R.id.m_login_btn).performClick();
            final Activity login = activity;
            idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null || texts(login).contains("登录失败"));
            print(activity);
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                final Activity main = follow(activity);
                idleUntil(() -> texts(main).contains("今日订单数") && !texts(main).contains("加载中…")
                        && !((TextView) main.findViewById(R.id.m_fragment_one_shop_name)).getText().toString().isEmpty());
                print(main);
            }
        }
    }

    /**
     * Runs the main looper, its clock 10 ms on each round (so animations and timeouts go on), until the condition
     * holds, for ten seconds at most; true when it held.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the activity to start another, then starts that one as Android would and returns it. */
    @SuppressWarnings("unchecked")
    public static Activity follow(final Activity from) throws Exception {
        if (!idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types into the EditText of the TextInputLayout with that id. */
    public static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    /** The texts shown on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown in the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            } else if (((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod) {
                text = text.toString().replaceAll(".", "•");
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
        System.out.println("   " + String.join(" | ", texts(activity)));
    }
}
