/*
 * Fills one list row with a button per theme, and a tap on a button passes that theme to the
 * caller's callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import com.google.android.material.button.MaterialButton
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.ThemeData

class ThemeViewHolder(private val binding: ThemeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindThemes(
        themes: List<ThemeData>,
        onClickTheme: (theme: ThemeData) -> Unit
    ) {
        // Holders are recycled, so old buttons are cleared first; without this, each rebind would
        // add its buttons after the previous ones.
        binding.themes.removeAllViews()

        if (themes.isEmpty()) {
            return
        }

        val inflater = LayoutInflater.from(itemView.context)
        for (theme in themes) {
            // With attachToRoot false, the button gets the container's layout params but is only
            // added by addView below.
            val button = inflater.inflate(
                R.layout.theme_button, binding.themes, false
            ) as MaterialButton

            button.text = theme.name
            button.setOnClickListener { onThemeClicked(onClickTheme, theme, it) }

            binding.themes.addView(button)
        }
    }

    /**
     * Forwards the theme this button was bound with to the callback given at bind time.
     */
    private fun onThemeClicked(
        onClickTheme: (theme: ThemeData) -> Unit,
        theme: ThemeData,
        view: View
    ) {
        onClickTheme(theme)
    }
}
