package app.ui;

import app.common.listener.TextListener;

/**
 * Holds a search fragment and the typed text, and declares no methods of its own.
 */
public final class SearchTextHolder implements TextListener {

    public final SearchFragment owner;
    public final CharSequence text;

    public SearchTextHolder(SearchFragment searchFragment, CharSequence charSequence) {
        this.owner = searchFragment;
        this.text = charSequence;
    }
}
