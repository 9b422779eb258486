/*
 * Gathers static helpers that create and chain listenable futures, along with a few unrelated
 * constants, mappings and interface methods. Most future helpers build a derived future and
 * register it as a listener on the source future. The listener runs through an ExecutorWrapper
 * unless the executor is DirectExecutor.INSTANCE, so the derived future reacts when the source
 * completes. withTimeout combines a scheduled task with the same listener mechanism, and getDone
 * and getUnchecked read results without being interrupted. The class also holds styleable
 * attribute arrays, shared sentinel and state-token constants, a blocking asset request, and stub
 * position-source methods.
 */
package app.util;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.exoplayer2.source.hls.playlist.c_2;
import com.google.android.exoplayer2.source.hls.playlist.d_2;
import com.google.android.gms.internal.ads.zzfvz;
import com.karumi.dexter.R;

import app.component.AbstractChain;
import app.component.AllAsListFuture;
import app.component.AssetRequest;
import app.component.AssetResult;
import app.component.AsyncCallable;
import app.component.AsyncFunction;
import app.component.AsyncTransformingFuture;
import app.component.CatchTypedAsyncFuture;
import app.component.CatchTypedWithFuture;
import app.component.DirectExecutor;
import app.component.DownloadState;
import app.component.ErrorLog;
import app.component.ExecutionError;
import app.component.ExecutorWrapper;
import app.component.FailedFuture;
import app.component.FutureCombiner;
import app.component.FutureUtils;
import app.component.ImmediateFuture;
import app.component.ImmutableList;
import app.component.ListCursor;
import app.component.Listener;
import app.component.ListenableFuture;
import app.component.ListenableFutureImpl;
import app.component.Period;
import app.component.PositionSource;
import app.component.RemoteListener;
import app.component.SeekPoint;
import app.component.Sentinel;
import app.component.SubmitAsyncTask;
import app.component.TimeoutFuture;
import app.component.TransformingFuture;
import app.component.UnsetSeekPoint;
import app.component.ValueFunction;

import app.config.Registry;

import app.eventloop.CancelResult;
import app.eventloop.UnwrappedValue;
import app.eventloop.WrappedValue;

import app.scheduling.ScheduledTask;

import app.tasks.ListenerRunnable;
import app.tasks.StateToken;

import app.util2.Messages;
import app.util2.StatusHolder;
import app.util2.StatusRegistry;
import app.util2.TlsVersion;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The shared instance below serves as both a TlsVersion and a PositionSource; as a PositionSource,
 * seeking does nothing and every period reports -1.
 */
public final class AsyncUtils implements TlsVersion, PositionSource {
    /**
     * Attribute ids used to obtain styled attributes; each id's position in the array is the index
     * used to read its value back from the resulting TypedArray, so the order matters.
     */
    public static final int[] coordinatorStyleable = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] behaviorStyleable = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
    /**
     * A shared instance, though the public constructors still allow others to be created.
     */
    public static final AsyncUtils instance = new AsyncUtils();
    public static final int[] progressStyleable = {com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_background_progressbar_color, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_background_progressbar_color_direction, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_background_progressbar_color_end, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_background_progressbar_color_start, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_background_progressbar_width, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_indeterminate_mode, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progress, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progress_direction, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progress_max, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progressbar_color, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progressbar_color_direction, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progressbar_color_end, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progressbar_color_start, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_progressbar_width, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_round_border, com.warptime.tiktokfilter.timewarpscan.R.attr.cpb_start_angle};
    public static final int[] spinnerStyleable = {com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_arrow_animate, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_arrow_animate_duration, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_arrow_drawable, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_arrow_gravity, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_arrow_padding, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_arrow_show, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_arrow_tint, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_debounce_duration, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_dismiss_notified_select, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_divider_color, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_divider_show, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_divider_size, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_item_array, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_popup_animation, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_popup_animation_style, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_popup_background, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_popup_elevation, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_popup_height, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_popup_width, com.warptime.tiktokfilter.timewarpscan.R.attr.spinner_preference_name};
    public static final Sentinel SENTINEL_ONE = new Sentinel(1);
    public static final Sentinel SENTINEL_TWO = new Sentinel(2);
    /**
     * Marker objects created once at class load and shared as constants; each token is a separate
     * instance even though all pass 1.
     */
    public static final StateToken COMPLETING_ALREADY = new StateToken("COMPLETING_ALREADY", 1);
    public static final StateToken COMPLETING_WAITING_CHILDREN = new StateToken("COMPLETING_WAITING_CHILDREN", 1);
    public static final StateToken COMPLETING_RETRY = new StateToken("COMPLETING_RETRY", 1);
    public static final StateToken TOO_LATE_TO_CANCEL = new StateToken("TOO_LATE_TO_CANCEL", 1);
    public static final StateToken SEALED = new StateToken("SEALED", 1);
    /**
     * Two shared results that differ only in their boolean flag: false for the inactive result and
     * true for the active one.
     */
    public static final CancelResult INACTIVE_RESULT = new CancelResult(false);
    public static final CancelResult ACTIVE_RESULT = new CancelResult(true);
    /**
     * Typed as Object, but it holds a StateToken like the markers above.
     */
    public static final Object CONDITION_FALSE = new StateToken("CONDITION_FALSE", 1);

    public AsyncUtils() {
    }

    // Returns the value held by a wrapper, or the object itself if there is none
    public static final Object unwrap(Object o) {
        WrappedValue wrapped;
        if (o instanceof WrappedValue) {
            wrapped = (WrappedValue) o;
        } else {
            wrapped = null;
        }
        // Only a WrappedValue with a non-null value field is replaced. A wrapper whose value is
        // null comes back as the wrapper itself, and a null argument returns null.
        if (wrapped != null) {
            UnwrappedValue value = wrapped.value;
            if (value != null) {
                o = value;
            }
        }
        return o;
    }

    /**
     * Blocks the calling thread while it waits. The type argument is ignored, since the request is
     * built with 1. When a result arrives, status 7 sets the shared DownloadState.mode to 3 and
     * any other status sets it to 2. On timeout or interruption the mode is left as it was.
     */
    public static AssetResult requestAssets(Context context, int type, int code, String first, String second, DownloadState state) {
        AssetRequest request = new AssetRequest(context, 1, code, first, second, state);
        AssetResult result;
        try {
            // Waits up to 50 seconds for a result
            result = (AssetResult) request.results.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interruption is logged with its own event code and then handled the same way as a
            // timeout.
            request.logEvent(2009, request.startTime, e);
            result = null;
        }
        // Event 3004 is logged on every path, whether a result arrived, the wait timed out, or the
        // thread was interrupted.
        request.logEvent(3004, request.startTime, null);
        if (result != null) {
            if (result.status == 7) {
                DownloadState.mode = 3;
            } else {
                DownloadState.mode = 2;
            }
        }
        // Callers never receive null; a missing result is replaced by AssetRequest.emptyResult().
        return result == null ? AssetRequest.emptyResult() : result;
    }

    /**
     * Does nothing when the reference holds null. A RemoteException is logged as an error and a
     * NullPointerException as a warning, so neither reaches the caller; other exceptions still
     * propagate.
     */
    public static void invokeListener(AtomicReference reference, RemoteListener listener) {
        Object o = reference.get();
        if (o == null) {
            return;
        }
        try {
            // Lets the RemoteException handler below compile
            if (false) {
                throw (RemoteException) null;
            }
            listener.call(o);
            return;
        } catch (RemoteException e) {
            ErrorLog.error("#007 Could not call remote method.", e);
            return;
        } catch (NullPointerException e) {
            ErrorLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            return;
        }
    }

    /**
     * The iterable is cast to Collection before copyOf, so an Iterable that is not a Collection
     * fails with ClassCastException. The copied list is passed to FutureCombiner with true as its
     * first argument.
     */
    public static FutureCombiner whenAllSucceed(Iterable iterable) {
        ListCursor emptyCursor = ImmutableList.EMPTY_CURSOR;
        Objects.requireNonNull(iterable);
        ImmutableList list = ImmutableList.copyOf((Collection) iterable);
        return new FutureCombiner(true, list);
    }

    /**
     * Uses the same Collection cast as whenAllSucceed, but without the explicit null check; the
     * list goes to AllAsListFuture.
     */
    public static ListenableFuture allAsList(Iterable iterable) {
        ListCursor emptyCursor = ImmutableList.EMPTY_CURSOR;
        ImmutableList list = ImmutableList.copyOf((Collection) iterable);
        return new AllAsListFuture(list);
    }

    /**
     * The catching future listens on the source. A non-direct executor is wrapped together with
     * the catching future in an ExecutorWrapper, while DirectExecutor.INSTANCE is passed through
     * unchanged.
     */
    public static ListenableFuture catching(ListenableFuture future, Class exceptionType, ValueFunction function, Executor executor) {
        CatchTypedWithFuture catchingFuture = new CatchTypedWithFuture(future, exceptionType, function);
        Objects.requireNonNull(executor);
        future.addListener(catchingFuture, executor != DirectExecutor.INSTANCE ? new ExecutorWrapper(executor, catchingFuture) : executor);
        return catchingFuture;
    }

    /**
     * Wired the same way as catching, except the recovery step is an AsyncFunction handled by
     * CatchTypedAsyncFuture.
     */
    public static ListenableFuture catchingAsync(ListenableFuture future, Class exceptionType, AsyncFunction function, Executor executor) {
        CatchTypedAsyncFuture catchingFuture = new CatchTypedAsyncFuture(future, exceptionType, function);
        Objects.requireNonNull(executor);
        future.addListener(catchingFuture, executor != DirectExecutor.INSTANCE ? new ExecutorWrapper(executor, catchingFuture) : executor);
        return catchingFuture;
    }

    /**
     * A null throwable is rejected with NullPointerException at call time, not later when the
     * future is read.
     */
    public static ListenableFuture immediateFailedFuture(Throwable e) {
        Objects.requireNonNull(e);
        return new FailedFuture(e);
    }

    /**
     * Null maps to the shared ImmediateFuture.NULL, so every call with null returns that same
     * object.
     */
    public static ListenableFuture immediateFuture(Object o) {
        if (o == null) {
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(o);
    }

    /**
     * The task is both the Runnable handed to the executor and the future returned. Execution is
     * requested before the method returns.
     */
    public static ListenableFuture submitAsync(AsyncCallable callable, Executor executor) {
        SubmitAsyncTask task = new SubmitAsyncTask(callable);
        executor.execute(task);
        return task;
    }

    /**
     * The function and executor are both null-checked before addListener, so a null argument fails
     * before the source gains a listener.
     */
    public static ListenableFuture transform(ListenableFuture future, ValueFunction function, Executor executor) {
        int mode = AbstractChain.DEFAULT_MODE;
        Objects.requireNonNull(function);
        TransformingFuture transformingFuture = new TransformingFuture(future, function);
        Objects.requireNonNull(executor);
        future.addListener(transformingFuture, executor != DirectExecutor.INSTANCE ? new ExecutorWrapper(executor, transformingFuture) : executor);
        return transformingFuture;
    }

    /**
     * The executor is checked before the future is built; the function is passed to
     * AsyncTransformingFuture as given.
     */
    public static ListenableFuture transformAsync(ListenableFuture future, AsyncFunction function, Executor executor) {
        int mode = AbstractChain.DEFAULT_MODE;
        Objects.requireNonNull(executor);
        AsyncTransformingFuture transformingFuture = new AsyncTransformingFuture(future, function);
        future.addListener(transformingFuture, executor != DirectExecutor.INSTANCE ? new ExecutorWrapper(executor, transformingFuture) : executor);
        return transformingFuture;
    }

    /**
     * An already-done source is returned unchanged and no timer is scheduled. Otherwise the task
     * built with 7 is both scheduled after l units and registered directly on the source, so it
     * runs on expiry and again on completion. The schedule handle is stored in timer before the
     * listener is added.
     */
    public static ListenableFuture withTimeout(ListenableFuture future, long l, TimeUnit unit, ScheduledExecutorService service) {
        if (future.isDone()) {
            return future;
        }
        TimeoutFuture timeoutFuture = new TimeoutFuture(future);
        ScheduledTask task = new ScheduledTask(timeoutFuture, 7);
        timeoutFuture.timer = service.schedule(task, l, unit);
        future.addListener(task, DirectExecutor.INSTANCE);
        return timeoutFuture;
    }

    /**
     * Throws IllegalStateException for an unfinished future instead of blocking. A finished future
     * is read uninterruptibly, so a failed future surfaces as ExecutionException.
     */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(Messages.format("Future was expected to be done: %s", future));
        }
        return FutureUtils.getUninterruptibly(future);
    }

    /**
     * Unwraps ExecutionException: an Error cause is rethrown as ExecutionError and any other cause
     * as zzfvz. Both are thrown from a method with no throws clause, so callers only ever see
     * unchecked exceptions.
     */
    public static Object getUnchecked(Future future) {
        try {
            return FutureUtils.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw new ExecutionError((Error) cause);
            }
            throw new zzfvz(cause);
        }
    }

    /**
     * The callback is null-checked first. The future is then cast to ListenableFutureImpl and the
     * listener is added to its delegate, so any other ListenableFuture implementation throws
     * ClassCastException.
     */
    public static void addCallback(ListenableFuture future, Listener callback, Executor executor) {
        Objects.requireNonNull(callback);
        ListenerRunnable runnable = new ListenerRunnable(future, callback, 2);
        ((ListenableFutureImpl) future).delegate.addListener(runnable, executor);
    }

    /**
     * Reads the default registry's long setting and narrows it to int, which keeps only the low 32
     * bits; the result is returned boxed as an Integer.
     */
    @Override
    public Object createAssetState() {
        StatusHolder holder = StatusRegistry.holder;
        return (int) Registry.DEFAULT.get().longSetting();
    }

    // Builds a playlist object from the source fields; the result is not kept
    public AsyncUtils(d_2 source, c_2 options) {
        new com.google.android.exoplayer2.source.hls.playlist.b_2(source.a, source.b, source.e, source.f, source.g, source.h, source.i, source.j, source.k, source.c, source.l, source.m);
    }

    /**
     * Maps 0→1, 1→2, 2→3, 3→4 and 4→5; any other input, including negatives, gives 0.
     */
    public static int mapState(int i) {
        if (i != 0) {
            if (i == 1) {
                return 2;
            }
            if (i != 2) {
                if (i != 3) {
                    return i != 4 ? 0 : 5;
                }
                return 4;
            }
            return 3;
        }
        return 1;
    }

    /**
     * Below 3 the result is i + 1, e.g. 2 gives 3, and negatives also just add one. From 3 upward
     * the result is i / 0.75 + 1, truncated, so 12 gives 16 + 1 = 17. At 1073741824 (2^30) and
     * above it returns Integer.MAX_VALUE, so the float result never overflows the int cast.
     */
    public static int growCapacity(int i) {
        if (i < 3) {
            return i + 1;
        }
        return i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    /**
     * The first value is Long.MIN_VALUE + 1 and the second is 0; a new object is created on each
     * call.
     */
    @Override
    public SeekPoint createUnsetPosition() {
        return new UnsetSeekPoint(-9223372036854775807L, 0L);
    }

    @Override
    public void seekTo(long j) {
    }

    /**
     * Returns -1 for every period, whatever the period contains.
     */
    @Override
    public long getPeriodDuration(Period period) {
        return -1L;
    }
}
