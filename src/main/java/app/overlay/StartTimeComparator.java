/*
 * Orders mixer items by ascending startTime; AddAudioJob uses it to sort one level's items before
 * trimming them.
 */
package app.overlay;

import app.audiomixer.AudioMixerItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StartTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AudioMixerItem) first).startTime, ((AudioMixerItem) second).startTime);
    }

}
