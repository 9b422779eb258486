/*
 * Runnable that does one of two deferred jobs, picked by which constructor built it. The Context
 * constructor sets mode 0: run builds a RewardedAdLoader for the ad unit and loads the request's
 * internal request into the given fragment. An IllegalStateException from that load is reported
 * through CrashReporter instead of being thrown. The ServiceOwner constructor sets mode 1: run
 * takes the client from the owner's registry and checks thread and readiness. It then enqueues a
 * QueryTask with the reference, ad unit id, key string and fresh metadata.
 */
package ads.loader;

import android.content.Context;

import app.util2.ClientMetadata;
import app.util2.QueryTask;
import app.util2.ServiceClient;
import app.util2.ServiceOwner;
import app.util2.ServiceRegistry;

import java.util.concurrent.atomic.AtomicReference;

import app.request.LoadRequest;

import app.component.CrashReporter;
import app.component.RewardedAdLoader;

public final class AdLoadTask implements Runnable
{
    // 0 loads a rewarded ad, 1 enqueues a query on the service client
    public final int mode;

    /**
     * The fields are typed Object because each mode stores different types here, and run casts
     * them back according to mode.
     */
    public final Object context;
    public final Object request;
    public final Object listener;
    public final String adUnitId;

    public AdLoadTask( ServiceOwner owner, AtomicReference reference, String adUnitId, String request )
    {
        this.mode = 1;
        this.listener = owner;
        this.context = reference;
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public AdLoadTask(Context context, String adUnitId, LoadRequest request, AdLoadFragment listener )
    {
        this.mode = 0;
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        switch( this.mode )
        {
            case 1 :
            {
                ServiceClient session = ( ( ServiceRegistry ) ( ( ServiceOwner ) listener ).registry ).client();
                AtomicReference request = ( AtomicReference ) this.context;
                String adunit = adUnitId;
                String site_key = ( String ) this.request;

                // If either check throws, no metadata is built and nothing is enqueued.
                session.verifyThread();
                session.verifyReady();

                ClientMetadata promise = session.buildMetadata( false );
                session.enqueue ( new QueryTask( session, request, adunit, site_key , promise ) );

            } break;
            case 0 :
            {
                Context context = ( Context ) this.context;
                String adunit = this.adUnitId;
                LoadRequest request = ( LoadRequest ) this.request;
                AdLoadFragment listener = ( AdLoadFragment ) this.listener;

                // Only IllegalStateException is caught and reported, under the label
                // RewardedAd.load; other exceptions propagate out of run.
                try
                {
                    new RewardedAdLoader( context, adunit ).load( request.internalRequest, listener );
                }

                catch( IllegalStateException request2 ) { CrashReporter.forContext( context ).report( request2, "RewardedAd.load" ); }
            } break;
        }
    }
}
