/*
 * Lists class files on the test classpath to find every binding class. For each one it calls the
 * static inflate(LayoutInflater, ViewGroup, boolean), or, when there is none, inflates the layout
 * mapped in BOUND_ELSEWHERE and calls bind(View). A failure inside either call arrives as
 * InvocationTargetException and is collected, so one run reports every broken binding together.
 * Bindings that have neither route are skipped and not counted.
 */
package app.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnonix.main.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout through its binding, so a layout that lacks a bound view, or holds it
 * with another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  /** Bindings with no inflate of their own, and the layouts that other code inflates for them. */
  private static final Map<String, Integer> BOUND_ELSEWHERE = new LinkedHashMap<>();

  static {
    // Keys are simple class names, which is how everyBindingFindsItsViews looks them up. A binding
    // with no inflate of its own and no entry here is skipped without notice.
    BOUND_ELSEWHERE.put("DataContainerBinding", R.layout.fragment_family_member_list);
    BOUND_ELSEWHERE.put("PointsHomeBinding", R.layout.fragment_lanvelor_guest);
    BOUND_ELSEWHERE.put("BuyCouponsBinding", R.layout.fragment_lanvelor_new_family_membership);
    BOUND_ELSEWHERE.put("CouponsBinding", R.layout.fragment_my_coupons);
    BOUND_ELSEWHERE.put("DayItemBinding", R.layout.item_erx_day);
    BOUND_ELSEWHERE.put("TimeSlotItemBinding", R.layout.item_erx_time_slot);
    BOUND_ELSEWHERE.put("InsuranceProviderItemBinding", R.layout.item_insurance_provider);
    BOUND_ELSEWHERE.put("NationalIdSelectionBinding", R.layout.item_national_number);
    BOUND_ELSEWHERE.put("Slider3LogoBinding", R.layout.item_slider_3_adapter);
    BOUND_ELSEWHERE.put("SliderItemBinding", R.layout.item_slider_6_adapter);
    BOUND_ELSEWHERE.put("CouponItemBinding", R.layout.item_tiers_view);
  }

  @Test
  public void everyBindingFindsItsViews() throws Exception {
    // The themed context lets layouts that use theme attributes resolve them while inflating.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.AppTheme));
    // The parent only supplies layout params: attachToRoot is false, so nothing is added to it.
    ViewGroup parent = new FrameLayout(inflater.getContext());
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (Class<?> binding : bindingClasses()) {
      try {
        Method inflate = findInflate(binding);
        if (inflate != null) {
          inflate.invoke(null, inflater, parent, false);
        } else if (BOUND_ELSEWHERE.containsKey(binding.getSimpleName())) {
          View root = inflater.inflate(BOUND_ELSEWHERE.get(binding.getSimpleName()), parent, false);
          binding.getMethod("bind", View.class).invoke(null, root);
        } else {
          continue;
        }
        inflated++;
      } catch (InvocationTargetException e) {
        // Only InvocationTargetException is caught. Lookup errors, such as a missing bind method,
        // propagate and fail the test at once.
        failures.add(binding.getSimpleName() + ": " + e.getCause());
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
    // Makes sure the class scan actually found bindings; an empty scan would otherwise pass
    // without checking anything.
    assertTrue(inflated > 200);
  }

  private static Method findInflate(Class<?> binding) {
    try {
      // Null, not an exception, marks a binding that must be found in BOUND_ELSEWHERE.
      return binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  private static List<Class<?>> bindingClasses() throws Exception {
    List<Class<?>> classes = new ArrayList<>();
    for (String pkg : new String[] {"app.binding", "com.jalnonix.main.databinding"}) {
      // getResources yields every classpath root that holds the package directory. new
      // File(dir.toURI()) requires each root to be a plain directory, not a jar.
      Enumeration<URL> dirs = BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
      for (URL dir : Collections.list(dirs)) {
        for (String name : new File(dir.toURI()).list()) {
          // Accepts names such as FooBinding.class or FooBinding2.class. Nested classes contain $,
          // which \w does not match, so they are left out.
          if (name.matches("\\w+Binding\\d*\\.class")) {
            classes.add(Class.forName(pkg + "." + name.replace(".class", "")));
          }
        }
      }
    }
    return classes;
  }
}
