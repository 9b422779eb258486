package app.ads;

/**
 * An entry of a list that mixes content items with native ad slots (AdPlaceholderItem).
 */
public interface ListEntry {
}
