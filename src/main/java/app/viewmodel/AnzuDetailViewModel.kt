package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Holds the article page template of the detail screen, filled once by the activity and read by
 * its native article pages.
 */
class AnzuDetailViewModel : ViewModel() {
    var htmlTemplate: String? = null
}
