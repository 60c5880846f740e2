package app.article;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.analytics.ApiEndpoints;
import app.analytics.AppInfo;
import app.analytics.MuidStore;
import app.binding.FragmentAboutAppBinding;
import app.events.SessionEndedEvent;
import app.extensions.ContextUtils;
import app.extensions.DialogUtilsKt;
import app.extensions.SnackbarExtensionsKt;

import sk.norlanix.android.reader.LicensesActivity;
import sk.norlanix.android.reader.R;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Calendar;

public final class AboutAppFragment extends BindingFragment<FragmentAboutAppBinding> {

    /**
     * Logo taps since the last snackbar, 0 to 4 between clicks; held in a field so the count
     * survives across clicks and is not reset when loadArguments runs again.
     */
    private int debugTapCount;
    /**
     * App-name taps since the last share dialog, kept the same way as debugTapCount.
     */
    private int aboutTapCount;
    /**
     * Each network has a pair, an app-scheme URI and a web URL, handed together to
     * ContextUtils.openProfile in that order.
     */
    private final String twitterUrl;
    private final String twitterAppUrl;
    private final String facebookUrl;
    private final String facebookAppUrl;
    private final String instagramUrl;
    private final String instagramAppUrl;
    private final String websiteUrl;
    private final String authorUrl;

    public AboutAppFragment() {
        super(AboutAppBindingInflater.INSTANCE);
        this.twitterUrl = "https://twitter.com/examplepaper";
        this.twitterAppUrl = "twitter://user?screen_name=examplepaper";
        this.facebookUrl = "https://www.facebook.com/examplepaper/";
        this.facebookAppUrl = "fb://profile/1234567890";
        this.instagramUrl = "https://www.instagram.com/examplepaper/";
        this.instagramAppUrl = "instagram://user?username=examplepaper";
        // The designer and author URLs pass through ApiEndpoints.onServer, as the rules and terms
        // addresses do at click time.
        this.websiteUrl = ApiEndpoints.INSTANCE.onServer("http://design.example");
        this.authorUrl = ApiEndpoints.INSTANCE.onServer("https://www.newspaper.example/aut/0000/author");
    }

    @Override
    public void loadArguments() {
        // Without a binding nothing is filled or wired, so all listeners below exist only for a
        // created view.
        FragmentAboutAppBinding binding = (FragmentAboutAppBinding) this.getBinding();
        if (binding != null) {
            TextView textView = binding.versionTextView;
            String textVersion = getString(R.string.about_version);
            String out = AppInfo.INSTANCE.getVersionName();
            // The version name fills the one argument of the about_version format; Arrays.copyOf
            // with length 1 just returns an equal one-element varargs array.
            String textString = String.format(textVersion, Arrays.copyOf(
                new Object[]{out}, 1
            ));

            textView.setText((CharSequence) textString);
            textView = binding.muidTextView;
            textVersion = getString(R.string.about_muid);
            // The locals are reused with swapped roles: textString now holds the raw MUID and out
            // the formatted line.
            textString = MuidStore.INSTANCE.getMuid();
            out = String.format(textVersion, Arrays.copyOf(
                new Object[]{textString}, 1
            ));

            textView.setText((CharSequence) out);
            binding.twitterButton.setOnClickListener(view -> {
                // A null result from getContext() turns the click into a no-op.
                Context context = this.getContext();
                if (context != null) {
                    ContextUtils.openProfile(context, twitterAppUrl, twitterUrl);
                }

            });
            binding.facebookButton.setOnClickListener(view -> {
                Context context = this.getContext();
                if (context != null) {
                    ContextUtils.openProfile(context, facebookAppUrl, facebookUrl);
                }

            });
            binding.instagramButton.setOnClickListener(view -> {
                Context context = this.getContext();
                if (context != null) {
                    ContextUtils.openProfile(context, instagramAppUrl, instagramUrl);
                }

            });
            binding.muidTextView.setOnClickListener(view -> {
                Context context = this.getContext();
                // With no context the clipboard stays null and nothing is copied, but the snackbar
                // is still shown.
                ClipboardManager clipboard = context != null ? ContextCompat.getSystemService(context, ClipboardManager.class) : null;
                // The MUID is read again from MuidStore at click time, not taken from the
                // formatted text, and labelled "muid" on the clip.
                ClipData clip = ClipData.newPlainText("muid", MuidStore.INSTANCE.getMuid());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }

                NestedScrollView root = binding.getRoot();
                SnackbarExtensionsKt.showSnackbar(root, R.string.muid_copied);
            });
            binding.rulesButton.setOnClickListener(view -> {
                Context context = this.getContext();
                if (context != null) {
                    ContextUtils.openUrl(context, ApiEndpoints.INSTANCE.onServer("https://www.newspaper.example/.app-rules/app-rules.html"));
                }

            });
            binding.termsButton.setOnClickListener(view -> {
                Context context = this.getContext();
                if (context != null) {
                    ContextUtils.openUrl(context, ApiEndpoints.INSTANCE.onServer("https://www.newspaper.example/.app-vop/app-vop.html"));
                }

            });
            binding.licensesButton.setOnClickListener(view -> {
                Context context = this.getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, LicensesActivity.class));
                }

            });
            binding.logoutButton.setOnClickListener(view -> {
                // The SessionEndedEvent goes out first. The Activity is finished afterwards, and only
                // if one is available.
                EventBus.getDefault().postSticky(new SessionEndedEvent());
                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            });
            TextView copyrightTextView = binding.copyrightTextView;
            String textYear = getString(R.string.about_copyright);
            String copyrightText = String.format(textYear, Arrays.copyOf(
                new Object[]{Calendar.getInstance().get(1)}, 1
            ));

            copyrightTextView.setText((CharSequence) copyrightText);
            binding.designerButton.setOnClickListener(view -> {
                Context context = this.getContext();
                if (context != null) {
                    ContextUtils.openUrl(context, websiteUrl);
                }

            });
            // Every fifth tap on the logo shows a snackbar.
            binding.logoView.setOnClickListener(view -> {
                ++debugTapCount;
                // The counter goes back to 0 after the fifth tap, so taps 5, 10 and 15 each show
                // the snackbar; NoOpAction.INSTANCE is its action callback.
                if (debugTapCount == 5) {
                    NestedScrollView root = binding.getRoot();
                    SnackbarExtensionsKt.showSnackbarWithAction(root, R.string.debug_mode_enabled, R.string.ok, NoOpAction.INSTANCE);
                    debugTapCount = 0;
                }

            });
            // Every fifth tap here opens the share text dialog.
            binding.appNameView.setOnClickListener(view -> {
                ++aboutTapCount;
                if (aboutTapCount == 5) {
                    showShareDialog();
                    // Reset after the dialog request so another five taps are needed; a count of 4
                    // survives until the next tap.
                    aboutTapCount = 0;
                }

            });
        }

    }

    /**
     * Nothing is shown directly: requestShareText gets the fragment context, which may be null,
     * and a callback that builds the dialog once it receives the text.
     */
    private final void showShareDialog() {
        AppInfo.INSTANCE.requestShareText(this.getContext(), new Function1() {
            public final void onShareText(String shareText) {

                FragmentActivity activity = AboutAppFragment.this.getActivity();
                // When getActivity() gives null, for example after the fragment has left its screen, no
                // dialog is shown.
                if (activity != null) {
                    // The 3 is the default-argument mask: bits 0 and 1 make showDialog use its own
                    // defaults instead of the 0 and false placeholders.
                    DialogUtilsKt.showDialog$default(activity, 0, false, new Function1() {
                        @Override
                        public Object invoke(Object builder) {
                            this.invoke((MaterialAlertDialogBuilder) builder);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(MaterialAlertDialogBuilder $this$alert) {
                            $this$alert.setTitle(R.string.about_share_text_e_mail_title);
                            $this$alert.setMessage(R.string.about_share_text_e_mail_description);

                            String okText = AboutAppFragment.this.getString(R.string.dialog_ok);
                            // Mask 2 sets bit 1, so the null listener is replaced by the helper's
                            // default and the OK button gets only its label.
                            DialogUtilsKt.setPositiveButton$default($this$alert, okText, null, 2, null);

                            String sendText = AboutAppFragment.this.getString(R.string.send);

                            DialogUtilsKt.setNeutralButton($this$alert, sendText, new Function1() {
                                public final void onSend(DialogInterface it) {
                                    // The builder's context is used, so sending does not depend on
                                    // the fragment still having one.
                                    Context context = $this$alert.getContext();

                                    ContextUtils.sendEmail(context, "", "", shareText);
                                }

                                @Override
                                public Object invoke(Object it) {
                                    onSend((DialogInterface) it);
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }, 3, null);
                }
            }

            @Override
            public Object invoke(Object shareText) {
                // Kotlin calls this untyped invoke; it casts the argument to String and returns
                // Unit as Function1 requires.
                onShareText((String) shareText);
                return Unit.INSTANCE;
            }
        });
    }
}
