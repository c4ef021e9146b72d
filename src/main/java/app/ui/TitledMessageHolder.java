package app.ui;

import app.common.listener.TextListener;

/**
 * Holds a search fragment and a title, and declares no methods of its own.
 */
public final class TitledMessageHolder implements TextListener {

    public final SearchFragment owner;
    public final CharSequence title;

    public TitledMessageHolder(SearchFragment searchFragment, CharSequence charSequence) {
        this.owner = searchFragment;
        this.title = charSequence;
    }
}
