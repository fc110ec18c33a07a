/*
 * Represents one immutable byte string spread over several byte arrays, so content can be read
 * without first joining it into one array. The directory has two halves of segments.size entries:
 * first the cumulative end offset of each segment within the string, then the start index of that
 * segment's bytes inside its array. Every reader walks the segments in order using both halves,
 * and segment(pos) finds the segment that holds a position. Methods that need contiguous bytes,
 * such as base64, hex and toString, first copy everything into a new ByteString.
 */
package okio

import java.security.MessageDigest
import okio.internal.segment

/**
 * For segments holding 3 and 5 bytes that start at indexes 2 and 0 in their arrays, directory is
 * [3, 8, 2, 0] and the size is 8.
 */
internal class SegmentedByteString(
  @kotlin.jvm.Transient
  val segments: Array<ByteArray>,
  @kotlin.jvm.Transient
  val directory: IntArray
) : ByteString(EMPTY.data) {
  override fun digest(algorithm: String): ByteString {
    val messageDigest = MessageDigest.getInstance(algorithm)
    var pos = 0
    for (s in 0 until segments.size) {
      // Segment s supplies nextSegmentOffset - pos bytes from its start index, so only the
      // string's bytes are hashed, not whole arrays.
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      messageDigest.update(segments[s], segmentPos, nextSegmentOffset - pos)
      pos = nextSegmentOffset
    }
    val digestBytes = messageDigest.digest()
    return ByteString(digestBytes)
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A stored value of 0 means not yet computed, so a string whose hash really is 0 is recomputed
    // on each call.
    if (result != 0) return result

    result = 1
    var pos = 0
    for (s in 0 until segments.size) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      var i = segmentPos
      val limit = segmentPos + (nextSegmentOffset - pos)
      while (i < limit) {
        // Folds each byte in with the 31-multiplier formula, starting from 1, in string order
        // across segments.
        result = 31 * result + segment[i]
        i++
      }
      pos = nextSegmentOffset
    }
    this.hashCode = result
    return result
  }

  override fun internalGet(pos: Int): Byte {
    // The last cumulative offset is the total size, so pos must lie in 0 until size.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val s = segment(pos)
    val segmentOffset = if (s == 0) 0 else directory[s - 1]
    val segmentPos = directory[segments.size + s]
    val b = segments[s]
    // With directory [3, 8, 2, 0], pos 4 lies in segment 1, whose offset is 3 and start index 0,
    // so the byte is segments[1][1].
    return b[pos - segmentOffset + segmentPos]
  }

  override fun getSize(): Int = directory[segments.size - 1]

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Only this string's bounds are checked here; the other string checks its own range inside its
    // rangeEquals.
    if (offset < 0 || offset > size - byteCount) return false

    var otherOffset = otherOffset
    val limit = offset + byteCount
    var pos = offset
    var i = segment(pos)
    while (pos < limit) {
      val segmentOffset = if (i == 0) 0 else directory[i - 1]
      val segmentSize = directory[i] - segmentOffset
      val segmentPos = directory[segments.size + i]
      // overlap is how many remaining bytes lie in segment i; comparing 4 bytes from offset 2 with
      // segment ends [3, 8] takes 1 byte from segment 0, then 3 from segment 1.
      val overlap = minOf(limit, segmentOffset + segmentSize) - pos
      if (!other.rangeEquals(otherOffset, segments[i], segmentPos + (pos - segmentOffset), overlap)) {
        return false
      }
      otherOffset += overlap
      pos += overlap
      i++
    }

    return true
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Both ranges are checked before any comparison, so an out-of-range argument returns false
    // instead of failing.
    if (offset < 0 || offset > size - byteCount ||
        otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }

    var otherOffset = otherOffset
    val limit = offset + byteCount
    var pos = offset
    var i = segment(pos)
    while (pos < limit) {
      val segmentOffset = if (i == 0) 0 else directory[i - 1]
      val segmentSize = directory[i] - segmentOffset
      val segmentPos = directory[segments.size + i]
      val overlap = minOf(limit, segmentOffset + segmentSize) - pos
      if (!arrayRangeEquals(segments[i], segmentPos + (pos - segmentOffset), other, otherOffset, overlap)) {
        return false
      }
      otherOffset += overlap
      pos += overlap
      i++
    }

    return true
  }

  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    // Offset and count are not checked here, so callers must pass a range inside this string.
    val limit = offset + byteCount
    var pos = offset
    var i = segment(offset)
    while (pos < limit) {
      val segmentOffset = if (i == 0) 0 else directory[i - 1]
      val segmentSize = directory[i] - segmentOffset
      val segmentPos = directory[segments.size + i]
      val overlap = minOf(limit, segmentOffset + segmentSize) - pos
      val segmentStart = segmentPos + (pos - segmentOffset)
      val segmentLimit = segmentStart + overlap
      // Each piece wraps the existing array between segmentStart and segmentLimit without copying,
      // flagged as shared and not owned.
      val segment = Segment(segments[i], segmentStart, segmentLimit, true, false)
      // An empty buffer gets a one-element circular list that points at itself; otherwise the
      // piece is pushed after the current tail, head.prev.
      if (buffer.head == null) {
        segment.prev = segment
        segment.next = segment.prev!!
        buffer.head = segment.next!!
      } else {
        buffer.head!!.prev!!.push(segment)
      }
      pos += overlap
      i++
    }
    // The buffer size grows once by the full count after all pieces are linked.
    buffer.size += byteCount.toLong()
  }

  /**
   * Copies into a single array; base64, hex, lowercase and toString all go through this copy.
   */
  internal fun toByteString(): ByteString = ByteString(toByteArray())

  override fun base64(): String = toByteString().base64()

  override fun hex(): String = toByteString().hex()

  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  /**
   * Copies each segment's bytes in order into a new array of exactly size bytes.
   */
  override fun toByteArray(): ByteArray {
    val result = ByteArray(this.size)
    var resultPos = 0
    var pos = 0
    for (s in 0 until segments.size) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - pos
      segments[s].copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
      resultPos += segmentSize
      pos = nextSegmentOffset
    }
    return result
  }

  /**
   * Returns a fresh copy on every call, not a backing array.
   */
  override fun internalArray(): ByteArray = toByteArray()

  override fun toString(): String = toByteString().toString()

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    } else {
      if (other is ByteString) {
        // Equal sizes plus a rangeEquals over the whole length decide equality with any
        // ByteString.
        if (other.getSize() == this.getSize() &&
            this.rangeEquals(0, other, 0, this.getSize())) {
          return true
        }
      }

      return false
    }
  }
}
