/*
 * Holds an event as immutable fields and converts to and from EventParcel. fromEvent takes the
 * parcel's params as a Bundle. toEvent wraps a new Bundle built from params in EventParams, so the
 * returned parcel does not share this Bundle object. toString prints origin, name and params but
 * leaves out the timestamp.
 */
package app.util2;

import android.os.Bundle;

/**
 * An event with its origin, name, parameters and timestamp.
 */
public final class OriginEvent {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public OriginEvent(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static OriginEvent fromEvent(EventParcel event) {
        return new OriginEvent(event.name, event.origin, event.params.toBundle(), event.timestamp);
    }

    public final EventParcel toEvent() {
        // params must be non-null for the Bundle copy.
        return new EventParcel(name, new EventParams(new Bundle(params)), origin, timestamp);
    }

    @Override
    public final String toString() {
        String str = origin;
        String str2 = name;
        String paramsText = params.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("origin=");
        sb.append(str);
        sb.append(",name=");
        sb.append(str2);
        sb.append(",params=");
        sb.append(paramsText);
        return sb.toString();
    }
}
