/*
 * Places one audio clip onto the mixer timeline as a coroutine body. It checks that the container
 * still has a free level at the requested position, then measures on each of the four levels how
 * much time is free from that position onward, and picks a level. It creates and prepares a new
 * mixer item on that level. Items on the chosen level are then sorted by start time, and each is
 * cut short where its successor begins. The new item becomes the container's last item and is the
 * result; null means no level was free or preparation failed.
 */
package app.overlay;

import app.media.model.Audio;
import app.audiomixer.AudioMixerItem;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.AvailableLevelException;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.MixerContainer$addAudio$2", f = "MixerContainer.kt", l = {}, m = "invokeSuspend")
public final class AddAudioJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured inputs: the clip to add, its start position on the timeline, and the container
    // whose items list, id counter and last item are read and changed.
    public final Audio $audioSource;
    public final int $position;
    public final MixerContainer this$0;


    public AddAudioJob(MixerContainer mixerContainer, int position, Audio audio, Continuation<? super AddAudioJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mixerContainer;
        this.$position = position;
        this.$audioSource = audio;
    }

    // Builds a fresh job with the same captured container, position and clip, bound to the given
    // completion, so the same body can be started again.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddAudioJob(this.this$0, this.$position, this.$audioSource, (Continuation) completion);
    }

    // Runs the placement at once on a fresh copy; the body has no suspension point, so the value
    // returned is directly the new item or null.
    @Override
    public Object invoke(Object scope, Object continuation) {
        return new AddAudioJob(this.this$0, this.$position, this.$audioSource, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every throwable, including a failure carried in result, is rethrown unchanged through
        // sneakyThrow.
        try {
            ResultKt.throwOnFailure(result);
            // Returns null early when every level is already taken at this position.
            if (!this.this$0.hasFreeTrack(this.$position)) {
                return null;
            }
            MixerContainer mixerContainer = this.this$0;
            int position = this.$position;
            int duration = this.$audioSource.duration;
            // Free time from the position to the next item on each level; 0 when the position is already taken.
            int gap0 = Integer.MAX_VALUE;
            int gap1 = Integer.MAX_VALUE;
            int gap2 = Integer.MAX_VALUE;
            int gap3 = Integer.MAX_VALUE;
            Iterator<AudioMixerItem> it = mixerContainer.items.iterator();
            while (it.hasNext()) {
                AudioMixerItem audioMixerItem = it.next();
                int startTime = audioMixerItem.startTime;
                boolean overlaps = true;
                // An item covers the position when startTime <= position <= end, with both ends
                // inclusive; a covered level gets gap 0.
                if (position > audioMixerItem.getEndTime() || startTime > position) {
                    overlaps = false;
                }
                if (overlaps) {
                    int itemLevel = audioMixerItem.level;
                    if (itemLevel != 0) {
                        if (itemLevel != 1) {
                            if (itemLevel != 2) {
                                if (itemLevel == 3) {
                                    gap3 = 0;
                                }
                            } else {
                                gap2 = 0;
                            }
                        } else {
                            gap1 = 0;
                        }
                    } else {
                        gap0 = 0;
                    }
                } else if (startTime > position) {
                    int itemLevel = audioMixerItem.level;
                    int gap = startTime - position;
                    if (itemLevel != 0) {
                        if (itemLevel != 1) {
                            if (itemLevel != 2) {
                                if (itemLevel == 3) {
                                    if (gap < gap3) {
                                        gap3 = gap;
                                    }
                                }
                            } else {
                                if (gap < gap2) {
                                    gap2 = gap;
                                }
                            }
                        } else {
                            if (gap < gap1) {
                                gap1 = gap;
                            }
                        }
                    } else {
                        if (gap < gap0) {
                            gap0 = gap;
                        }
                    }
                }
            }
            // First level with room for the whole audio, else the level with the most room.
            int level;
            // Example: position 1000 and duration 3000, with an item on level 0 covering 1000
            // (gap0 0), an item on level 1 starting at 2500 (gap1 1500), and levels 2 and 3 empty.
            // Level 2 is chosen.
            if (gap0 >= duration) {
                level = 0;
            } else if (gap1 >= duration) {
                level = 1;
            } else if (gap2 >= duration) {
                level = 2;
            } else if (gap3 >= duration) {
                level = 3;
            } else {
                // Fallback when no level fits the whole clip. Gaps 0, 1500, 800 and 0 give maxGap
                // 1500 and level 1, and the trimming below then cuts the clip where the next item
                // starts. On a tie, the lowest level wins.
                int[] otherGaps = {gap1, gap2, gap3};
                int maxGap = gap0;
                for (int k = 0; k < 3; k++) {
                    maxGap = Math.max(maxGap, otherGaps[k]);
                }
                // All four gaps being 0 means every level is covered at the position, and this is
                // reported as AvailableLevelException.
                if (maxGap == 0) {
                    throw new AvailableLevelException();
                } else if (gap0 == maxGap) {
                    level = 0;
                } else if (gap1 == maxGap) {
                    level = 1;
                } else if (gap2 == maxGap) {
                    level = 2;
                } else if (gap3 != maxGap) {
                    throw new AvailableLevelException();
                } else {
                    level = 3;
                }
            }
            MixerContainer mixerContainer2 = this.this$0;
            // The counter is advanced before use, so the new id is one past the previous value; a
            // failed prepare below still leaves the counter advanced.
            mixerContainer2.idCounter++;
            AudioMixerItem audioMixerItem2 = new AudioMixerItem(mixerContainer2.idCounter, this.$audioSource, this.$position, level);
            // An item that fails to prepare is never added to the list, and the method returns
            // null.
            if (!audioMixerItem2.prepare()) {
                return null;
            }
            this.this$0.items.add(audioMixerItem2);
            // Only the chosen level is sorted and trimmed. Other levels are untouched, and the
            // container's items list keeps its insertion order.
            ArrayList<AudioMixerItem> sameLevel = new ArrayList<>();
            for (AudioMixerItem item : this.this$0.items) {
                if (item.level == level) {
                    sameLevel.add(item);
                }
            }
            ArrayList<AudioMixerItem> sortedItems = new ArrayList<>(sameLevel);
            if (sortedItems.size() > 1) {
                StartTimeComparator comparator = new StartTimeComparator<>();
                if (sortedItems.size() > 1) {
                    Collections.sort(sortedItems, comparator);
                }
            }
            int index = 0;
            for (AudioMixerItem current : sortedItems) {
                int nextIndex = index + 1;
                // Throws once the running index wraps past Integer.MAX_VALUE into negatives.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Cut an item short where the next item on its level starts.
                if (nextIndex < sortedItems.size() && sortedItems.get(nextIndex).startTime < current.getEndTime()) {
                    // Example: items start at 0 and 2000, and the first ends at 3500. The first
                    // item's duration becomes 2000, so it ends exactly where the second begins.
                    current.duration = sortedItems.get(nextIndex).startTime - current.startTime;
                }
                index = nextIndex;
            }
            // Records the newly placed item as the container's most recent one.
            this.this$0.lastItem = audioMixerItem2;
            return audioMixerItem2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
