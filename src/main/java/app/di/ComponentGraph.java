/*
 * A small runtime dependency container built on reflection and Dagger's DoubleCheck. Components
 * fill bindings with providers, chain a child graph to a parent, and then call get or
 * injectMembers. get searches the bindings up the parent chain. If none is found, it builds the
 * type from its constructors and resolves each parameter the same way, recursively. Instances
 * built without a binding are cached per level in built under a lock, and view models skip that
 * cache. viewModelMap adapts a graph to the class-to-provider map a ViewModelFactory takes.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * The bindings of one component level (application, activity, fragment or service), with its
 * parent's bindings behind them. A type with no binding is built from its constructor with the
 * widest parameter list that resolves; view models are new on each request, every other such type
 * is kept once per level.
 */
public final class ComponentGraph {
  /**
   * Null for the root graph, where lookups stop.
   */
  public final ComponentGraph parent;

  /**
   * Public so components can put providers in directly; a child's entry hides the parent's entry
   * for the same class.
   */
  public final Map<Class<?>, Provider<?>> bindings = new HashMap<>();

  /**
   * Holds only types built from constructors at this level; a parent's cache is never read, so a
   * child builds its own copy.
   */
  private final Map<Class<?>, Object> built = new HashMap<>();

  public ComponentGraph(ComponentGraph parent) {
    this.parent = parent;
  }

  /**
   * Binds the provider once per level: every get() after the first returns the same instance.
   */
  public <T> void bind(Class<T> type, Provider<? extends T> provider) {
    // The method reference turns the Provider<? extends T> into the Provider<T> that DoubleCheck
    // needs; put replaces any existing binding for type at this level.
    bindings.put(type, DoubleCheck.provider((Provider<T>) provider::get));
  }

  /**
   * Binds the instance under its own class and every superclass up to, not including, Object.
   */
  public void bindInstance(Object instance) {
    // Example: for a context whose class extends ContextWrapper, this binds that class,
    // ContextWrapper and Context, but no interfaces.
    for (Class<?> type = instance.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
      // Only bindings at this level are checked, so the instance still hides any parent binding
      // for the same class.
      if (!bindings.containsKey(type)) bindings.put(type, () -> instance);
    }
  }

  /**
   * The provider's first instance, kept for every later get().
   */
  public static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * A provider that resolves the type on each get(), so it may be handed out before its own
   * binding exists.
   */
  public <T> Provider<T> p(Class<T> type) {
    // The lookup happens at get() time, so it sees bindings added after this call and resolves
    // through this level first.
    return () -> get(type);
  }

  private Provider<?> find(Class<?> type) {
    Provider<?> provider = bindings.get(type);
    // Recursive walk up the parent chain; null means no level has a binding.
    if (provider == null && parent != null) return parent.find(type);
    return provider;
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Class<T> type) {
    Provider<?> provider = find(type);
    if (provider != null) return (T) provider.get();
    // A view model with no binding is built fresh on every call and never stored in built.
    if (ViewModel.class.isAssignableFrom(type)) return construct(type, 0);
    // The lock makes concurrent first requests build a type only once; nested getBuilt calls on
    // this graph take the same lock again, which Java monitors allow.
    synchronized (built) {
      Object instance = built.get(type);
      if (instance == null) {
        instance = construct(type, 0);
        built.put(type, instance);
      }
      return (T) instance;
    }
  }

  @SuppressWarnings("unchecked")
  private <T> T construct(Class<T> type, int depth) {
    String name = type.getName();
    // These kinds cannot be built from a constructor here. The depth limit of 25 turns a cycle
    // between constructors into this exception instead of a stack overflow.
    if (type.isPrimitive() || type.isInterface() || type.isArray() || Modifier.isAbstract(type.getModifiers())
        || name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")
        || name.startsWith("kotlin.")
        || depth > 25) {
      throw new IllegalStateException("No binding for " + name);
    }
    try {
      // A Kotlin object is used as it is.
      Field instanceField = type.getDeclaredField("INSTANCE");
      if (Modifier.isStatic(instanceField.getModifiers()) && instanceField.getType() == type) {
        return (T) instanceField.get(null);
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
    }
    Constructor<?>[] constructors = type.getDeclaredConstructors();
    // Widest constructor first. Example: a class with (A, B) and () tries (A, B), and uses () only
    // if A or B cannot be resolved.
    Arrays.sort(constructors, (a, b) -> b.getParameterCount() - a.getParameterCount());
    IllegalStateException failure = new IllegalStateException("No binding for " + name);
    for (Constructor<?> constructor : constructors) {
      if (constructor.isSynthetic()) continue;
      try {
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
          Provider<?> provider = find(types[i]);
          // Each parameter resolves like get: a binding first, then a new view model, then this
          // level's cache. depth grows so that cycles stop.
          args[i] = provider != null ? provider.get() : ViewModel.class.isAssignableFrom(types[i])
              ? construct(types[i], depth + 1) : getBuilt(types[i], depth + 1);
        }
        constructor.setAccessible(true);
        return (T) constructor.newInstance(args);
      } catch (IllegalStateException e) {
        // An unresolvable parameter moves on to the next, narrower constructor; if none works, the
        // last such failure is thrown.
        failure = e;
      } catch (ReflectiveOperationException e) {
        // A constructor that ran and threw is not retried with another one; its own exception is
        // passed on as the cause.
        throw new IllegalStateException("Cannot build " + name, e.getCause() != null ? e.getCause() : e);
      }
    }
    throw failure;
  }

  private Object getBuilt(Class<?> type, int depth) {
    synchronized (built) {
      Object instance = built.get(type);
      if (instance == null) {
        instance = construct(type, depth);
        // The cache is filled only after construct returns, so a failed build leaves nothing
        // behind and the next request tries again.
        built.put(type, instance);
      }
      return instance;
    }
  }

  /**
   * Sets every @Inject field of the target and of its superclasses from this level's bindings.
   */
  public void injectMembers(Object target) {
    // Fields of superclasses are filled too, walking up to Object; statics and fields without
    // @Inject are left alone.
    for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) continue;
        try {
          field.setAccessible(true);
          // Values come from get, so an unbound concrete field type is constructed and cached at
          // this level.
          field.set(target, get(field.getType()));
        } catch (IllegalAccessException e) {
          throw new IllegalStateException("Cannot inject " + type.getName() + "." + field.getName(), e);
        }
      }
    }
  }

  /**
   * The map behind a ViewModelFactory: every view model class that is asked for gets a provider
   * that builds a new one from this level.
   */
  public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // An anonymous HashMap subclass that fills itself on demand: a get for a missing view model
    // class creates and stores a provider.
    return new HashMap<Class<? extends ViewModel>, Provider<ViewModel>>() {
      @Override
      @SuppressWarnings("unchecked")
      public Provider<ViewModel> get(Object key) {
        Provider<ViewModel> provider = super.get(key);
        // A key that is not a ViewModel class still returns null, as in a plain HashMap.
        if (provider == null && key instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) key)) {
          Class<? extends ViewModel> modelClass = (Class<? extends ViewModel>) key;
          // The provider calls get on each use, so every factory request for an unbound class
          // builds a new view model.
          provider = () -> ComponentGraph.this.get(modelClass);
          put(modelClass, provider);
        }
        return provider;
      }
    };
  }
}
