package com.jalnonix.main;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraWrapper;
import stubs.server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the server stand-in, launches the app under Robolectric from its
 * manifest (the Application, then the launcher activity) and acts on typed commands, one a line,
 * printing the screen after each: screen, tap ID-or-TEXT, type ID TEXT, back, wait MS, shot FILE,
 * scan FILE, quit.
 */
public final class Start {

  public static void main(String[] args) {
    // The activity to begin with, when one is given instead of the launcher (read in Robolectric's sandbox).
    if (args.length > 0) System.setProperty("jalnonix.start", args[0]);
    // A link to open, as Android opens one: a VIEW intent on that URI to the first activity.
    if (args.length > 1) System.setProperty("jalnonix.startUri", args[1]);
    LocalServer server = LocalServer.Companion.start(LocalServer.Companion.seedFile());
    Result result = new JUnitCore().run(Session.class);
    server.stop();
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Session {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private Application app;

    @Test
    public void run() throws Exception {
      app = RuntimeEnvironment.getApplication();
      // A device has its own id; Robolectric gives none.
      Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
      // And a back camera that the app may use, which the scanners open (the frames come from the scan
      // command), and a speaker for their beep.
      ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
      shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
      if (launchers.isEmpty()) throw new IllegalStateException("The manifest names no launcher activity");
      launch.setComponent(new ComponentName(app, System.getProperty("jalnonix.start", launchers.get(0).activityInfo.name)));
      String uri = System.getProperty("jalnonix.startUri");
      if (uri != null) launch = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).setComponent(launch.getComponent());
      if (Boolean.getBoolean("jalnonix.debugLog")) timber.log.Timber.plant(new timber.log.Timber.DebugTree());
      open(launch);
      settle();
      print();
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      for (String line; (line = in.readLine()) != null; ) {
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
          View view = find(words.length > 2 ? words[1] + " " + words[2] : words[1], false);
          while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
          view.performClick();
          break;
        }
        case "type":
          ((EditText) find(words[1], true)).setText(words.length > 2 ? words[2] : "");
          break;
        case "back": {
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
          Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
          root.draw(new Canvas(bitmap));
          try (FileOutputStream out = new FileOutputStream(words[1])) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
          }
          System.out.println("saved " + words[1]);
          break;
        }
        case "scan":
          byte[] file = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(words[1]));
          scan(top().getWindow().getDecorView(), BitmapFactory.decodeByteArray(file, 0, file.length));
          break;
        default:
          System.out.println("commands: screen, tap ID-or-TEXT, type ID TEXT, back, wait MS, shot FILE, scan FILE, quit");
      }
    }

    /**
     * Hands [image] to the scanner on the screen as its camera's frame, held inside the scanner's
     * frame as a user aims: CameraX's preview analyses it with ML Kit, the ZXing view decodes it as
     * a preview frame (NV21, its luminance) of its camera.
     */
    private void scan(View root, Bitmap image) throws ReflectiveOperationException {
      View view = scanner(root);
      if (view instanceof PreviewView) {
        ((PreviewView) view).getController().analyzeFrame(image);
        return;
      }
      if (view == null) throw new IllegalStateException("no scanner on the screen");
      Field field = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
      field.setAccessible(true);
      CameraWrapper camera = (CameraWrapper) field.get(view);
      if (camera == null) throw new IllegalStateException("the scanner's camera is off");
      int width = view.getWidth(), height = view.getHeight();
      Camera.Parameters parameters = camera.mCamera.getParameters();
      parameters.setPreviewSize(width, height);
      camera.mCamera.setParameters(parameters);
      Rect aim = ((BarcodeScannerView) view).getFramingRectInPreview(width, height);
      float scale = Math.min((float) aim.width() / image.getWidth(), (float) aim.height() / image.getHeight());
      int w = Math.round(image.getWidth() * scale), h = Math.round(image.getHeight() * scale);
      Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(frame);
      canvas.drawColor(Color.WHITE);
      canvas.drawBitmap(image, null, new Rect(aim.centerX() - w / 2, aim.centerY() - h / 2, aim.centerX() + w / 2, aim.centerY() + h / 2), null);
      byte[] nv21 = new byte[width * height * 3 / 2];
      java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
      for (int i = 0; i < width * height; i++) {
        int c = frame.getPixel(i % width, i / width);
        nv21[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
      }
      ((BarcodeScannerView) view).onPreviewFrame(nv21, camera.mCamera);
    }

    /** The visible scanner view under [view]: CameraX's preview with a controller, or a ZXing view. */
    private View scanner(View view) {
      if (view.getVisibility() != View.VISIBLE) return null;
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

    private Activity top() {
      return stack.peek().get();
    }

    private Dialog dialog() {
      Dialog dialog = ShadowDialog.getLatestDialog();
      return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void open(Intent intent) {
      if (!stack.isEmpty()) stack.peek().pause().stop();
      if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
        while (!stack.isEmpty()) stack.pop().destroy();
      }
      try {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        controller.setup();
      } catch (ClassNotFoundException e) {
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
      for (int i = 0; i < 20; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null
            && next.getComponent().getPackageName().equals(app.getPackageName())) {
          open(next);
        } else if (next != null) {
          System.out.println("outside the app: " + next);
        } else if (!stack.isEmpty() && top().isFinishing()) {
          stack.pop().pause().stop().destroy();
          if (stack.isEmpty()) return;
          stack.peek().start().resume();
        } else {
          return;
        }
      }
    }

    /**
     * Lets the background work run in real time while the main looper's clock moves along.
     */
    private void waitFor(long millis) throws InterruptedException {
      for (long waited = 0; waited < millis; waited += 20) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        settle();
      }
    }

    private View find(String key, boolean byIdOnly) {
      Dialog dialog = dialog();
      View found = dialog != null ? find(dialog.getWindow().getDecorView(), key, byIdOnly) : null;
      if (found == null && !stack.isEmpty()) found = find(top().getWindow().getDecorView(), key, byIdOnly);
      if (found == null) throw new IllegalArgumentException("no visible view " + key);
      return found;
    }

    private View find(View view, String key, boolean byIdOnly) {
      if (view.getVisibility() != View.VISIBLE) return null;
      if (key.equals(idName(view))) return view;
      if (!byIdOnly && view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          View child = find(group.getChildAt(i), key, byIdOnly);
          if (child != null) return child;
        }
      }
      return null;
    }

    private String idName(View view) {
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
        printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
      }
      print(activity.getWindow().getDecorView(), "");
      Dialog dialog = dialog();
      if (dialog != null) {
        System.out.println("-- dialog");
        print(dialog.getWindow().getDecorView(), "");
      }
      System.out.println("==");
    }

    private void printFragments(List<Fragment> fragments, String indent) {
      for (Fragment fragment : fragments) {
        if (!fragment.isVisible()) continue;
        System.out.println(indent + "fragment " + fragment.getClass().getName());
        printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
      }
    }

    private void print(View view, String indent) {
      if (view.getVisibility() != View.VISIBLE) return;
      StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
      String id = idName(view);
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
