/*
 * Rebuilds a container with one inflated row per author, each showing the author's photo, name and
 * lowercased job and reporting a tap on the row through onClickAuthor with that author.
 */
package app.adapter;

import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AuthorItemBinding;
import app.binding.AuthorsBinding;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import sk.norlanix.android.reader.data.AuthorData;

public final class AuthorsViewHolder extends RecyclerView.ViewHolder {

    private final AuthorsBinding binding;

    public AuthorsViewHolder(AuthorsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(final List authors, final Function1 onClickAuthor) {
        AuthorsBinding binding = this.binding;
        // Emptying the container first keeps rebinding from appending to the rows of an earlier
        // bind; an empty list leaves it empty.
        binding.container.removeAllViews();
        if (!((Collection)authors).isEmpty()) {

            for (Object item : authors) {

                final AuthorData author = (AuthorData) item;
                // Inflated with no parent and not attached, then added to the container explicitly
                // at the end of the loop.
                final AuthorItemBinding itemBinding = AuthorItemBinding.inflate(LayoutInflater.from(this.itemView.getContext()), (ViewGroup) null, false);

                // An IllegalArgumentException from image loading is printed, and the row still
                // gets its name, job and listener.
                try {
                    ImageView photo = itemBinding.photo;
                    app.extensions.ImageLoadingKt.loadImage(photo, author.getImageURL());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                itemBinding.name.setText(author.getName());
                // Locale.ROOT makes the lowercasing independent of the device language; a null job
                // sets null text.
                itemBinding.job.setText(author.getJob() != null ? author.getJob().toLowerCase(Locale.ROOT) : null);
                itemBinding.getRoot().setOnClickListener((v) -> {
                    onAuthorClick(onClickAuthor, author, v);
                });
                binding.container.addView(itemBinding.getRoot());
            }
        }
    }

    private static final void onAuthorClick(
            Function1 $onClickAuthor, AuthorData $author, View it) {
        $onClickAuthor.invoke($author);
    }

}
