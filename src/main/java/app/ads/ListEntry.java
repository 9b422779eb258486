package app.ads;

/**
 * A row of a list that mixes the app's items with native ad rows.
 */
public interface ListEntry {
}
