/*
 * Handles the confirm button of the podcast-delete dialog. It clears the episode store through
 * EpisodeRepository, deletes the downloaded podcast files, then shows a toast.
 * DeletePodcastsDialog builds the dialog and passes its own builder in here, and that builder's
 * context is used for the store and for the toast. The dialog interface argument is only
 * null-checked.
 */
package sk.norlanix.android.reader;

import app.analytics.EpisodeRepository;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

final class DeletePodcastsAction extends Lambda implements Function1 {
    final MaterialAlertDialogBuilder alert;

    DeletePodcastsAction(MaterialAlertDialogBuilder alert) {
        super(1);
        this.alert = alert;
    }

    public final void deletePodcastFiles(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EpisodeRepository.INSTANCE.clearAll(this.alert.getContext());
        File podcastsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).getAbsolutePath() + "/ExampleReader/");
        File[] files = podcastsDir.listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, so the loop is
        // skipped and only the toast follows. Only direct children are deleted, and the result of
        // each delete is not checked.
        if (files != null && files.length != 0) {
            for (File file : files) {
                file.delete();
            }
        }
        Toast.makeText(this.alert.getContext(), "Všetky stiahnuté podcasty boli úspešne vymazané", 0).show();
    }

    @Override
    public Object invoke(Object o) {
        deletePodcastFiles((DialogInterface) o);
        return Unit.INSTANCE;
    }
}
