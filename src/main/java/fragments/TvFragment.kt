package fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import sk.norlanix.android.reader.data.SectionData

/** Fragment of the "_tv" section tab; it keeps its section under "SECTION_DATA". */
class TvFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(sectionData: SectionData): TvFragment {
            return TvFragment().apply {
                arguments = bundleOf("SECTION_DATA" to sectionData)
            }
        }
    }
}
