/*
 * Callbacks for page, progress, visibility and selection changes of a player.
 */
package app.audiomixer;

public interface PlayerStateListener {

    void onPageChange(int currentPage);
    void onProgress(int currentPage);
    void onVisibility(boolean visible);
    void onSelect(int position);
}
