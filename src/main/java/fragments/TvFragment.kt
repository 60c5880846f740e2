package fragments

import androidx.core.os.bundleOf
import app.article.SectionFragment
import sk.norlanix.android.reader.data.SectionData

/** Fragment of the "_tv" section tab: the section list, with its section under "SECTION_DATA". */
class TvFragment : SectionFragment() {
    companion object {
        @JvmStatic
        fun newInstance(sectionData: SectionData): TvFragment {
            return TvFragment().apply {
                arguments = bundleOf("SECTION_DATA" to sectionData)
            }
        }
    }
}
