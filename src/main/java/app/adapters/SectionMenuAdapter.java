/*
 * Builds a section menu in a RecyclerView: a weather row at position 0, then one row per section.
 * Sections whose type is "SEPARATOR" show as header rows with the section name, and the rest show
 * as menu items. The weather row and the menu items share onClickListener. Every position after
 * the first reads the section list at position minus 1, and setWeather refreshes only the weather
 * row.
 */
package app.adapters;

import app.adapter.SectionHeaderViewHolder;
import app.adapter.SectionMenuViewHolder;
import app.adapter.WeatherHolder;
import app.binding.CardInfoBinding;
import app.binding.LabelRowBinding;
import app.binding.SectionMenuItemBinding;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import sk.norlanix.android.reader.data.SectionMenuData;
import sk.norlanix.android.reader.data.WeatherData;

public final class SectionMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SectionMenuAdapter(List sectionsData, Function2 onClickListener) {
        this.sectionsData = sectionsData;
        this.onClickListener = onClickListener;
        // 8790 and 9087 only have to differ from each other and from the default 0 used for menu
        // items.
        this.weatherViewType = 8790;
        this.separatorViewType = 9087;
    }
    private WeatherData weatherData;
    private final List sectionsData;
    private final Function2 onClickListener;
    private final int weatherViewType;
    private final int separatorViewType;

    public final void setWeather(WeatherData weather) {
        // Until this is called, weatherData is null and the weather holder is bound with null.
        this.weatherData = weather;
        // Only position 0 holds the weather row, so only that row is rebound.
        this.notifyItemChanged(0);
    }

    // Position 0 is the weather header, sections follow it
    @Override
    public final int getItemCount() {
        return this.sectionsData.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return this.weatherViewType;
        }
        // Objects.equals treats a null section type as not a separator. Example: sections [A,
        // SEPARATOR, C] give a menu item at position 1, a header at 2 and a menu item at 3.
        if (Objects.equals(((SectionMenuData)sectionsData.get(position - 1)).getSectionType(), "SEPARATOR")) {
            return this.separatorViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof WeatherHolder) {
            ((WeatherHolder)viewHolder).bind(weatherData, onClickListener);
            return;
        }
        if (viewHolder instanceof SectionMenuViewHolder) {
            ((SectionMenuViewHolder)viewHolder).bind((SectionMenuData)sectionsData.get(position - 1), onClickListener);
            return;
        }
        if (viewHolder instanceof SectionHeaderViewHolder) {
            // Header rows need only the section name; the remaining arguments are passed as fixed
            // values.
            SectionHeaderViewHolder.bindWithDefaults((SectionHeaderViewHolder)viewHolder, ((SectionMenuData)sectionsData.get(position - 1)).getSectionName(), false, 2, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.weatherViewType) {
            CardInfoBinding cib = CardInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WeatherHolder(cib);
        }
        if (viewType == this.separatorViewType) {
            LabelRowBinding lrb = LabelRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SectionHeaderViewHolder(lrb);
        }
        SectionMenuItemBinding smib = SectionMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionMenuViewHolder(smib);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Each of the three holder kinds has its own release call: the weather holder uses clear
        // and the others use unbind.
        if (viewHolder instanceof WeatherHolder) {
            ((WeatherHolder)viewHolder).clear();
            return;
        }
        if (viewHolder instanceof SectionMenuViewHolder) {
            ((SectionMenuViewHolder)viewHolder).unbind();
            return;
        }
        if (viewHolder instanceof SectionHeaderViewHolder) {
            ((SectionHeaderViewHolder)viewHolder).unbind();
        }
    }
}
