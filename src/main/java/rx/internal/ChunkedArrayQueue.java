package rx.internal;

/**
 * Chunks hold capacity values, and slot capacity links to the next chunk.
 */
public
class ChunkedArrayQueue<T> {
  public final int capacity;
  public final Object[] head;
  public int index;
  public Object[] tail;

  public
  interface ItemPredicate<T> extends an.g_2<T> {
    boolean test(T value);
  }

  public ChunkedArrayQueue(int capacity) {
    this.capacity = capacity;
    // The extra slot holds the link to the next chunk.
    T[] array = (T[]) new Object[capacity + 1];

    head = array;
    tail = head;
  }

  public
  void add(T value) {
    final int cap = capacity;
    int i = index;

    // the last slot of a full chunk links to the next chunk
    if (i == cap) {
      T[] next = (T[]) new Object[cap + 1];
      tail[cap] = next;
      tail = next;
      i = 0;
    }
    tail[i] = value;
    index = i + 1;
  }

  public
  void forEachWhile(ItemPredicate<? super T> consumer) {
    Object[] chunk = head;
    final int cap = capacity;

    // The last chunk's link slot is null, which ends the walk. Returning true from the predicate
    // stops early.
    while (chunk != null) {
      for (int i = 0; i < cap; i++) {
        Object value = chunk[i];
        // A stored null would hide the rest of its chunk, so nulls must not be added.
        if (value == null) {
          // no more elements in this chunk
          break;
        }

        if (consumer.test((T) value)) {
          return;
        }
      }
      chunk = (Object[]) chunk[cap];
    }
  }

  /**
   * Sets the very first value inside this ChunkedArrayQueue to the given value.
   */
  public
  void setFirst(T value) {
    // index is not advanced, so on an empty queue the next add overwrites this slot.
    head[0] = value;
  }
}
