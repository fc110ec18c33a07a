package com.jalnonix.main;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import connection.ScaleStandIn;
import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraWrapper;
import stubs.server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the server stand-in, launches the app under Robolectric from its
 * manifest (the Application, then the launcher activity) and acts on typed commands, one a line,
 * printing the screen after each: screen, tap ID-or-TEXT, type ID TEXT, select ID INDEX, back, wait MS,
 * shot FILE, push KEY=VALUE ..., scan FILE, photo FILE, web URL, quit.
 */
public final class Start {

  public static void main(String[] args) {
    // The activity to begin with, when one is given instead of the launcher (read in Robolectric's sandbox).
    if (args.length > 0) System.setProperty("jalnonix.start", args[0]);
    // A link to open, as Android opens one: a VIEW intent on that URI to the first activity.
    if (args.length > 1) System.setProperty("jalnonix.startUri", args[1]);
    // An activity's context has the device's display, as on a device (card holders read it).
    System.setProperty("robolectric.createActivityContexts", "true");
    // Started before the session and stopped after it, so it serves every request the app makes;
    // it is seeded from LocalServer's seed file.
    LocalServer server = LocalServer.Companion.start(LocalServer.Companion.seedFile());
    // Blocks until Session.run returns, on quit or at the end of input.
    Result result = new JUnitCore().run(Session.class);
    server.stop();
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // The exit status is 0 only when the session ran without a failure.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Session {
    /**
     * The head is the activity on top; the last element is the base of the task.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private Application app;

    @Test
    public void run() throws Exception {
      app = RuntimeEnvironment.getApplication();
      // A device has its own id; Robolectric gives none.
      Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
      // The smart scale, a device: on from the start, so the scale's screens find and connect to it.
      new ScaleStandIn().install();
      // The user allows what the stores' maps and the scale ask for: location and Bluetooth.
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
      // And a back camera that the app may use, which the scanners open (the frames come from the scan
      // command), and a speaker for their beep.
      ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
      shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
      // Every media source reports 300 ms of play and no preparation delay, so the beep can be
      // prepared and played.
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
      // A camera app that takes the pictures the app asks for (the photo command hands them over),
      // and the user lets the app read the pictures and their places.
      ComponentName cameraApp = new ComponentName("com.android.camera", "com.android.camera.Camera");
      IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
      // Implicit activity intents resolve only to filters with CATEGORY_DEFAULT, so the camera app
      // must carry it.
      capture.addCategory(Intent.CATEGORY_DEFAULT);
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.READ_MEDIA_IMAGES);
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
      if (launchers.isEmpty()) throw new IllegalStateException("The manifest names no launcher activity");
      // The start property, when set, wins over the first launcher the package manager lists.
      launch.setComponent(new ComponentName(app, System.getProperty("jalnonix.start", launchers.get(0).activityInfo.name)));
      String uri = System.getProperty("jalnonix.startUri");
      // The VIEW intent keeps only the chosen component; the launcher action and category are
      // dropped.
      if (uri != null) launch = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).setComponent(launch.getComponent());
      // Timber logs only when the debug-log property is true.
      if (Boolean.getBoolean("jalnonix.debugLog")) timber.log.Timber.plant(new timber.log.Timber.DebugTree());
      open(launch);
      // Settling before the first print lets the launch activity's own starts and posted work run.
      settle();
      print();
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      for (String line; (line = in.readLine()) != null; ) {
        // The limit of 3 keeps spaces in the last part: "type search hello world" gives type,
        // search and "hello world".
        String[] words = line.trim().split(" ", 3);
        if (words[0].isEmpty()) continue;
        if (words[0].equals("quit")) break;
        try {
          command(words);
          settle();
        } catch (Throwable e) {
          System.out.println("error: " + e);
          e.printStackTrace(System.out);
        }
        print();
      }
      // Each activity is closed in its own try, so one that throws does not keep the others open.
      while (!stack.isEmpty()) {
        try {
          stack.pop().pause().stop().destroy();
        } catch (RuntimeException | LinkageError e) {
          System.out.println("error while closing: " + e);
        }
      }
    }

    private void command(String[] words) throws Exception {
      switch (words[0]) {
        case "screen":
          break;
        case "tap": {
          // Words one and two are joined again, so text with spaces can be tapped: "tap Add to
          // cart" looks for "Add to cart".
          String key = words.length > 2 ? words[1] + " " + words[2] : words[1];
          View view;
          try {
            // The view is matched by id or exact text; the not-found exception is what sends the
            // tap on to the notifications.
            view = find(key, false);
          } catch (IllegalArgumentException e) {
            // Else a notification shown, tapped as the status bar does: its content intent is sent.
            StatusBarNotification shown = notification(key);
            if (shown == null) throw e;
            shown.getNotification().contentIntent.send();
            // An auto-cancel notification is removed after its tap, as the status bar does.
            if ((shown.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
              app.getSystemService(NotificationManager.class).cancel(shown.getTag(), shown.getId());
            }
            break;
          }
          // Otherwise, below, a touch on a child that takes no clicks climbs to the nearest
          // clickable ancestor, such as a label inside a clickable row.
          if (view.getParent() instanceof android.widget.AdapterView) {
            // A row of a list (a spinner's choices): the list hands the click on.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            break;
          }
          while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
          // As on a device, a touch on a disabled view does nothing.
          if (!view.isEnabled()) System.out.println("not enabled: " + key);
          else view.performClick();
          break;
        }
        // The field is found by id only, so a label showing the same text cannot be taken for it.
        case "type": {
          // As a user does: into the field (it takes the focus), then the text.
          EditText field = (EditText) find(words[1], true);
          field.requestFocus();
          // With no text given, the field is cleared.
          field.setText(words.length > 2 ? words[2] : "");
          break;
        }
        case "select":
          // A choice from a list the view shows (a spinner's entry), by its index.
          ((AdapterView<?>) find(words[1], true)).setSelection(Integer.parseInt(words[2]));
          break;
        case "back": {
          // An open dialog takes the back press before the activity does.
          Dialog dialog = dialog();
          if (dialog != null) dialog.onBackPressed();
          else top().onBackPressed();
          break;
        }
        case "wait":
          waitFor(Long.parseLong(words[1]));
          break;
        case "shot": {
          View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
          // createBitmap rejects a zero width or height, so a view that has not been laid out
          // gives a 1x1 picture.
          Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
          root.draw(new Canvas(bitmap));
          try (FileOutputStream out = new FileOutputStream(words[1])) {
            // PNG is lossless, so the quality argument has no effect for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
          }
          System.out.println("saved " + words[1]);
          break;
        }
        case "push": {
          // A message with this data (a value runs to the next KEY=) to the manifest's messaging service, as Firebase hands one.
          Map<String, String> data = new LinkedHashMap<>();
          String key = null;
          // The rest of the line after the command word is split on spaces. A word with '=' after
          // its first character starts a key, any other word is added to the last key's value
          // after a space, and words before the first key are dropped. "push title=Hi there id=7"
          // gives title "Hi there" and id "7".
          for (String word : String.join(" ", words).substring(words[0].length()).trim().split(" ")) {
            if (word.indexOf('=') > 0) data.put(key = word.substring(0, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
            else if (key != null) data.put(key, data.get(key) + " " + word);
          }
          Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
          // The first service in the package that handles the messaging event receives the
          // message.
          String name = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
          // The service is only created, not started; onMessageReceived is called on it directly
          // and it is destroyed afterwards.
          ServiceController<? extends Service> service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), event).create();
          ((FirebaseMessagingService) service.get()).onMessageReceived(new RemoteMessage("local", UUID.randomUUID().toString(), data, null));
          service.destroy();
          // Lists every active notification, not only one this message may have posted.
          for (StatusBarNotification shown : notifications()) {
            System.out.println("notification \"" + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                + "\" \"" + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
          }
          break;
        }
        case "photo": {
          // The camera app's answer: the picture FILE, written where the app asked (EXTRA_OUTPUT).
          if (outside == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) throw new IllegalStateException("no picture asked for");
          // The app's file provider shares its pictures folder as "pictures" (res/xml/file_paths.xml).
          android.net.Uri target = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
          // The file is named by the last path segment of the URI the app handed to the camera
          // app.
          java.io.File picture = new java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), target.getLastPathSegment());
          java.nio.file.Files.copy(java.nio.file.Paths.get(words[1]), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
          // The result goes to the activity on top with RESULT_OK and an empty intent; the picture
          // itself is already in place.
          shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent());
          // Cleared, so a second photo needs a new request from the app.
          outside = null;
          break;
        }
        case "scan":
          byte[] file = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(words[1]));
          // The file is decoded to a bitmap and handed to the scanner in the top activity's
          // window.
          scan(top().getWindow().getDecorView(), BitmapFactory.decodeByteArray(file, 0, file.length));
          break;
        case "web": {
          // The web page shown goes to URL, as a link or a form in it does: its web view asks its
          // client first and loads the address unless the client takes it.
          android.webkit.WebView web = webView(top().getWindow().getDecorView());
          if (web == null) throw new IllegalStateException("no web page on the screen");
          android.net.Uri address = android.net.Uri.parse(words[1]);
          android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return address; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new LinkedHashMap<>(); }
          };
          android.webkit.WebViewClient client = web.getWebViewClient();
          if (client == null || !client.shouldOverrideUrlLoading(web, request)) web.loadUrl(words[1]);
          break;
        }
        default:
          // Any unknown word prints the command list.
          System.out.println("commands: screen, tap ID-or-TEXT, type ID TEXT, select ID INDEX, back, wait MS, shot FILE, push KEY=VALUE ..., scan FILE, photo FILE, web URL, quit");
      }
    }

    /**
     * Hands [image] to the scanner on the screen as its camera's frame, held inside the scanner's
     * frame as a user aims: CameraX's preview analyses it with ML Kit, the ZXing view decodes it as
     * a preview frame (NV21, its luminance) of its camera.
     */
    private void scan(View root, Bitmap image) throws ReflectiveOperationException {
      View view = scanner(root);
      // A CameraX preview gets the whole image through its controller, with no framing.
      if (view instanceof PreviewView) {
        ((PreviewView) view).getController().analyzeFrame(image);
        return;
      }
      if (view == null) throw new IllegalStateException("no scanner on the screen");
      // The ZXing view's camera wrapper is a private field and is read by reflection; it is null
      // while the camera is off.
      Field field = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
      field.setAccessible(true);
      CameraWrapper camera = (CameraWrapper) field.get(view);
      if (camera == null) throw new IllegalStateException("the scanner's camera is off");
      int width = view.getWidth(), height = view.getHeight();
      Camera.Parameters parameters = camera.mCamera.getParameters();
      // The preview size is set to the view's size, so the preview the view reads has the same
      // width and height as the frame built below.
      parameters.setPreviewSize(width, height);
      camera.mCamera.setParameters(parameters);
      Rect aim = ((BarcodeScannerView) view).getFramingRectInPreview(width, height);
      // The image keeps its aspect ratio and fits inside the framing rectangle. A 1200x400 image
      // in a 600x300 rectangle gives min(0.5, 0.75) = 0.5, so it is drawn at 600x200.
      float scale = Math.min((float) aim.width() / image.getWidth(), (float) aim.height() / image.getHeight());
      int w = Math.round(image.getWidth() * scale), h = Math.round(image.getHeight() * scale);
      Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(frame);
      // Everything outside the drawn image is white.
      canvas.drawColor(Color.WHITE);
      canvas.drawBitmap(image, null, new Rect(aim.centerX() - w / 2, aim.centerY() - h / 2, aim.centerX() + w / 2, aim.centerY() + h / 2), null);
      // NV21 holds width*height luminance bytes followed by half as many interleaved chroma bytes;
      // 1080x1920 takes 2,073,600 plus 1,036,800.
      byte[] nv21 = new byte[width * height * 3 / 2];
      // The chroma half is all 128, the neutral value, so the frame carries no colour.
      java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
      for (int i = 0; i < width * height; i++) {
        int c = frame.getPixel(i % width, i / width);
        // Luminance uses the usual 0.299, 0.587 and 0.114 weights in integer thousandths; pure
        // white gives 255.
        nv21[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
      }
      ((BarcodeScannerView) view).onPreviewFrame(nv21, camera.mCamera);
    }

    /** The visible scanner view under [view]: CameraX's preview with a controller, or a ZXing view. */
    private View scanner(View view) {
      // A hidden or gone view hides its whole subtree.
      if (view.getVisibility() != View.VISIBLE) return null;
      // A PreviewView counts only once its controller is set; the first match in child order wins.
      if (view instanceof BarcodeScannerView || view instanceof PreviewView && ((PreviewView) view).getController() != null) return view;
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          View found = scanner(group.getChildAt(i));
          if (found != null) return found;
        }
      }
      return null;
    }

    /** The visible web view under [view] that lies on top (the last one drawn), or null. */
    private android.webkit.WebView webView(View view) {
      if (view.getVisibility() != View.VISIBLE) return null;
      if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
      android.webkit.WebView found = null;
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          android.webkit.WebView web = webView(((ViewGroup) view).getChildAt(i));
          // Later children are drawn over earlier ones, so the last match is kept.
          if (web != null) found = web;
        }
      }
      return found;
    }

    private Activity top() {
      return stack.peek().get();
    }

    private StatusBarNotification[] notifications() {
      return app.getSystemService(NotificationManager.class).getActiveNotifications();
    }

    private StatusBarNotification notification(String text) {
      for (StatusBarNotification shown : notifications()) {
        if (text.equals(String.valueOf(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))
            || text.equals(String.valueOf(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)))) return shown;
      }
      return null;
    }

    private Dialog dialog() {
      Dialog dialog = ShadowDialog.getLatestDialog();
      // Only the latest dialog is checked, and only while it is showing.
      return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void open(Intent intent) {
      // The current top is paused and stopped before the new activity starts, as when one activity
      // covers another.
      if (!stack.isEmpty()) stack.peek().pause().stop();
      // With CLEAR_TASK every activity below is destroyed, so the new one becomes the base.
      if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
        while (!stack.isEmpty()) stack.pop().destroy();
      }
      try {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The controller is pushed before setup, so a start that throws below still leaves it on
        // top.
        stack.push(controller);
        // Shown, it has the window focus, as on a device (a text field's suggestions need it).
        controller.setup().windowFocusChanged(true);
      } catch (ClassNotFoundException e) {
        // A component that names no class here stops the command with an error; a start that
        // throws is printed and the session goes on.
        throw new IllegalStateException(e);
      } catch (RuntimeException | LinkageError e) {
        System.out.println("error while starting " + intent.getComponent().getShortClassName() + ": " + e);
        e.printStackTrace(System.out);
      }
    }

    /**
     * Runs what is due on the main looper, then starts the activities asked for and closes the
     * finished ones, until nothing changes.
     */
    private void settle() {
      // At most 20 rounds, which bounds activities that keep starting one another.
      for (int i = 0; i < 20; i++) {
        reportTask();
        shadowOf(Looper.getMainLooper()).idle();
        // One started intent is handled per round; the rest wait in started for later rounds.
        Intent next = nextStarted();
        if (next != null && next.getComponent() != null
            && next.getComponent().getPackageName().equals(app.getPackageName())) {
          open(next);
        } else if (next != null) {
          System.out.println("outside the app: " + next);
          // Kept for the photo command, which answers an image-capture request.
          outside = next;
        } else if (!stack.isEmpty() && top().isFinishing()) {
          stack.pop().pause().stop().destroy();
          if (stack.isEmpty()) return;
          // The activity below is brought back to the foreground, unless the last one has just
          // closed.
          stack.peek().start().resume();
        } else {
          return;
        }
      }
    }

    /**
     * The task that ActivityManager reports running, as Android keeps it: the activities opened, the first at its base.
     */
    private void reportTask() {
      // Rebuilt every round, so an empty stack is reported as no task at all.
      List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
      if (!stack.isEmpty()) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = stack.peekLast().get().getComponentName();
        task.topActivity = top().getComponentName();
        task.numActivities = stack.size();
        tasks.add(task);
      }
      shadowOf(app.getSystemService(ActivityManager.class)).setTasks(tasks);
    }

    /**
     * The started activities in the order they were started (Robolectric hands out the newest
     * first), so the last one started ends on top, as on a device.
     */
    private Intent nextStarted() {
      Deque<Intent> fresh = new ArrayDeque<>();
      // For A started before B, Robolectric yields B then A; addFirst turns that back into A, B.
      for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) fresh.addFirst(i);
      // Appended behind the intents still waiting from earlier rounds.
      started.addAll(fresh);
      return started.pollFirst();
    }

    private final Deque<Intent> started = new ArrayDeque<>();

    /** The last activity started outside the app (the camera app asked for a picture). */
    private Intent outside;

    /**
     * The toast count at the last print, so each toast is reported once.
     */
    private int toastsShown;

    /**
     * Lets the background work run in real time while the main looper's clock moves along.
     */
    private void waitFor(long millis) throws InterruptedException {
      // Runs in 20 ms steps, each sleeping in real time, moving the looper's clock by 20 ms and
      // settling. "wait 100" is five steps, and "wait 30" is two, 40 ms in all.
      for (long waited = 0; waited < millis; waited += 20) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        settle();
      }
    }

    /** The pop-up windows (drop-downs, pop-up menus) open over the top activity. */
    private List<View> popups() {
      List<View> popups = new ArrayList<>();
      if (stack.isEmpty()) return popups;
      ShadowWindowManagerImpl windows = Shadow.extract(top().getSystemService(WindowManager.class));
      for (View root : windows.getViews()) {
        // PopupWindow's decor view is matched by its class's simple name; only attached ones are
        // open.
        if (root.getClass().getSimpleName().equals("PopupDecorView") && root.isAttachedToWindow()) popups.add(root);
      }
      return popups;
    }

    private View find(String key, boolean byIdOnly) {
      // ID#N: the N-th view of that id (the rows of a list share their ids).
      int hash = key.lastIndexOf('#');
      // The suffix must be a number from 1 without a leading zero, and the '#' must not be the
      // first character: "price#2" is the second visible view with id price.
      if (hash > 0 && key.substring(hash + 1).matches("[1-9][0-9]*")) {
        List<View> rows = new ArrayList<>();
        View root = topScreen() != null ? topScreen() : top().getWindow().getDecorView();
        // Rows are searched in the dialog when one is open, else in the top fragment's view, else
        // in the whole window.
        collect(dialog() != null ? dialog().getWindow().getDecorView() : root, key.substring(0, hash), rows);
        int nth = Integer.parseInt(key.substring(hash + 1));
        if (rows.size() < nth) throw new IllegalArgumentException("no visible view " + key);
        return rows.get(nth - 1);
      }
      Dialog dialog = dialog();
      View found = dialog != null ? find(dialog.getWindow().getDecorView(), key, byIdOnly) : null;
      // Then come the pop-ups, the top fragment and the whole window, and the first that holds a
      // match wins.
      for (View popup : popups()) if (found == null) found = find(popup, key, byIdOnly);
      // The screen added last lies over the ones below it, as a touch finds it.
      View screen = topScreen();
      if (found == null && screen != null) found = find(screen, key, byIdOnly);
      if (found == null && !stack.isEmpty()) found = find(top().getWindow().getDecorView(), key, byIdOnly);
      if (found == null) throw new IllegalArgumentException("no visible view " + key);
      return found;
    }

    /** The view of the fragment shown last in the top activity, or null. */
    private View topScreen() {
      if (stack.isEmpty() || !(top() instanceof FragmentActivity)) return null;
      List<Fragment> fragments = ((FragmentActivity) top()).getSupportFragmentManager().getFragments();
      for (int i = fragments.size() - 1; i >= 0; i--) {
        Fragment fragment = fragments.get(i);
        // Dialog fragments are skipped here, since their windows are reached as the latest dialog.
        if (fragment.isVisible() && fragment.getView() != null && !(fragment instanceof DialogFragment)) return fragment.getView();
      }
      return null;
    }

    private void collect(View view, String id, List<View> out) {
      // Pre-order over visible views only, so the N of ID#N counts in layout order.
      if (view.getVisibility() != View.VISIBLE) return;
      if (id.equals(idName(view))) out.add(view);
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
      }
    }

    private View find(View view, String key, boolean byIdOnly) {
      if (view.getVisibility() != View.VISIBLE) return null;
      // An id match is tried before text, and text must equal the key exactly.
      if (key.equals(idName(view))) return view;
      if (!byIdOnly && view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        // A fragment container's children overlap: the one added last is on top and takes the tap.
        boolean stacked = group instanceof android.widget.FrameLayout;
        for (int n = 0; n < group.getChildCount(); n++) {
          int i = stacked ? group.getChildCount() - 1 - n : n;
          View child = find(group.getChildAt(i), key, byIdOnly);
          if (child != null) return child;
        }
      }
      return null;
    }

    private String idName(View view) {
      // A view without an id, or with an id that has no resource entry name (which throws), gets
      // the empty name.
      if (view.getId() == View.NO_ID) return "";
      try {
        return view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException e) {
        return "";
      }
    }

    private void print() {
      if (stack.isEmpty()) {
        System.out.println("== no activity");
        return;
      }
      Activity activity = top();
      System.out.println("== " + activity.getClass().getName());
      if (activity instanceof FragmentActivity) {
        // Fragments are listed first, each child fragment manager's fragments indented two spaces
        // further.
        printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
      }
      print(activity.getWindow().getDecorView(), "");
      Dialog dialog = dialog();
      if (dialog != null) {
        System.out.println("-- dialog");
        print(dialog.getWindow().getDecorView(), "");
      }
      for (View popup : popups()) {
        System.out.println("-- pop-up");
        print(popup, "");
      }
      // A toast shown since the last screen.
      if (ShadowToast.shownToastCount() > toastsShown) {
        toastsShown = ShadowToast.shownToastCount();
        System.out.println("-- toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
      }
      // The closing marker ends each printed screen.
      System.out.println("==");
    }

    private void printFragments(List<Fragment> fragments, String indent) {
      for (Fragment fragment : fragments) {
        // Hidden fragments, and everything they hold, are left out.
        if (!fragment.isVisible()) continue;
        System.out.println(indent + "fragment " + fragment.getClass().getName());
        printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
      }
    }

    private void print(View view, String indent) {
      // INVISIBLE and GONE subtrees are both left out.
      if (view.getVisibility() != View.VISIBLE) return;
      StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
      String id = idName(view);
      // Each line shows the class name, then #id when the id has a name, then the text in quotes
      // when it is not empty.
      if (!id.isEmpty()) line.append(" #").append(id);
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
        line.append(" \"").append(((TextView) view).getText()).append('"');
      }
      System.out.println(line);
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
