package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's part when the app runs under Robolectric: it starts the activities and services the
 * app asks for, answers permission requests as the user says, connects bindService to the running
 * service, keeps the running-service list, gives the media player each clip's length, delivers
 * results and broadcasts, lets the main looper run and prints each screen the app opens.
 */
public final class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> stackIntents = new ArrayList<>();
    private final Set<ServiceConnection> connected = new HashSet<>();
    private final PrintStream out;
    private ServiceController<? extends Service> service;
    private ComponentName serviceName;
    private int startId;
    private boolean running;
    private Service stoppedItself;
    private int toastsSeen;
    private ShadowActivity.PermissionsRequest answered;
    /** The user's answer to the next permission request. */
    public boolean grant = true;
    /** Intents the app sent outside itself (settings, store pages, choosers). */
    public final List<Intent> outside = new ArrayList<>();

    public Phone(PrintStream out) {
        this.out = out;
        ShadowMediaPlayer.setMediaInfoProvider(this::clipInfo);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo s : info.services) {
                serviceName = new ComponentName(app, s.name);
                // Bindings come to this class, which connects them to the started service.
                shadowOf(app).declareComponentUnbindable(serviceName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the manifest marks as launcher. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Service service() {
        return service == null ? null : service.get();
    }

    /**
     * Lets the main looper run for the given time in frames of 16 ms, handling what the app asks
     * for. The looper is never idled to the end: the song screen's progress updater re-posts itself
     * at once, forever, as on a phone, so each frame runs a bounded number of tasks. Drawing moves
     * the clock on to the next frame, so the time may pass a little further than asked.
     */
    public void advance(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        for (long left = millis; left > 0; left = end - SystemClock.uptimeMillis()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(16, left)));
            settle();
        }
    }

    public void back() {
        Activity top = top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top != null) {
            top.onBackPressed();
        }
        settle();
    }

    /** Taps the view with this id name or text, in a showing dialog first. */
    public boolean tap(String name) {
        View view = find(name);
        if (view == null) {
            return false;
        }
        // A touch reaches the innermost clickable view, or the list the item belongs to.
        while (!view.isClickable() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AbsListView) {
                AbsListView list = (AbsListView) parent;
                list.performItemClick(view, list.getPositionForView(view), 0);
                settle();
                return true;
            }
            view = parent;
        }
        view.performClick();
        settle();
        return true;
    }

    /** The visible view with this id name or text, in a showing dialog first, or null. */
    public View find(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), name) : null;
        return view == null && top() != null ? find(top().getWindow().getDecorView(), name) : view;
    }

    private View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (name.equals(idName(view)) || view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends a pending intent as the system would: starts its activity or delivers its broadcast. */
    public void send(PendingIntent pendingIntent) {
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        if (shadowOf(pendingIntent).isBroadcast()) {
            deliver(intent);
        } else {
            open(intent);
        }
        settle();
    }

    /** Delivers a broadcast to the manifest receiver its intent names. */
    public void deliver(Intent intent) {
        try {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName())
                    .getDeclaredConstructor().newInstance();
            receiver.onReceive(app, intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Handles everything the app asked of the phone until nothing is left. */
    public void settle() {
        boolean busy = true;
        while (busy) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 40 && due(looper); i++) {
                looper.runOneTask();
            }
            busy = answerPermission() | runServices() | runActivities();
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
    }

    /** Whether the looper's next task is due now (runOneTask would move the clock on to it). */
    private static boolean due(ShadowLooper looper) {
        long next = looper.getNextScheduledTaskTime().toMillis();
        return next > 0 && next <= SystemClock.uptimeMillis();
    }

    private boolean answerPermission() {
        Activity top = top();
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (grant) {
                shadowOf(app).grantPermissions(request.requestedPermissions[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        out.println("permission " + String.join(", ", request.requestedPermissions) + (grant ? " granted" : " denied"));
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /**
     * As Android does: a service lives while it is started or has bound clients; stopService and
     * the last unbind destroy it only when neither holds.
     */
    private boolean runServices() {
        List<ServiceConnection> bound = new ArrayList<>(shadowOf(app).getBoundServiceConnections());
        bound.removeAll(shadowOf(app).getUnboundServiceConnections());
        boolean busy = connected.retainAll(bound);
        while (shadowOf(app).getNextStoppedService() != null) {
            busy = true;
            running = false;
        }
        Service current = service();
        if (current != null && current != stoppedItself && shadowOf(current).isStoppedBySelf()) {
            stoppedItself = current;
            busy = true;
            running = false;
        }
        destroyUnused();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            busy = true;
            running = true;
            ensureService(started).get().onStartCommand(started, 0, ++startId);
        }
        for (ServiceConnection connection : bound) {
            if (connected.add(connection)) {
                busy = true;
                Intent bind = new Intent().setComponent(serviceName);
                connection.onServiceConnected(serviceName, ensureService(bind).get().onBind(bind));
            }
        }
        destroyUnused();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        if (service != null) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = serviceName;
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setServices(running);
        return busy;
    }

    private void destroyUnused() {
        if (service != null && !running && connected.isEmpty()) {
            service.get().onDestroy();
            service = null;
        }
    }

    @SuppressWarnings("unchecked")
    private ServiceController<? extends Service> ensureService(Intent intent) {
        if (service == null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(serviceName.getClassName());
                service = Robolectric.buildService(type, intent);
                service.get().onCreate();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return service;
    }

    private boolean runActivities() {
        boolean busy = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            busy = true;
            open(intent);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                busy = true;
                finish(i);
            }
        }
        return busy;
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent intent = stackIntents.remove(index);
        Activity done = controller.get();
        controller.pause().stop().destroy();
        if (index == stack.size() && index > 0) {
            ActivityController<? extends Activity> below = stack.get(index - 1);
            ShadowActivity shadow = shadowOf(below.get());
            if (shadow.peekNextStartedActivityForResult() != null) {
                shadow.receiveResult(intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            below.restart().resume();
            print(below.get());
        } else if (stack.isEmpty()) {
            out.println("app closed");
        }
    }

    /** Starts an activity as the system would for this intent. */
    @SuppressWarnings("unchecked")
    public void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the permission dialog: answered in answerPermission
        }
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            outside.add(intent);
            out.println("opened outside the app: " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stackIntents.remove(0);
                stack.remove(0).pause().stop().destroy();
            }
        } else if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        stackIntents.add(intent);
        controller.create().start().postCreate(null).resume();
        // As ActivityController.visible() does, without idling the main looper.
        ReflectionHelpers.setField(controller.get(), "mDecor", controller.get().getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(controller.get(), "makeVisible");
        print(controller.get());
    }

    /** Prints the screen: the activity's name, then each visible text with its view's id. */
    public void print(Activity activity) {
        out.println("== screen " + activity.getClass().getSimpleName());
        printViews(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("  -- dialog");
            printViews(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String checked = view instanceof Checkable ? (((Checkable) view).isChecked() ? "[x] " : "[ ] ")
                    : ((TextView) view).getTypeface() != null && ((TextView) view).getTypeface().isBold() ? "> " : "";
            out.println(indent + (id == null ? "" : id + ": ") + checked + ((TextView) view).getText());
        } else if (id != null && (view.isClickable() || !(view instanceof ViewGroup))) {
            out.println(indent + "[" + id + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        return view.getResources().getResourceEntryName(view.getId());
    }

    /** The length of a raw WAV clip, read from its header, for Robolectric's media player. */
    private ShadowMediaPlayer.MediaInfo clipInfo(DataSource source) {
        try {
            Class<?> raw = Class.forName(app.getPackageName() + ".R$raw");
            for (Field field : raw.getFields()) {
                int id = field.getInt(null);
                if (source.equals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id))) {
                    try (InputStream in = app.getResources().openRawResource(id)) {
                        byte[] header = new byte[44];
                        in.read(header);
                        long byteRate = le(header, 28);
                        long size = le(header, 40);
                        return new ShadowMediaPlayer.MediaInfo((int) (size * 1000 / byteRate), 0);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("unknown clip");
    }

    private static long le(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (long) (b[at + 3] & 0xff) << 24;
    }
}
