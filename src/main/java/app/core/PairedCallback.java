/*
 * Holds two untyped objects whose meaning depends on the method called: an event name and bundle
 * for dispatch, a session registry and update bundle for evaluate, and a result and engine handle
 * for onFailure. Each method casts the pair to its own types, so an instance only works in the
 * role it was built for.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbso;

import app.component.AdEventDispatcher;
import app.component.AdEventReceiver;
import app.component.AdPayload;
import app.component.EngineFailureCallback;
import app.component.EngineHandle;
import app.component.EngineResult;
import app.component.ResultConsumer;
import app.util2.MiscUtils;
import app.util2.StatusRules;

import java.util.Objects;

import splitinstall.SessionCheck;
import splitinstall.SessionEntry;
import splitinstall.SessionRegistry;

public class PairedCallback implements AdEventDispatcher, EngineFailureCallback, ResultConsumer, SessionCheck {

    public final Object primary;
    public final Object secondary;

    public PairedCallback(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void dispatch(AdEventReceiver receiver) {
        receiver.onAdEvent("am", (String) primary, (Bundle) secondary);
    }

    @Override
    public Object evaluate() {
        SessionRegistry registry = (SessionRegistry)primary;
        Bundle bundle = (Bundle)secondary;
        Objects.requireNonNull(registry);
        int sessionId = bundle.getInt("session_id");
        // A missing session_id reads as 0; that, or an id the registry does not track, yields TRUE
        // without looking at any status.
        if (sessionId == 0) {
            return Boolean.TRUE;
        }

        if (!registry.sessions.containsKey(sessionId)) {
            return Boolean.TRUE;
        }

        SessionEntry entry = (SessionEntry)registry.sessions.get(sessionId);
        int status = entry.info.status;
        // Status 6 yields FALSE whatever the new status is; otherwise the result is TRUE exactly
        // when moving from the stored status to the bundle's status is not allowed.
        if (status == 6) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(!StatusRules.isTransitionAllowed(status, bundle.getInt(MiscUtils.joinWithColon("status", SessionRegistry.statusKeySuffix(bundle)))));
    }

    @Override
    public void onFailure() {
        ((EngineResult)primary).setException(new zzbso("Unable to obtain a JavascriptEngine."));
        ((EngineHandle)secondary).destroy();
    }

    @Override
    public void onResult(Object obj) {
        AdPayload payload = (AdPayload) obj;
    }
}
