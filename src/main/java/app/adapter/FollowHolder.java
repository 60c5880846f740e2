/*
 * Binds one person row with name, photo, optional job line and a follow or unfollow button. Taps
 * are reported through one callback as a Pair of a code string and the row position: "3" for the
 * name or photo, "4" for follow, "5" for unfollow. Follow and unfollow taps first swap their
 * button for a progress bar, and the next bind hides that bar again. bind only ever makes one of
 * the two buttons visible and never hides the other, so clear must run before a rebind or both can
 * show.
 */
package app.adapter;

import kotlin.Pair;

import app.binding.FollowHolderBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.FollowData;

public final class FollowHolder extends RecyclerView.ViewHolder {

    private final FollowHolderBinding binding;

    public FollowHolder(FollowHolderBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }

    /**
     * The position passed in is stored in each listener, so taps report the position at bind time
     * rather than the holder's current one.
     */
    public final void bind(FollowData item, int position, Function1 onClickListener) {
        FollowHolderBinding binding = this.binding;
        ProgressBar progressBar = binding.doFollowProgressBar;
        // Hides the progress bar that a follow or unfollow tap shows, so a rebound row starts
        // without it.
        progressBar.setVisibility(View.GONE);
        binding.followNameTextView.setText(item.getName());
        CharSequence photo = item.getPhoto();
        // A null or empty photo gets the dummy author drawable; if the view has no context the
        // image is set to null instead.
        if (photo == null || photo.length() == 0) {
            ImageView imageView = binding.followImageView;
            Context context = itemView.getContext();
            imageView.setImageDrawable(context != null ? ContextUtils.getDrawableCompat(context,R.drawable.dummy_author_detail) : null);
        } else {
            ImageView imageView2 = binding.followImageView;
            ImageLoadingKt.loadImage(imageView2, item.getPhoto());
        }
        CharSequence jobDescription = item.getJobDescription();
        // The job line is shown only when it has text; otherwise it is hidden rather than left
        // blank.
        if (jobDescription == null || jobDescription.length() == 0) {
            TextView textView = binding.followJobTextView;
            textView.setVisibility(View.GONE);
        } else {
            TextView textView2 = binding.followJobTextView;
            textView2.setVisibility(View.VISIBLE);
            binding.followJobTextView.setText(item.getJobDescription());
        }
        // Anything other than Boolean.TRUE, including null, counts as not following and shows the
        // follow button.
        if (!Boolean.TRUE.equals(item.getIsFollowing())) {
            ImageView imageView3 = binding.doFollowImageView;
            imageView3.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView4 = binding.doUnfollowImageView;
            imageView4.setVisibility(View.VISIBLE);
        }
        binding.followNameTextView.setOnClickListener(v -> onFollowNameClick(onClickListener,position,v));
        binding.followImageView.setOnClickListener(v -> onFollowIconClick(onClickListener,position,v));
        // The binding is passed in so the tap handler can swap the button for the progress bar.
        binding.doFollowImageView.setOnClickListener(v -> onFollowClick(binding,onClickListener,position,v));
        binding.doUnfollowImageView.setOnClickListener(v -> onUnfollowClick(binding,onClickListener,position,v));
    }

    /**
     * Hides both follow buttons so the next bind can show exactly one, then releases the photo and
     * texts; the tap listeners are left in place until bind replaces them.
     */
    public final void clear() {
        FollowHolderBinding binding = this.binding;
        ImageView imageView = binding.doFollowImageView;
        imageView.setVisibility(View.GONE);
        ImageView imageView2 = binding.doUnfollowImageView;
        imageView2.setVisibility(View.GONE);
        ImageView imageView3 = binding.followImageView;
        ImageLoadingKt.clearImage(imageView3);
        binding.followJobTextView.setText(null);
        binding.followNameTextView.setText(null);
    }

    /**
     * Photo and name taps send the same "3" code, so the callback cannot tell them apart.
     */
    private static void onFollowIconClick(Function1 onClickListener, int position, View view) {
        onClickListener.invoke(new Pair("3", position));
    }

    private static void onFollowNameClick(Function1 onClickListener, int position, View view) {
        onClickListener.invoke(new Pair("3", position));
    }

    /**
     * Shows the progress bar and hides the follow button before reporting "4", so the row shows
     * pending until it is rebound.
     */
    private static void onFollowClick(FollowHolderBinding followHolderBinding, Function1 onClickListener, int position, View view) {
        ProgressBar progressBar = followHolderBinding.doFollowProgressBar;
        progressBar.setVisibility(View.VISIBLE);
        ImageView imageView = followHolderBinding.doFollowImageView;
        imageView.setVisibility(View.GONE);
        onClickListener.invoke(new Pair("4", position));
    }

    /**
     * Same sequence as a follow tap but hides the unfollow button and reports "5".
     */
    private static void onUnfollowClick(FollowHolderBinding followHolderBinding, Function1 onClickListener, int position, View view) {
        ProgressBar progressBar = followHolderBinding.doFollowProgressBar;
        progressBar.setVisibility(View.VISIBLE);
        ImageView imageView = followHolderBinding.doUnfollowImageView;
        imageView.setVisibility(View.GONE);
        onClickListener.invoke(new Pair("5", position));
    }
}
