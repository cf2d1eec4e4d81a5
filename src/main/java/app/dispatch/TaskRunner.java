/*
 * Packs many small deferred jobs into one Runnable, so that a single object can be posted to an
 * executor, handler or dispatcher for any of them. Each instance holds a case number, a target and
 * a payload, and run() casts the last two to whatever that case needs. The jobs include posting
 * work status changes, finishing tracked tasks, completing ML Kit task results, releasing a shared
 * pose detector session, advancing client connections and sign-in, draining serial and bounded
 * task queues, opening an overflow menu, and delivering task success, failure or completion to
 * listeners. The payload is mutable because one case swaps in the next queued task before posting
 * the same object again.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.mlkit_vision_mediapipe.A0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.b1;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhr;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhw;

import app.api.ClientConnection;
import app.api.ClientState;
import app.api.ResultCallback;
import app.api.SignInHandler;
import app.cache.BufferCache;
import app.cache.FrameCache;
import app.camera.ImageStreamHandler;
import app.channels.BatchListener;
import app.client.BaseClient;
import app.common.AccountAccessor;
import app.common.AccountAccessorProxy;
import app.common.Checks;
import app.common.ResolveAccountResult;
import app.components.DeferredHandler;
import app.components.DeferredProvider;
import app.components.LazyValueSet;
import app.components.MenuCallbackHolder;
import app.components.ProviderDefaults;
import app.components.ToolbarMenuCallback;
import app.concurrent.BackgroundExecutor;
import app.concurrent.SerialRunner;
import app.concurrent.TrackedReference;
import app.consumers.ValueConsumer;
import app.context.EmptyContext;
import app.controller.ConstraintController;
import app.core.CallbackReporter;
import app.core.RemoteCallback;
import app.core.RemoteExecutor;
import app.core.RemoteResults;
import app.core.RemoteService;
import app.core.SharedResource;
import app.core.WorkManagerCallback;
import app.coroutines.BoundedDispatcher;
import app.font.FontRequestHolder;
import app.futures.ResultFuture;
import app.graphs.GraphHolder;
import app.inject.ValueProvider;
import app.internal.EventLogger;
import app.internal.EventType;
import app.internal.LogFlags;
import app.internal.PoseCloseInfo;
import app.internal.PoseModelType;
import app.logging.TimingLogTask;
import app.mediapipe.GraphRunner;
import app.mediapipe.StatsOrder;
import app.menu.MenuModel;
import app.menu.PopupHelper;
import app.mlkit.KitException;
import app.model.WorkInfoRecord;
import app.model.WorkRecord;
import app.pose.PoseDetectorResource;
import app.pose.TimingStats;
import app.proto.LogEvent;
import app.result.PendingValue;
import app.scheduler.DelayedWorkTracker;
import app.scheduling.ExceptionHandlers;
import app.scheduling.TaskDispatcher;
import app.signin.SignInResult;
import app.stats.CloseInfoBuilder;
import app.status.ConnectionStatus;
import app.support.LogEventBuilder;
import app.support.MenuPresenter;
import app.support.OverflowPopup;
import app.support.TypefaceCallback;
import app.tasks.CompleteListener;
import app.tasks.ContinuationEntry;
import app.tasks.ExecutionWrapperException;
import app.tasks.FailureListener;
import app.tasks.ListenerEntry;
import app.tasks.SuccessListener;
import app.tasks.TaskCompletion;
import app.tasks.TaskState;
import app.text.StringUtil;
import app.tracker.ConstraintTracker;
import app.util.TaskGate;
import app.view.MenuItemProvider;
import app.work.Logger;
import app.work.RetryResult;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every field is set at construction, and nothing is checked when the object is built. A target or
 * payload of the wrong type fails with a ClassCastException only when run() reaches the matching
 * case.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the switch branch in run(). Values 0 to 26 are handled explicitly, and any other
     * value falls to the default branch, which delivers a success result to a listener.
     */
    public final int kind;
    public final Object target;

    /**
     * Not final, because case 18 replaces it with each next queued task so that the same runner
     * can be posted again.
     */
    public Object payload;

    public TaskRunner(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Holds the worker's lock so that choosing between a new RetryResult and the payload future,
     * and handing it to the worker, happens as one step against other threads using that lock.
     */
    private void notifyWorkResult() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        synchronized (worker.l) {
            if (worker.m) {
                worker.n.i(new RetryResult());
            } else {
                worker.n.k((ResultFuture) payload);
            }
        }
    }

    /**
     * The lock is the entry's own, so delivery cannot interleave with other code that holds that
     * entry's lock.
     */
    private void deliverResult() {
        synchronized (((ListenerEntry) target).lock) {
            ((CompleteListener) ((ListenerEntry) target).listener).onComplete((TaskState) payload);
        }
    }

    /**
     * The payload task must have failed. A null exception is rejected by the check before the
     * failure listener is called, so the listener never receives null.
     */
    private void deliverException() {
        synchronized (((ListenerEntry) target).lock) {
            FailureListener listener = (FailureListener) ((ListenerEntry) target).listener;
            Exception exception = ((TaskState) payload).getException();
            Checks.checkNotNull(exception);
            listener.onFailure(exception);
        }
    }

    // Runs the deferred task selected by kind.
    @Override
    public void run() {
        // Each case closes with break, so exactly one branch runs for each call. Cases that return
        // early, such as 10, 17, 18 and 24, skip only the rest of their own branch.
        switch (kind) {
            case 0: {
                // Posts only when the mapped value changes. It goes from null to a value, or from
                // a value to anything unequal, including null. Null to null and equal values post
                // nothing.
                DedupingObserver observer = (DedupingObserver) target;
                synchronized (observer.lock) {
                    Checks.checkNotNull(observer.mapper);
                    List records = (List) payload;
                    Object value = null;
                    // An empty or null list maps to null. Otherwise only the first record is
                    // converted, and any later records are ignored.
                    if (records != null && records.size() > 0) {
                        value = ((WorkInfoRecord) records.get(0)).toWorkInfo();
                    }

                    Object current = observer.currentOutput;
                    if (current == null && value != null) {
                        observer.currentOutput = value;
                        observer.outputLiveData.postValue(value);
                    } else if (current != null && !current.equals(value)) {
                        observer.currentOutput = value;
                        observer.outputLiveData.postValue(value);
                    }
                }
            }
            break;
            case 1: {
                // The tracker is finished in a finally block, so it is notified even when the
                // wrapped runnable throws. The exception still propagates to the caller.
                TaskTracker tracker = (TaskTracker) payload;

                try {
                    ((Runnable) target).run();
                } finally {
                    tracker.finish();
                }
            }
            break;
            case 2: {
                // Binds the target provider into a deferred slot. The slot must still hold the
                // empty default provider, or this throws before any state changes.
                DeferredProvider provider = (DeferredProvider) payload;
                ValueProvider result = (ValueProvider) target;

                if (provider.delegate != ProviderDefaults.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                DeferredHandler waiter;
                // The waiting handler is taken and cleared in the same synchronized block that
                // installs the delegate. A second thread therefore sees either the old handler or
                // the new delegate, never a mix.
                synchronized (provider) {
                    waiter = provider.handler;
                    provider.handler = null;
                    provider.delegate = result;
                }
                // Runs after the swap, so a missing handler fails only once the delegate is
                // already installed.
                Checks.checkNotNull(waiter);
            }
            break;
            case 3: {
                // While the set's values are still null, the provider is queued for later. After
                // that, it is resolved at once and its value is added directly.
                LazyValueSet holder = (LazyValueSet) payload;
                ValueProvider item = (ValueProvider) target;
                synchronized (holder) {
                    if (holder.values == null) {
                        holder.providers.add(item);
                    } else {
                        holder.values.add(item.get());
                    }
                }
            }
            break;
            case 4:
                // The choice between a retry result and the payload future is made in
                // notifyWorkResult under the worker's lock.
                notifyWorkResult();
            break;
            // Cancels the payload future with interruption allowed, then reports success with the
            // empty result set. The callback sees success even though the work was cancelled.
            case 5:
                ((ResultFuture) payload).cancel(true);
                CallbackReporter.reportSuccess((RemoteCallback) target, RemoteResults.EMPTY);
            break;
            case 6: {
                CallbackTask owner = (CallbackTask) target;
                WorkManagerCallback callback = owner.callback;

                // Any throwable from the dispatcher, including errors, is logged and passed to the
                // callback as a failure, so the callback still hears back instead of waiting
                // forever.
                try {
                    owner.dispatcher.execute((RemoteService) payload, callback);
                } catch (Throwable error) {
                    Throwable[] errors = { error };
                    Logger.get().error(RemoteExecutor.TAG, "Unable to execute", errors);
                    CallbackReporter.reportFailure(callback, error);
                }
            }
            break;
            case 7: {
                // The image map is held only weakly. If it was collected before this ran, the
                // frame is dropped with a debug log and the handler is not called.
                Map map = (Map) ((WeakReference) payload).get();
                if (map == null) {
                    Log.d("ImageStreamReader", "Image buffer was dropped by garbage collector.");
                } else {
                    ((ImageStreamHandler) target).onImage(map);
                }
            }
            break;
            case 8: {
                BatchListener listener = (BatchListener) payload;
                // Hands the listener the target list along with the listener's own state field.
                listener.deliver((ArrayList) target, listener.state);
            }
            break;
            case 9: {
                // Loops until the tracked set is empty. queue.remove() blocks until the garbage
                // collector enqueues a reference. An interrupt is swallowed and the loop simply
                // waits again.
                ReferenceQueue queue = (ReferenceQueue) payload;
                while (!((Set) target).isEmpty()) {
                    try {
                        TrackedReference ref = (TrackedReference) queue.remove();
                        // A reference that is no longer in its owners set was already handled, so
                        // it is skipped. Only the first removal goes on to clear the reference.
                        if (!ref.owners.remove(ref)) {
                            continue;
                        }

                        ref.clear();
                        Checks.checkNotNull(ref.resource);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            break;
            case 10: {
                // Runs the callable and completes the task with exactly one outcome: the result, a
                // KitException passed through unchanged, or any other Exception wrapped in a
                // KitException. Errors that are not Exceptions are not caught here.
                Callable call = (Callable) payload;
                TaskCompletion completer = (TaskCompletion) target;
                Object result;
                try {
                    result = call.call();
                } catch (KitException known) {
                    completer.setException(known);
                    return;
                } catch (Exception e) {
                    completer.setException(new KitException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                completer.setResult(result);
            }
            break;
            case 11: {
                BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
                SharedResource resource = (SharedResource) payload;
                TaskCompletion completer = (TaskCompletion) target;
                // Reference-counted release. The check fails if more releases than acquires drive
                // the count below zero. Teardown happens only on the call that brings the count to
                // exactly zero. For example, a count of 2 goes to 1 and skips teardown, and the
                // next release goes to 0 and runs it.
                int remaining = resource.refCount.decrementAndGet();
                Checks.checkState(remaining >= 0);
                if (remaining == 0) {
                    PoseDetectorResource session = (PoseDetectorResource) resource;
                    LogFlags.init();
                    EventLogger recorder = session.eventLogger;
                    TimingStats timing = session.timing;
                    Checks.checkNotNull(recorder);
                    // Timing stats are logged on the background executor, so the release path does
                    // not wait on logging.
                    executor.execute(new TimingLogTask(recorder, timing));
                    GraphHolder holder = session.graphHolder;
                    if (holder != null) {
                        // The holder is marked closed before its runner is stopped.
                        holder.closed.set(true);
                        GraphRunner runner = holder.runner;
                        if (runner != null) {
                            // getAndSet(false) makes sure the graph shutdown below runs at most
                            // once for this runner, even if release is reached twice.
                            if (runner.running.getAndSet(false)) {
                                try {
                                    b1.a();
                                    b1.a();
                                    if (Boolean.parseBoolean("")) {
                                        zzhr statsGraph = runner.graph;
                                        Checks.checkNotNull(statsGraph);
                                        List list = statsGraph.zzb().a();
                                        Collections.sort(list, StatsOrder.COMPARATOR);
                                        int size = list.size();
                                        long sum = 0L;
                                        for (int i = 0; i < size; i++) {
                                            A0_2 stats = (A0_2) list.get(i);
                                            if (stats.o().n() > 0 && stats.o().o() > 0L) {
                                                sum += stats.o().q();
                                            }
                                        }
                                        String report = "\n\t\t\t\tPercent\tCount\tAvgProcessUs\n--------------------------------------------------------------------";
                                        int size1 = list.size();

                                        for (int i = 0; i < size1; i++) {
                                            A0_2 stats = (A0_2) list.get(i);
                                            report = report + "\n" + stats.p() + ":\n\t\t\t\t";
                                            if (stats.o().n() > 0 && stats.o().o() > 0L) {
                                                Checks.checkState(stats.o().p() == 1L);
                                                long count = stats.o().q();
                                                long denom = stats.o().o();
                                                report = report
                                                        + (100L * count / sum)
                                                        + "\t"
                                                        + denom
                                                        + "\t"
                                                        + (count / denom);
                                            } else {
                                                report = report + "---";
                                            }
                                        }
                                        b1.a();
                                    }
                                    // The two graph calls share one try block, so a library error
                                    // in the first skips the second. The next try block still runs
                                    // its own call.
                                    zzhr graph = runner.graph;
                                    Checks.checkNotNull(graph);
                                    graph.zzf();
                                    zzhr graphAgain = runner.graph;
                                    Checks.checkNotNull(graphAgain);
                                    graphAgain.zzm();
                                } catch (zzhw e) {
                                    Log.e("g", "Mediapipe error: ", e);
                                }
                                // In its own try block, so this last graph call runs even when the
                                // calls above failed. Errors are only logged, so release continues
                                // either way.
                                try {
                                    zzhr graph = runner.graph;
                                    Checks.checkNotNull(graph);
                                    graph.zzl();
                                } catch (zzhw e) {
                                    Log.e("g", "Mediapipe error: ", e);
                                }
                            }
                            // The runner and holder references are dropped after shutdown, so a
                            // later load has to build new ones.
                            holder.runner = null;
                        }
                        session.graphHolder = null;
                    }
                    // A close event is logged unless the active options turn logging off.
                    if (!session.activeOptions.skipLogging) {
                        LogEventBuilder builder = new LogEventBuilder();
                        builder.modelType = PoseModelType.TYPE_THICK;
                        CloseInfoBuilder info = new CloseInfoBuilder();
                        info.token = session.sessionToken;
                        // The mask clears the sign bit, so the duration is never negative. For
                        // example, an elapsed time of 5000 with a start of 2000 gives 3000. A
                        // negative difference would have its sign bit cleared and become a large
                        // positive number, not a small one.
                        info.durationMs = (SystemClock.elapsedRealtime() - session.startTime) & 0x7fffffffffffffffL;
                        info.count = session.processedCount & 0x7fffffffffffffffL;
                        builder.closeInfo = new PoseCloseInfo(info);
                        LogEvent event = LogEvent.from(builder);
                        EventType closeType = EventType.ON_DEVICE_POSE_CLOSE;
                        String recorderName = recorder.getName();
                        // The close event is handed to the background executor, so it is sent
                        // after this method returns.
                        executor.execute(new CallbackTask(recorder, event, closeType, recorderName));
                    }
                    session.closed = true;
                    // Resets the session for reuse. The active options go back to the initial
                    // ones, and a fresh token is drawn from them. Start time and count go back to
                    // zero, and the loaded flag is cleared so that the next acquire loads again.
                    session.sessionToken = (session.activeOptions = session.initialOptions).newToken();
                    session.startTime = 0L;
                    session.processedCount = 0L;
                    resource.loaded.set(false);
                }
                // Both caches are cleared and the task is completed on every release, not only the
                // last one.
                FrameCache.entries.clear();
                BufferCache.entries.clear();
                completer.setResult(null);
            }
            break;
            case 12: {
                SerialRunner serial = (SerialRunner) payload;
                // The serial runner must be idle when this task starts. Recording the current
                // thread fails the check if another task is already marked as running, which keeps
                // tasks one at a time.
                Checks.checkState(serial.runningThread.getAndSet(Thread.currentThread()) == null);

                Runnable task = (Runnable) target;
                try {
                    task.run();
                } catch (Throwable error) {
                    // On failure, the runner is still reset and the next task scheduled before the
                    // original error is rethrown. A failure during that cleanup is attached to the
                    // original error as suppressed, so the original error is not lost.
                    try {
                        serial.runningThread.set(null);
                        serial.scheduleNext();
                    } catch (Throwable suppressed) {
                        try {
                            error.addSuppressed(suppressed);
                        } catch (Exception ignored) {
                        }
                    }

                    throw error;
                }

                // On the normal path, the same reset and scheduling happen, so the queue keeps
                // moving after each task.
                serial.runningThread.set(null);
                serial.scheduleNext();
            }
            break;
            case 13: {
                // The gate is released in a finally block, so a throwing runnable cannot keep it
                // held.
                TaskGate releaser = (TaskGate) target;
                try {
                    ((Runnable) payload).run();
                } finally {
                    releaser.release();
                }
            }
            break;
            case 14: {
                JobService service = (JobInfoSchedulerService) payload;
                JobParameters params = (JobParameters) target;
                // Reports the job as done and passes false, which tells the job scheduler not to
                // reschedule it.
                service.jobFinished(params, false);
            }
            break;
            case 15: {
                ConnectionStatus status = (ConnectionStatus) payload;
                ClientConnection connection = (ClientConnection) target;
                BaseClient client = connection.client;
                // If the connection's API key has no registered client state, the status is
                // dropped and nothing happens.
                ClientState entry = (ClientState) connection.manager.clients.get(connection.apiKey);
                if (entry != null) {
                    if (status.errorCode == 0) {
                        // Readiness is recorded first. A client that needs sign-in gets its
                        // service only if the sign-in case has already stored an account accessor.
                        // Otherwise the sign-in case makes the call later, when it finds the
                        // connection ready.
                        connection.ready = true;
                        if (client.requiresSignIn()) {
                            if (connection.ready) {
                                AccountAccessor account = connection.accountAccessor;
                                if (account != null) {
                                    client.getRemoteService(account, connection.scopes);
                                }
                            }
                        } else {
                            try {
                                // Clients without sign-in ask for the service with no account and
                                // their own scopes. A SecurityException disconnects the client and
                                // reports a failed connection with status code 10.
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnectWithReason("Failed to get service from broker.");
                                entry.onConnectionFailed(new ConnectionStatus(10), null);
                            }
                        }
                    } else {
                        // Any nonzero error code is passed straight to the client state as a
                        // connection failure.
                        entry.onConnectionFailed(status, null);
                    }
                }
            }
            break;
            case 16: {
                PendingValue result = (PendingValue) payload;
                ResultCallback callback = (ResultCallback) target;

                Object resultValue = result.value;
                // A null value in the pending result means the callback is not called at all.
                if (resultValue != null) {
                    callback.onResult(resultValue);
                }
            }
            break;
            case 17: {
                SignInHandler handler = (SignInHandler) target;
                SignInResult signIn = (SignInResult) payload;
                ConnectionStatus signInStatus = signIn.status;
                // Sign-in succeeded, but resolving the account can still fail. In that case the
                // failure is reported, the sign-in client is disconnected and the method returns
                // early.
                if (signInStatus.errorCode == 0) {
                    ResolveAccountResult resolved = signIn.response;
                    Checks.checkNotNull(resolved);
                    ConnectionStatus resolveStatus = resolved.status;
                    if (resolveStatus.errorCode != 0) {
                        Exception e = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(resolveStatus)), e);
                        handler.connection.reportFailure(resolveStatus);
                        handler.signInClient.disconnect();
                        return;
                    }

                    ClientConnection connection = handler.connection;
                    IBinder binder = resolved.accountBinder;

                    // A binder in the same process returns its local interface directly. Any other
                    // binder is wrapped in a proxy for that interface descriptor. A null binder
                    // leaves the accessor null, which is reported below as a failure.
                    AccountAccessor accountAccessor = null;
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accountAccessor = (AccountAccessor) localInterface;
                        } else {
                            accountAccessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    Set scopes = handler.scopes;
                    Checks.checkNotNull(connection);
                    // Stores the accessor and scopes on the connection so the connection case can
                    // use them. The service is requested here only when the connection is already
                    // ready, which pairs with case 15 so that whichever of the two runs second
                    // makes the request.
                    if (accountAccessor != null && scopes != null) {
                        connection.accountAccessor = accountAccessor;
                        connection.scopes = scopes;
                        if (connection.ready) {
                            connection.client.getRemoteService(accountAccessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or missing scopes are reported as a connection
                        // failure with status code 4.
                        connection.reportFailure(new ConnectionStatus(4));
                    }
                } else {
                    handler.connection.reportFailure(signInStatus);
                }
                // The sign-in client is disconnected on every outcome of this case, including the
                // early return above, which disconnects before it returns.
                handler.signInClient.disconnect();
            }
            break;
            case 18: {
                BoundedDispatcher worker = (BoundedDispatcher) target;
                TaskDispatcher dispatcher = worker.dispatcher;
                // Runs the current task and then keeps pulling queued tasks. A throwing task goes
                // to the exception handlers and does not stop the loop. The loop returns once the
                // queue is empty.
                int index = 0;

                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable error) {
                        ExceptionHandlers.handle(EmptyContext.INSTANCE, error);
                    }

                    Runnable next = worker.nextTask();
                    if (next == null) {
                        return;
                    }
                    payload = next;
                } while (++index < 16 || !dispatcher.isDispatchNeeded());

                // Re-posting this same object reuses it. The payload already holds the task that
                // was fetched but not yet run, so no queued task is lost.
                dispatcher.dispatch(worker, this);
            }
            break;
            case 19: {
                OverflowPopup popup = (OverflowPopup) payload;
                MenuPresenter presenter = (MenuPresenter) target;
                MenuModel menu = presenter.menu;
                // Walks from the presenter's menu through its callback holder to the toolbar. Each
                // link that is null skips the rest of the walk and goes straight to showing the
                // popup.
                if (menu != null) {
                    MenuCallbackHolder callbackHolder = menu.callback;
                    if (callbackHolder != null) {
                        ToolbarMenuCallback toolbarCallback = callbackHolder.menuView.y;
                        if (toolbarCallback != null) {
                            Toolbar toolbar = toolbarCallback.toolbar;
                            MenuPresenter toolbarPresenter = toolbar.f.x;
                            PopupHelper toolbarPopup;

                            // The toolbar's menu providers are examined only when the toolbar's
                            // own overflow popup is missing or not showing.
                            if (toolbarPresenter == null || (toolbarPopup = toolbarPresenter.overflowPopup) == null || !toolbarPopup.isShowing()) {
                                Iterator iterator = toolbar.L.menuProviders.iterator();
                                if (iterator.hasNext()) {
                                    MenuItemProvider provider = (MenuItemProvider) iterator.next();
                                    Checks.checkNotNull(provider);
                                    throw null;
                                }
                            }
                        }
                    }
                }

                // The popup is shown only when the presenter has a menu view attached to a window
                // and the popup has an anchor view. A popup that is already showing is just
                // recorded on the presenter.
                View anchor = presenter.menuView;
                if (anchor == null || anchor.getWindowToken() == null) {
                } else if (!popup.isShowing()) {
                    if (popup.anchorView != null) {
                        popup.showPopup(0, 0, false, false);
                        presenter.overflowPopup = popup;
                    }
                } else {
                    presenter.overflowPopup = popup;
                }

                // Cleared in every case, so the presenter no longer sees this open request as
                // posted, whether or not the popup was shown.
                presenter.postedOpenRunnable = null;
            }
            break;
            case 20: {
                WorkRecord work = (WorkRecord) payload;
                // Logs the record id at debug level, then passes the single record to the
                // scheduler wrapped in a one-element array.
                Logger.get().debug(DelayedWorkTracker.TAG, StringUtil.concat("Scheduling work ", work.id));
                ((DelayedWorkTracker) target).scheduler.schedule(new WorkRecord[] { work });
            }
            break;
            case 21: {
                ArrayList items = (ArrayList) payload;
                // Every controller is given the tracker's current state and then notified through
                // its own callback. The state is read again for each controller.
                int size = items.size();

                for (int i = 0; i < size; i++) {
                    ConstraintController controller = (ConstraintController) items.get(i);
                    Object newValue = controller.currentValue = ((ConstraintTracker) target).currentState;
                    controller.updateCallback(controller.callback, newValue);
                }
            }
            break;
            case 22: {
                FontRequestHolder holder = (FontRequestHolder) payload;
                Typeface typeface = (Typeface) target;
                TypefaceCallback callback = holder.callback;
                // A null callback means the loaded typeface is dropped without notice.
                if (callback != null) {
                    callback.onTypefaceLoaded(typeface);
                }
            }
            break;
            case 23:
                ((ValueConsumer) target).accept(payload);
            break;
            case 24:
                // A cancelled source task cancels the continuation's task. Otherwise the
                // continuation's task is completed with a null result. The catch blocks turn an
                // exception caught while getting the holder into a failure: a wrapper exception
                // passes its cause when that cause is an Exception, and otherwise passes the
                // wrapper itself.
                if (((TaskState) payload).canceled) {
                    ((ContinuationEntry) target).task.trySetCanceled();
                } else {
                    ContinuationEntry holder;
                    try {
                        holder = (ContinuationEntry) target;
                    } catch (ExecutionWrapperException wrapped) {
                        if (wrapped.getCause() instanceof Exception) {
                            ((ContinuationEntry) target).task.trySetException((Exception) wrapped.getCause());
                            return;
                        }

                        ((ContinuationEntry) target).task.trySetException(wrapped);
                        return;
                    } catch (Exception e) {
                        ((ContinuationEntry) target).task.trySetException(e);
                        return;
                    }
                    holder.task.trySetResult(null);
                }
            break;
            case 25:
                // Completion listener under the entry's lock.
                deliverResult();
            break;
            case 26:
                // Failure listener under the entry's lock. A null exception fails the check before
                // the listener is called.
                deliverException();
            break;
            default:
                // Covers every kind without its own case, and delivers the task's result to a
                // success listener under the entry's lock.
                synchronized (((ListenerEntry) target).lock) {
                    ((SuccessListener) ((ListenerEntry) target).listener).onSuccess(((TaskState) payload).getResult());
                }
            break;
        }
    }

    /**
     * Builds a case 7 runner. The payload stays unset here, and case 7 reads it as a weak
     * reference to the image map, so it has to be assigned before run() is called.
     */
    public TaskRunner(ImageStreamHandler target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Same fields as the main constructor but with the payload first and the kind third. Nothing
     * reads the boolean.
     */
    public TaskRunner(Object payload, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
