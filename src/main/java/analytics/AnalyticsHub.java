/*
 * Holds shared analytics state: a list of session listeners, a deferred analytics bridge, and a
 * session sink and writer that start as instances made in the constructor. The sink and writer are
 * volatile, so a later reassignment on another thread is seen by readers without locking.
 */
package analytics;

import androidx.appcompat.widget.o_2;

import components.DeferredValue;

import connector.AnalyticsBridge;

import deferred.AdEventListeners;

import dispatch.DispatchCallback;

import logging.AnalyticsWriter;

import sessions.InactiveSessionSink;
import sessions.SessionListener;
import sessions.SessionSink;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsHub {
    public final List<SessionListener> listeners;
    public final AdEventListeners<AnalyticsBridge> deferredAnalytics;
    public volatile SessionSink sessionSink;
    public volatile AnalyticsWriter analyticsWriter;

    public AnalyticsHub(AdEventListeners<AnalyticsBridge> deferredAnalytics) {
        InactiveSessionSink inactiveSink = new InactiveSessionSink();
        o_2 unavailableWriter = new o_2();
        this.deferredAnalytics = deferredAnalytics;
        this.sessionSink = inactiveSink;
        this.listeners = new ArrayList();
        this.analyticsWriter = unavailableWriter;
        // The callback is registered only after every field is set, so a fully built hub is seen
        // even if whenReady runs the callback at once.
        DispatchCallback callback = new DispatchCallback(this, 6);
        ((DeferredValue) deferredAnalytics).whenReady(callback);
    }
}
