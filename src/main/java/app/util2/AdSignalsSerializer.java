/*
 * Holds no instance state and implements several callback interfaces. Two shared instances, a lock
 * token and three named markers are exposed as static fields. serialize turns a
 * RequestResponsePair into one JSON object with three keys. Under request it puts the base URL and
 * signals. Under response it puts the body, the headers converted by the MobileAdsHolder
 * utilities, the response code and the latency. Under flags it puts the config flags. getSignals
 * returns the current FlagRegistry value, fromResult unwraps a RemoteConfigUpdate, and the view
 * callbacks do nothing.
 */
package app.util2;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.component.JsonSerializer;
import app.component.RequestResponsePair;

import app.flags.FlagRegistry;

import app.config.RemoteConfigUpdate;
import app.config.ResultContinuation;

import app.internal.Marker;

import app.mobileads.MobileAdsHolder;

import app.sync.LockToken;

import app.view.ViewAttachListener;

public class AdSignalsSerializer implements Signer, ViewAttachListener, JsonSerializer, ResultContinuation
{
    /**
     * defaultInstance and instance are separate objects, but with no instance fields they behave
     * the same.
     */
    public static final AdSignalsSerializer defaultInstance = new AdSignalsSerializer();

    public static final Marker removedTaskMarker = new Marker( "REMOVED_TASK", 1 );
    public static final Marker closedEmptyMarker = new Marker( "CLOSED_EMPTY", 1 );
    public static final Object noDecisionMarker = new Marker( "NO_DECISION", 1 );

    public static final LockToken lock = new LockToken();
    public static final AdSignalsSerializer instance = new AdSignalsSerializer();

    @Override
    public JSONObject serialize( Object message ) throws JSONException
    {
        // Any message that is not a RequestResponsePair fails this cast with ClassCastException. A
        // JSONException from any put goes to the caller.
        RequestResponsePair pair = ( RequestResponsePair ) message;
        JSONObject object = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        request.put( "base_url", pair.config.baseUrl );
        request.put( "signals", pair.signals );
        response.put( "body", pair.response.body );
        response.put( "headers", MobileAdsHolder.instance.utils.headersToJson( pair.response.headers ) );
        response.put( "response_code", pair.response.responseCode );
        response.put( "latency", pair.response.latency );
        // The two nested objects are attached only after being filled, so the result always has
        // request, response and flags at the top level.
        object.put( "request", request );
        object.put( "response", response );
        object.put( "flags", pair.config.flags );
        return object;
    }

    @Override
    public Object getSignals()
    {
        FlagSource source = FlagSources.defaultSource;
        return FlagRegistry.instance.get().value();
    }

    @Override
    public void onViewAttached( View view ) {}

    @Override
    public void onViewDetached( View view )
    {}

    @Override
    public Object fromResult(RemoteConfigUpdate update )
    {
        return update.getValue();
    }
}
