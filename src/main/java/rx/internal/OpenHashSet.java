/*
 * An open-addressing hash set with linear probing over a power-of-two table. add and remove
 * scramble hashCode with hash, mask it to a slot, and step forward until they meet the value or an
 * empty slot. add doubles the table through rehash once size reaches threshold, and remove closes
 * gaps with shiftDelete so probe chains stay unbroken. Null values cannot be stored because
 * hashCode is called on them.
 */
package rx.internal;

public final
class OpenHashSet<T> {

  public
  OpenHashSet() {
    this(16, 0.75f);
  }

  public int size;

  public final float loadFactor;

  public int mask;

  public T[] table;

  public int threshold;

  public
  OpenHashSet(int initialCapacity, float loadFactor) {
    this.loadFactor = loadFactor;
    // The capacity is rounded up to a power of two so that mask = c - 1 replaces a modulo. The
    // defaults give c = 16, mask 15 and threshold 12.
    int c = CapacityUtils.tableSizeFor(initialCapacity);
    mask = c - 1;
    threshold = (int)(c * loadFactor);
    table = (T[])new Object[c];
  }

  public
  boolean add(T value) {
    final T[] tab = table;
    final int mask = this.mask;
    int pos = hash(value.hashCode()) & mask;

    T curr = tab[pos];
    if (curr == null) {
      tab[pos] = value;
      // Growth triggers when the count reaches threshold. With the defaults, the 12th insert grows
      // the table from 16 to 32 slots.
      if (++size >= threshold) {
        rehash();
      }
      return true;
    } else if (curr.equals(value)) {
      return false;
    }

    // Linear probing wraps through the mask until it finds an empty slot, which takes the value,
    // or an equal element, which means it is already present.
    for (;;) {
      pos = (pos + 1) & mask;
      curr = tab[pos];
      if (curr == null) {
        tab[pos] = value;
        if (++size >= threshold) {
          rehash();
        }
        return true;
      } else if (curr.equals(value)) {
        return false;
      }
    }
  }

  public
  void rehash() {
    T[] oldTab = table;
    int oldCap = oldTab.length;
    int newCap = oldCap << 1;
    int newMask = newCap - 1;

    T[] newTab = (T[])new Object[newCap];

    // Exactly size elements are moved. The old table is scanned from the top down, and the empty
    // inner loop skips null slots to reach the next occupied one.
    int i = size;
    while (i-- != 0) {
      while (oldTab[--oldCap] == null) {}

      // Each element is reinserted by its hash under the wider mask, probing past collisions,
      // since its home slot can change when the table doubles.
      int pos = hash(oldTab[oldCap].hashCode()) & newMask;
      if (newTab[pos] != null) {
        do {
          pos = (pos + 1) & newMask;
        } while (newTab[pos] != null);
      }
      newTab[pos] = oldTab[oldCap];
    }
    mask = newMask;
    threshold = (int)(newCap * loadFactor);
    table = newTab;
  }

  public
  boolean remove(T value) {
    final T[] tab = table;
    final int mask = this.mask;
    int pos = hash(value.hashCode()) & mask;
    T curr = tab[pos];
    // An empty home slot means the value is absent, because add would have placed it there or
    // earlier in the chain.
    if (curr == null) {
      return false;
    } else if (curr.equals(value)) {
      return shiftDelete(pos, tab, mask);
    }
    for (;;) {
      pos = (pos + 1) & mask;
      curr = tab[pos];
      if (curr == null) {
        return false;
      } else if (curr.equals(value)) {
        return shiftDelete(pos, tab, mask);
      }
    }
  }

  // Moves later entries of the probe chain back into the freed slot.
  public
  boolean shiftDelete(int pos, T[] tab, int mask) {
    // Size drops first. The loop then pulls later chain members back into the hole until an empty
    // slot ends the chain.
    size--;
    for (;;) {
      int last = pos;
      pos = (pos + 1) & mask;
      T curr;
      for (;;) {
        curr = tab[pos];
        if (curr == null) {
          tab[last] = null;
          return true;
        }
        int slot = hash(curr.hashCode()) & mask;
        // True when curr's home slot lies outside the cyclic range (last, pos], so moving it back
        // to last keeps it reachable. Example with last 2 and pos 3: home 1 moves, home 3 stays
        // and the scan continues.
        if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
          break;
        }
        pos = (pos + 1) & mask;
      }
      // Moving the entry opens a hole at its old pos, which becomes last for the next round.
      tab[last] = curr;
    }
  }

  public static
  int hash(int x) {
    int h = x * 0x9E3779B9;
    // The multiply spreads input bits, and folding the upper 16 bits into the lower ones makes
    // small-table masks depend on high bits of hashCode too.
    return h ^ (h >>> 16);
  }

  public
  Object[] getTable() {
    // Returns the live backing array, not a copy. Members are its non-null slots, in probe order
    // rather than insertion order.
    return table;
  }
}
