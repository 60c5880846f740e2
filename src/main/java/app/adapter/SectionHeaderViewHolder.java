/*
 * Shows a section title in upper case, with a divider that bind can show or hide.
 */
package app.adapter;

import app.binding.LabelRowBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    private final LabelRowBinding binding;

    public SectionHeaderViewHolder(final LabelRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Default-argument entry point: if bit 2 of mask is set, showSeparator becomes true whatever
     * was passed, and marker is ignored. Example: mask 2 gives true; mask 0 keeps the value passed
     * in.
     */
    public static void bindWithDefaults(SectionHeaderViewHolder sectionHeaderViewHolder, String text, boolean showSeparator, int mask, Object marker) {
        if ((mask & 2) != 0) {
            showSeparator = true;
        }
        sectionHeaderViewHolder.bind(text, showSeparator);
    }

    public final void bind(String text, boolean showSeparator) {
        LabelRowBinding binding = this.binding;
        TextView sectionHeaderTitle = binding.labelText;
        String upperCaseText = null;
        if (text != null) {
            // Locale.ROOT makes the upper-casing independent of the device language. A null text
            // stays null and clears the label.
            upperCaseText = text.toUpperCase(Locale.ROOT);
        }
        sectionHeaderTitle.setText(upperCaseText);
        View sectionSeparator = binding.divider;
        sectionSeparator.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
    }

    public final void unbind() {
        binding.labelText.setText(null);
    }
}
