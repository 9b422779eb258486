/*
 * Applies the clicked row's choice to the player that the owner holds, then notifies the owner and
 * dismisses its F0. It copies the override map from the player's current parameters. Any entry
 * whose b() equals the new override's b() is removed. A new b_2 is added, built from option and a
 * one-element list holding item.b. Fresh parameters are then built with that map and with item.a.v
 * removed from the R set, and handed back to the player.
 */
package app.listeners;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.e_2.l_2 owner;
    public final o5.y_2 option;
    public final com.google.android.exoplayer2.ui.e_2.k_2 item;

    public FilterOptionClickListener(com.google.android.exoplayer2.ui.e_2.l_2 owner, o5.y_2 option,
            com.google.android.exoplayer2.ui.e_2.k_2 item) {
        this.owner = owner;
        this.option = option;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        com.google.android.exoplayer2.ui.e_2.l_2 owner = this.owner;
        o5.y_2 option = this.option;
        com.google.android.exoplayer2.ui.e_2.k_2 item = this.item;
        com.google.android.exoplayer2.x_2 currentPlayer = owner.this$0.k0;
        // With no player the click is ignored, and the owner is neither updated nor dismissed.
        if (currentPlayer == null) {
            return;
        }

        g6.s params = currentPlayer.V();
        {
            g6.r_2 override = params.Q;

            {
                // A copy is edited so the map inside the current parameters is left as it was
                // until the new parameters are built.
                HashMap<o5.y_2, g6.r_2.b_2> newOverrides = new HashMap<>(override.t);
                {
                    g6.r_2.b_2 trackSelectionOverride = new g6.r_2.b_2(option,
                            t9.u_2.v(Integer.valueOf(item.b)));
                    // For example, if the map already holds an entry whose b() equals trackType,
                    // the loop below drops it, so at most one entry with that value remains.
                    int trackType = trackSelectionOverride.b();

                    // Drop existing overrides of the same track type before adding the new one
                    Iterator<g6.r_2.b_2> iterator = newOverrides.values().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().b() == trackType) {
                            iterator.remove();
                        }
                    }
                    // The map is keyed by the new override's t field, so put also replaces an
                    // earlier entry with the same key.
                    newOverrides.put(trackSelectionOverride.t, trackSelectionOverride);
                }

                {
                    g6.r_2 newOverride = new g6.r_2(newOverrides, null);

                    HashSet<Integer> newTrackTypes = new HashSet<>(params.R);
                    newTrackTypes.remove(item.a.v);

                    // The player is read again rather than reusing currentPlayer; requireNonNull
                    // throws if the field became null in between.
                    com.google.android.exoplayer2.x_2 player = owner.this$0.k0;
                    Objects.requireNonNull(player);
                    player.u(params.b().f(newOverride).d(newTrackTypes).a());
                    // Owner update and dismissal come after the new parameters are passed to the
                    // player.
                    owner.t(item.c);
                    owner.this$0.F0.dismiss();
                }
            }
        }
    }
}
