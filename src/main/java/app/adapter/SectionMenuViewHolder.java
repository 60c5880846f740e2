/*
 * Binds one section-menu entry: its name, exactly one of two icons, and a tap that reports (layout
 * position, inner section data) to a two-argument callback. The icon depends on the runtime type
 * of the wrapped section data and, for SectionData, on its type string. unbind clears the name and
 * the listener.
 */
package app.adapter;

import app.binding.SectionMenuItemBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.AppData;
import sk.norlanix.android.reader.data.SectionData;
import sk.norlanix.android.reader.data.SectionMenuData;
import sk.norlanix.android.reader.data.WebData;

/**
 * View holder instance handles single list item.
 */
public final class SectionMenuViewHolder extends RecyclerView.ViewHolder {

    private final SectionMenuItemBinding binding;

    public SectionMenuViewHolder(final SectionMenuItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static final void onSectionMenuClick(final Function2 onClickListener,
        final SectionMenuViewHolder holder, final SectionMenuData otherSectionData, final View view) {
        // The callback gets the wrapped section data, not the menu wrapper.
        onClickListener.invoke(holder.getLayoutPosition(), otherSectionData.getSectionData());
    }

    public final void bind(final SectionMenuData otherSectionData,
            final Function2 onClickListener) {
        final SectionMenuItemBinding binding = this.binding;

        binding.sectionName.setText(otherSectionData.getSectionName());
        // A SectionData shows the external icon only when its type equals "external". AppData and
        // WebData always show it. Any other type, or null (instanceof is false), hides it.
        if (otherSectionData.getSectionData() instanceof SectionData) {
            binding.sectionExternalIcon
                .setVisibility(Intrinsics.areEqual(((SectionData) otherSectionData.
                    getSectionData()).getType(), "external") ? View.VISIBLE : View.GONE);
        } else {
            binding.sectionExternalIcon.setVisibility(
                (otherSectionData.getSectionData() instanceof AppData) ||
                (otherSectionData.getSectionData() instanceof WebData)
                    ? View.VISIBLE : View.GONE
            );
        }
        // The internal icon is shown exactly when the external one is not, so one of the two is
        // always visible.
        binding.sectionInternalIcon.setVisibility(
            binding.sectionExternalIcon.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE
        );

        itemView.setOnClickListener(it -> {
            this.onSectionMenuClick(onClickListener, this, otherSectionData, it);
        });
    }

    public final void unbind() {
        binding.sectionName.setText(null);
        itemView.setOnClickListener(null);
    }
}
