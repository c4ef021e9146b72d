/*
 * Holds the title text of one suggestion.
 */
package app.item

class SuggestionItem(val title: String)
