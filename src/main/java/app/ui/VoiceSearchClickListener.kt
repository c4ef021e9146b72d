package app.ui

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View

/**
 * Asks the speech recognizer for a search; the result comes back to the fragment's speechLauncher.
 */
class VoiceSearchClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.speechLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
    }
}
