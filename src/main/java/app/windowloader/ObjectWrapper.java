/*
 * Adapts one object, held in the public delegate field, to many callback and service interfaces:
 * each method casts delegate to the type its interface works with and forwards the call. This
 * covers messaging, media codec buffers, cascading menu hovers, toolbar menus, biometric prompts,
 * analytics events, crash breadcrumbs, task results and HTTP callbacks. A constructor, or later
 * register, decides what delegate holds, and only the methods that match that type can be used;
 * the others throw ClassCastException. In the biometric path the activity constructor stores the
 * fragment manager and sets up the shared view model, authenticate then finds or adds the headless
 * fragment, and onChanged reports failures. listTransports and toJsonEvent are static and never
 * touch delegate.
 */
package app.windowloader;

import analytics.EventListenerBinder;
import analytics.EventSink;
import analytics.MeasurementClient;
import analytics.MeasurementLog;
import analytics.MeasurementRuntime;
import analytics.MeasurementService;
import analytics.RegisterListenerTask;
import analytics.WorkQueue;

import analyticsevents.AnalyticsListener;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.hardware.biometrics.BiometricManager;
import android.media.MediaCodec;
import android.net.NetworkCapabilities;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import appbar.AppBarMenuClickRelay;

import biometric.AuthFragment;
import biometric.AuthViewModel;
import biometric.CryptoObject;
import biometric.FailureNotifier;
import biometric.PromptOptions;
import biometric.ShowPromptTask;

import breadcrumbs.CrumbSource;

import callbacks.AuthCallback;
import callbacks.FallbackExecutor;

import codec.InputBufferQueue;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import crashreport.BreadcrumbReceiver;
import crashreport.CrashCore;
import crashreport.LogWriteTask;
import crashreport.ReportController;

import decoder.BufferCryptoInfo;

import engine.EngineMessenger;

import events.MeasurementEventListener;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import functions.Component;

import holders.ContextHolder;

import http.ResponseContent;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import menu.CascadeMenuInfo;
import menu.CascadeMenuPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;

import messaging.MessageHandler;
import messaging.MessageReply;
import messaging.Messenger;
import messaging.QueueOptions;

import org.json.JSONException;
import org.json.JSONObject;

import rest.BodyConverter;
import rest.HttpCall;
import rest.HttpCallback;
import rest.HttpResponse;

import runnables.PostedAction;

import sdk.SdkContext;

import settings.AppSettings;

import startup.SettingsContinuation;

import toolbar.MenuClickRelay;

import updates.IntentLauncher;

import widget.MenuHoverListener;
import widget.MenuItemClickHandler;
import widget.ToolbarItemClickHandler;

public final class ObjectWrapper implements MenuHoverListener,
        OnCompleteListener,
        MenuCallback,
        OnSuccessListener,
        InputBufferQueue,
        EventSink,
        CrumbSource,
        AnalyticsListener,
        Observer,
        SuccessContinuation,
        Component,
        HttpCallback,
        BodyConverter,
        Messenger
{

    /**
     * Leaves delegate null; register can fill it later, and authenticate and onEvent check for
     * null before using it.
     */
    public ObjectWrapper() {

    }

    /**
     * The single backing object for every instance method; only the constructors and register
     * assign it.
     */
    public Object delegate;

    public ObjectWrapper(Object delegate) {
        this.delegate = delegate;
    }

    public ObjectWrapper(Context context) {
        // delegate becomes the holder, not the raw context, and the holder's second argument is
        // null.
        this(new ContextHolder(context, null));
    }

    /**
     * Code 7 builds a LinkedHashMap, and 29 a TaskCompletionSource. Code 28 nests a code-29
     * wrapper, which cancelPending unwraps twice. Any other code opens the private
     * SharedPreferences file.
     */
    public ObjectWrapper(int code) {
        switch(code) {
            case 7 :
                // Initial capacity 5, load factor 1.0 and accessOrder false, so iteration follows
                // first insertion and putting an existing key again does not move it.
                this.delegate = new LinkedHashMap(5, 1.0F, false);
                break;
            case 28:
                this.delegate = new ObjectWrapper(29);
                break;
            case 29:
                this.delegate = new TaskCompletionSource();
                break;
            default:
                // The preferences come from the application context that SdkContext returns, not
                // from any context passed in, and MODE_PRIVATE limits the file to this app.
                this.delegate = SdkContext.applicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * A null activity or executor throws IllegalArgumentException; a null callback is accepted and
     * stored as it is.
     */
    public ObjectWrapper(FragmentActivity activity, Executor executor, AuthCallback callback) {
        if (activity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        } else if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        } else {
            // All four lookups come from the activity, so the view model is scoped to it and kept
            // across its configuration changes.
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();
            ViewModel viewModel;
            // Does by hand the default-key lookup of ViewModelProvider, so any provider in the
            // same activity that asks for AuthViewModel gets this same instance.
            KClass modelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
            Class javaClass = JvmClassMappingKt.getJavaClass(modelClass);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so no stable store key could be
            // built for them.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // For biometric.AuthViewModel the key is
            // androidx.lifecycle.ViewModelProvider.DefaultKey:biometric.AuthViewModel.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                    .concat(qualifiedName);
            viewModel = viewModelStore.get(key);
            // isInstance is false for a null lookup, so a missing entry also goes to creation; an
            // existing model is reused, and a requery-aware factory is told about it.
            if (modelClass.isInstance(viewModel)) {
                if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                    ((ViewModelProvider.OnRequeryFactory)factory).onRequery(viewModel);
                }
            } else {
                // The extras copy the activity defaults and add the key, so the factory can see
                // which store slot it is creating for.
                MutableCreationExtras extras = new MutableCreationExtras(defaultCreationExtras);
                extras.set(ViewModelProvider.VIEW_MODEL_KEY, key);
                // Factory overloads are tried newest first: KClass with extras, then Class with
                // extras, then plain Class; a factory built against an older interface without the
                // newer method throws AbstractMethodError, which moves on to the next overload.
                try {
                    viewModel = factory.create(modelClass, extras);
                } catch (AbstractMethodError e) {
                    try {
                        viewModel = factory.create(javaClass, extras);
                    } catch (AbstractMethodError e2) {
                        viewModel = factory.create(javaClass);
                    }
                }
                // Storing under the key makes later lookups in this activity return this instance.
                viewModelStore.put(key, viewModel);
            }

            AuthViewModel authViewModel = (AuthViewModel)viewModel;
            // authenticate later casts delegate back to FragmentManager.
            this.delegate = fragmentManager;
            // Executor and callback live on the shared view model, so every wrapper built for the
            // same activity updates the same instance, and onChanged reads the executor from it.
            if (authViewModel != null) {
                authViewModel.clientExecutor = executor;
                authViewModel.clientCallback = callback;
            }
        }
    }

    @Override
    public Object convert(Object o) {
        ResponseContent body = (ResponseContent) o;
        // ofNullable turns a null conversion into an empty Optional instead of returning null.
        return Optional.ofNullable(((BodyConverter)delegate).convert(body));
    }

    @Override
    public WorkQueue makeTaskQueue(QueueOptions options) {
        return ((EngineMessenger)delegate).makeTaskQueue(options);
    }

    @Override
    public void sendWithReply(String channel, ByteBuffer message, MessageReply reply) {
        ((EngineMessenger)delegate).sendWithReply(channel, message, reply);
    }

    /**
     * A null queue registers the handler without a dedicated task queue.
     */
    @Override
    public void setHandler(String channel, MessageHandler handler) {
        ((EngineMessenger)delegate).setHandlerOnQueue(channel,handler,null);
    }

    @Override
    public void setHandlerOnQueue(String channel, MessageHandler handler, WorkQueue taskQueue) {
        ((EngineMessenger)delegate).setHandlerOnQueue(channel,handler,taskQueue);
    }

    /**
     * A plain send is sendWithReply with no reply callback.
     */
    @Override
    public void send(String channel, ByteBuffer message) {
        ((EngineMessenger)delegate).sendWithReply(channel,message,null);
    }

    /**
     * No-op, like flush, waitUntilQueued and shutdown: buffers go straight to the codec, so there
     * is nothing to start, drain or stop here.
     */
    @Override
    public void start() {}

    /**
     * Offset is fixed at 0, and the encryption layout comes from the framework crypto info wrapped
     * by info.
     */
    @Override
    public void queueSecureInputBuffer(int index, BufferCryptoInfo info, long presentationTimeUs, int flags) {
        ((MediaCodec)delegate).queueSecureInputBuffer(index,0,info.frameworkInfo,presentationTimeUs,flags);
    }

    /**
     * Offset is fixed at 0, so size counts bytes from the start of the buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec)delegate).queueInputBuffer(index,0,size,presentationTimeUs,flags);
    }

    @Override
    public void flush() {}

    @Override
    public void waitUntilQueued() {}

    @Override
    public void shutdown() {}

    /**
     * Removes only callbacks posted with this menu as token, which cancels the delayed action
     * onHoverEnter scheduled for it.
     */
    @Override
    public void onHoverExit(MenuModel menu, MenuItem item) {
        ((CascadeMenuPopup)delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onHoverEnter(MenuModel menu, MenuEntry item) {
        CascadeMenuPopup popup = (CascadeMenuPopup) this.delegate;
        Handler handler = popup.handler;
        // Clearing every pending callback first means only the latest hover can open a submenu.
        handler.removeCallbacksAndMessages(null);
        ArrayList menus = popup.showingMenus;
        // Finds the hovered menu among the showing menus by identity; if it is not showing, index
        // stays -1 and nothing is posted.
        int index = -1;
        for (int i = 0; i < menus.size(); i++) {
            if (menu == ((CascadeMenuInfo) menus.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int next = index + 1;
        // The menu shown after the hovered one, or null when the hovered menu is the last.
        CascadeMenuInfo nextInfo = next < menus.size() ? (CascadeMenuInfo) menus.get(next) : null;
        // Posted with the menu as token for 200 ms after now on the uptime clock, so onHoverExit
        // for the same menu can cancel it before it runs.
        handler.postAtTime(new PostedAction(this, nextInfo, item, menu, 3), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem item) {
        // The menu host gets the item first; only if it declines does the toolbar listener pass it
        // to the window callback as an options panel item. With no click handler the result is
        // false.
        MenuItemClickHandler clickHandler = ((ActionMenuView)delegate).onMenuItemClickListener;
        if (clickHandler != null) {
            Toolbar toolbar = ((MenuClickRelay) clickHandler).toolbar;
            boolean handled;
            if (toolbar.menuHostHelper.onMenuItemSelected(item)) {
                handled = true;
            } else {
                ToolbarItemClickHandler listener = toolbar.onMenuItemClickListener;
                handled = listener != null ? ((AppBarMenuClickRelay) listener).owner.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onModeChange(MenuModel menu) {
        // Forwards only when the menu view has a builder callback; otherwise the change is
        // ignored.
        MenuCallback callback = ((ActionMenuView)delegate).menuBuilderCallback;
        if (callback != null) {
            callback.onModeChange(menu);
        }
    }

    @Override
    public void onChanged(Object value) {
        Boolean failed = (Boolean) value;
        AuthFragment fragment = (AuthFragment) this.delegate;
        // Only true acts; a false value does nothing.
        if (failed) {
            fragment.handleFailure();
            AuthViewModel viewModel;
            // The client is notified only while the view model marks it as awaiting a result;
            // otherwise the failure is logged and dropped.
            if(!(viewModel = fragment.viewModel).awaitingResult) {
                Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
            } else {
                Executor executor = viewModel.clientExecutor;
                // With no client executor, a FallbackExecutor built with 3 runs the failure
                // notification.
                if (executor == null) {
                    executor = new FallbackExecutor(3);
                }
                executor.execute(new FailureNotifier(fragment));
            }

            // After each handled failure the pending flag is set back to false, and its live data
            // is created first if it was never made.
            AuthViewModel vm = fragment.viewModel;
            if (vm.failurePending == null) {
                vm.failurePending = new MutableLiveData();
            }

            AuthViewModel.updateValue(vm.failurePending, false);
        }
    }

    /**
     * Runs once per completed task, success or failure, so a thread waiting on the latch wakes
     * once enough tasks finish.
     */
    @Override
    public void onComplete(Task task) {
        ((CountDownLatch)delegate).countDown();
    }

    @Override
    public void logEvent(String appId, String name, Bundle params) {
        MeasurementService service = (MeasurementService) delegate;
        // TextUtils.isEmpty is true for null as well as "", so both count as an unknown appId and
        // are reported as an error rather than posted.
        if (TextUtils.isEmpty(appId)) {
            MeasurementRuntime runtime = service.runtime;
            if (runtime != null) {
                MeasurementLog log = runtime.log;
                MeasurementRuntime.checkInitialized(log);
                log.errors.report(name, "AppId not known when logging event");
                return;
            }
        } else {
            // A non-empty appId posts the event, with its name and params, to the service
            // scheduler instead of handling it on the calling thread.
            service.scheduler().post(new PostedAction(this, appId, name, params));
        }
    }

    @Override
    public void register(BreadcrumbReceiver breadcrumbHandler) {
        // Replaces whatever delegate held, so onEvent forwards to this receiver from then on.
        delegate = breadcrumbHandler;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }

    }

    /**
     * Always returns at least one label. Null capabilities or no internet capability give [none];
     * otherwise each matching transport adds a label in the order wifi, ethernet, vpn, mobile,
     * bluetooth, so capabilities with both Wi-Fi and VPN transports give [wifi, vpn].
     */
    public static ArrayList listTransports(NetworkCapabilities networkCapabilities) {
        ArrayList transports = new ArrayList();

        if(networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            transports.add("none");
            return transports;
        }

        // Wi-Fi Aware is reported as wifi too.
        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            transports.add("wifi");
        }

        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            transports.add("ethernet");
        }

        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            transports.add("vpn");
        }

        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            transports.add("mobile");
        }

        if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            transports.add("bluetooth");
        }

        // Internet is already confirmed at this point, so an internet network with none of the
        // listed transports is labeled other.
        if(transports.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            transports.add("other");
        }

        if(transports.isEmpty()) {
            transports.add("none");
        }

        return transports;
    }

    public void authenticate(PromptOptions promptInfo) {
        // Null options throw; a null fragment manager or one whose state is already saved only
        // logs, because fragments are not to be added after onSaveInstanceState.
        if (promptInfo == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        } else {
            FragmentManager fragmentManager = (FragmentManager) this.delegate;
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else if (fragmentManager.isStateSaved()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            } else {
                // The fixed tag lets repeated calls reuse one fragment; when none exists it is
                // added, and executePendingTransactions applies the add at once so the fragment is
                // in place before use below.
                AuthFragment fragment = (AuthFragment)fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                if (fragment == null) {
                    fragment = new AuthFragment();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(fragment, "androidx.biometric.BiometricFragment");
                    fragmentTransaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }

                if (fragment.getActivity() == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                } else {
                    AuthViewModel viewModel = fragment.viewModel;
                    viewModel.promptInfo = promptInfo;
                    int authenticators;
                    // Zero authenticators is treated as BIOMETRIC_WEAK.
                    if ((authenticators = promptInfo.authenticators) == 0) {
                        authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK;
                    }

                    // The crypto object is set only below API 30 with BIOMETRIC_STRONG. Otherwise it
                    // is cleared, so no crypto object is left over from an earlier prompt.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && authenticators == BiometricManager.Authenticators.BIOMETRIC_STRONG) {
                        viewModel.cryptoObject = CryptoObject.create();
                    } else {
                        viewModel.cryptoObject = null;
                    }

                    // When the view model asks for a delay, the prompt is shown 600 ms later on
                    // the fragment's handler; otherwise it is shown at once.
                    if (fragment.viewModel.delayingPrompt) {
                        fragment.handler.postDelayed(new ShowPromptTask(fragment), 600L);
                    } else {
                        fragment.showPrompt();
                    }

                }
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        PendingIntent pendingIntent = (PendingIntent) o;
        IntentLauncher plugin = (IntentLauncher) delegate;
        try {
            IntentSender intentSender = pendingIntent.getIntentSender();
            // Starts the intent sender for a result with request code 11012, no fill-in intent and
            // no flag changes; any exception is printed and sent back as an ERROR result with its
            // message.
            plugin.activity.startIntentSenderForResult(intentSender, 11012, null, 0, 0, 0);
        }catch (Exception e){
            e.printStackTrace();
            plugin.result.error("ERROR", e.getMessage(), e);
        }
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec)delegate).setParameters(params);
    }

    public void cancelPending() {
        // Completes the inner source with a null result; TaskCompletionSource.setResult throws
        // IllegalStateException if that task is already complete.
        TaskCompletionSource source = (TaskCompletionSource) (((ObjectWrapper)delegate).delegate);
        source.setResult(null);
    }

    /**
     * The first of onResponse or onFailure settles the future; CompletableFuture ignores any later
     * completion.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ((CompletableFuture)delegate).complete(response);
    }

    @Override
    public void onFailure(HttpCall call, Throwable t) {
        ((CompletableFuture)delegate).completeExceptionally(t);
    }

    /**
     * Duplicates are found with equals against the first element of each stored pair, under the
     * list's lock, so concurrent calls with the same listener add it only once.
     */
    public void registerEventListener(MeasurementEventListener eventListener) {
        MeasurementClient client = (MeasurementClient) delegate;
        ArrayList listeners = client.listeners;
        EventListenerBinder wrapper;
        synchronized (listeners) {
            for(int i = 0; i < listeners.size(); i++) {
                if (eventListener.equals(((Pair) listeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }

            wrapper = new EventListenerBinder(eventListener);
            listeners.add(new Pair(eventListener, wrapper));
        }
        // Remote registration runs outside the lock. Any of the listed failures falls through to
        // the queued path below, which is the only path when remote is null.
        if (client.remote != null) {
            try {
                client.remote.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        client.enqueue(new RegisterListenerTask(client, wrapper, 2));
    }

    /**
     * Builds an object with a name field and a parameters object holding every bundle entry, e.g.
     * name purchase and params value=5 give name purchase and parameters {value:5}; a value
     * JSONObject cannot hold throws JSONException.
     */
    public static String toJsonEvent(String name, Bundle params) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : params.keySet())
            parameters.put(key, params.get(key));
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public Task then(Object o) {
        AppSettings appSettings = (AppSettings) o;
        SettingsContinuation continuation = (SettingsContinuation) delegate;

        // A null settings value only logs and returns a completed task; no reports are sent.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        ReportController controller = continuation.controller;
        // Reports are prepared, then sent on the common worker; trySetResult has no effect if
        // unsentReportsHandled is already complete, so a repeat call does not throw.
        ReportController.prepareReports(controller);
        controller.reportCoordinator.sendReports(controller.workers.common, null);
        controller.unsentReportsHandled.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public void onEvent(String name, Bundle params) {

        // Does nothing until register has set a receiver.
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) delegate;
        if (receiver != null)
            try {
                // The breadcrumb is the JSON event with the $A$: prefix added; serialization
                // failures are logged and the event is dropped.
                String breadcrumb = "$A$:" + toJsonEvent(name, params);
                CrashCore core = receiver.core;
                // Milliseconds since the core's start time, e.g. a start at 1000 and an event at
                // 4500 give 3500.
                long timestamp = System.currentTimeMillis() - core.startTime;
                LogWriteTask task = new LogWriteTask(core, timestamp, breadcrumb, 1);
                core.workers.common.submit(task);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
    }
}
