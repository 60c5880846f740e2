package sk.norlanix.android.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import app.analytics.MuidStore;
import androidx.appcompat.widget.Toolbar;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Date;
import newsserver.NewsServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import sk.norlanix.android.reader.data.DeviceData;

/**
 * Starts the app the way its user does, prints the screen's visible text and writes a PNG of it.
 * Not a test (`mvn -B test` skips it); the README's start command runs it with -Dtest=AppStart and
 * the properties start.intent, start.png, start.idle.seconds, start.qualifiers (e.g. w360dp-h640dp-xxhdpi),
 * start.data (the data folder of the replacement news server; an empty one when not given) and
 * start.registered (start behind the device registration check, as after a past registration).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("start.qualifiers", "").trim();
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        Application app = RuntimeEnvironment.getApplication();
        String data = System.getProperty("start.data", "").trim();
        NewsServer server = NewsServer.start(data.isEmpty() ? Files.createTempDirectory("news-data") : Path.of(data));
        SmeApplication.Companion.getDefaultPreferences().edit().putString("server_url", server.url()).commit();
        if (Boolean.getBoolean("start.registered")) {
            // Behind the registration check: what a past registration would have left, never a role.
            MuidStore.INSTANCE.setMuid("m1");
            DeviceData.Companion.saveToken(server.deviceToken("m1"), new Date(System.currentTimeMillis() + 86_400_000L));
        }
        Intent intent = startIntent(app, System.getProperty("start.intent", "").trim());
        String name = activityClass(app, intent);
        if (name == null) {
            throw new IllegalArgumentException("No activity in AndroidManifest.xml resolves " + intent.toUri(0));
        }

        Activity activity = launch(name, intent);
        StringBuilder chain = new StringBuilder("started ").append(activity.getClass().getSimpleName());
        Intent next;
        for (int hops = 0; hops < 5 && (next = shadowOf(app).getNextStartedActivity()) != null; hops++) {
            String nextName = activityClass(app, next);
            if (nextName == null) {
                chain.append(" -> (outside the app: ").append(next.toUri(0)).append(')');
                break;
            }
            activity = launch(nextName, next);
            chain.append(" -> ").append(activity.getClass().getSimpleName());
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + "  title: " + activity.getTitle()
                + (activity.isFinishing() ? "  (finishing)" : ""));
        System.out.println(chain);
        System.out.print(visibleText(decor));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && !dialog.isShowing()) dialog = null;
        if (dialog != null) {
            System.out.println("== dialog " + dialog.getClass().getName());
            System.out.print(visibleText(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }

        File png = new File(System.getProperty("start.png", "target/screen.png"));
        writePng(decor, dialog, png);
        System.out.println("screen: " + png.getPath() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    }

    /** Empty: the launcher intent; a URI with a scheme: a VIEW intent; else an activity class name. */
    private static Intent startIntent(Application app, String value) {
        if (value.isEmpty()) {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) throw new IllegalStateException("The manifest declares no launcher activity");
            return launcher;
        }
        if (Uri.parse(value).getScheme() != null) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(value)).setPackage(app.getPackageName());
        }
        String name = value.contains(".") ? value : AppStart.class.getPackage().getName() + "." + value;
        return new Intent().setClassName(app, name);
    }

    /** The class of the app's activity (declared in the manifest) that the intent starts, or null. */
    private static String activityClass(Application app, Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        boolean ours = info != null && app.getPackageName().equals(info.activityInfo.packageName);
        return ours ? info.activityInfo.name : null;
    }

    private static Activity launch(String name, Intent intent) throws InterruptedException {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build (excluded-sources.txt?)", e);
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Fake time for the main looper (postDelayed, animations), then a little real time for
        // background threads (HTTP, executors) whose callbacks post back to the main looper.
        int seconds = Integer.getInteger("start.idle.seconds", 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    /** One line per visible text, indented by depth below the outermost one. */
    private static String visibleText(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        String text = out.toString().stripTrailing(); // stripIndent() counts a blank last line as indent 0
        return text.isEmpty() ? "" : text.stripIndent() + "\n";
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (!view.isShown()) return;
        String line = null;
        if (view instanceof Toolbar toolbar) { // and MaterialToolbar; its title TextViews are skipped below
            String title = TextUtils.isEmpty(toolbar.getTitle()) ? "" : toolbar.getTitle().toString();
            if (!TextUtils.isEmpty(toolbar.getSubtitle())) title += " | " + toolbar.getSubtitle();
            line = title.isEmpty() ? null : "[toolbar] " + title;
        } else if (view instanceof TextView textView && !(view.getParent() instanceof Toolbar toolbar
                && (TextUtils.equals(textView.getText(), toolbar.getTitle())
                || TextUtils.equals(textView.getText(), toolbar.getSubtitle())))) {
            String kind = view instanceof CompoundButton button ? (button.isChecked() ? "[on] " : "[off] ")
                    : view instanceof Button ? "[button] " : "";
            if (!TextUtils.isEmpty(textView.getText())) {
                line = kind + textView.getText();
            } else if (!TextUtils.isEmpty(textView.getHint())) {
                line = kind + "[hint] " + textView.getHint();
            }
        } else if (view instanceof ImageView && !TextUtils.isEmpty(view.getContentDescription())) {
            line = "[image] " + view.getContentDescription();
        }
        if (line != null && !line.isBlank()) {
            out.append("  ".repeat(depth)).append(line.replace("\n", " / ")).append('\n');
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
    }

    /** Draws the window (and a showing dialog, centred over a dim) into an ARGB_8888 PNG. */
    private static void writePng(View decor, Dialog dialog, File file) throws Exception {
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f,
                    (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
