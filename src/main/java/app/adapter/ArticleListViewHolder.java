/*
 * Binds one article row into a four-text layout: the authors go in the first text, which is hidden
 * when empty, the perex in the second, the title in the third and the short date in the fourth.
 * The title colour is then set from the article's read state. Taps go through onArticleClick,
 * which passes the article and the holder's layout position to the two-argument callback. unbind
 * clears the title, the perex and the tap listener before the view is reused.
 */
package app.adapter;

import app.binding.QuadTextBinding;
import app.entity.ArticleEntity;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ArticleData;

public final class ArticleListViewHolder extends RecyclerView.ViewHolder {

    private final QuadTextBinding binding;

    public ArticleListViewHolder(final QuadTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static final void onArticleClick(final Function2 clickListener,
                                             final ArticleData articleData, final ArticleListViewHolder holder, final View view) {
        // The layout position is read when the tap happens, not at bind time, so the callback gets
        // the row's current place even if items moved after binding.
        clickListener.invoke(articleData, holder.getLayoutPosition());
    }

    public final void bind(final ArticleData articleData, final Function2 clickListener) {
        final QuadTextBinding binding = this.binding;

        final TextView articleAuthors = binding.firstText;
        final Context context = itemView.getContext();

        articleAuthors.setText(articleData.getAuthorsText(context));

        // The check runs on the text as set, so both a null and an empty authors string hide the
        // first line.
        if (binding.firstText.getText().length() == 0) {
            binding.firstText.setVisibility(View.GONE);
        } else {
            binding.firstText.setVisibility(View.VISIBLE);
        }
        binding.thirdText.setText(articleData.getTitle());
        binding.secondText.setText(articleData.getPerex());
        final TextView fourthText = binding.fourthText;
        final Context date_context = itemView.getContext();

        fourthText.setText(articleData.getShortDateText(date_context));
        itemView.setOnClickListener(view -> {
            onArticleClick(clickListener, articleData, this, view);
        });
        final ArticleEntity extras = articleData.getExtras();
        // The title uses the jaguar colour only when extras exist and read equals 1. A null
        // extras, a null read or any other value falls through to the subject colour. Both paths
        // set a colour, so a reused view never keeps the colour from an earlier article.
        if (extras != null) {
            final Integer read = extras.getRead();
            if (read != null && read.intValue() == 1) {
                final TextView textView = binding.thirdText;
                final Context context_3 = itemView.getContext();
                textView.setTextColor(ContextCompat.getColor(context_3, R.color.jaguar));
                return;
            }
        }
        final TextView textView2 = binding.thirdText;
        final Context context_4 = itemView.getContext();
        textView2.setTextColor(ContextCompat.getColor(context_4, R.color.subject));
    }

    public final void unbind() {
        final QuadTextBinding binding = this.binding;

        // Authors and date are not cleared here; the next bind overwrites them.
        binding.thirdText.setText(null);
        binding.secondText.setText(null);
        itemView.setOnClickListener(null);
    }
}
