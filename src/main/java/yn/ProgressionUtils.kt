package yn

/**
 * Returns the last element reached when stepping from [start] towards [end] by [step].
 */
fun progressionLastElement(start: kotlin.Int, end: kotlin.Int, step: kotlin.Int): kotlin.Int {
    return when {
        // An empty range (start >= end) returns end. Example: start 1, end 9, step 3 gives 9 - 2 =
        // 7, the last of 1, 4, 7.
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        // This mirrors the positive case. Example: start 10, end 2, step -3 gives 2 + 2 = 4, the
        // last of 10, 7, 4.
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw kotlin.IllegalArgumentException("Step is zero.")
    }
}

/**
 * Returns the last element reached when stepping from [start] towards [end] by [step].
 */
fun progressionLastElement(start: kotlin.Long, end: kotlin.Long, step: kotlin.Long): kotlin.Long {
    return when {
        // This is the Long twin of the Int version and follows the same rules.
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw kotlin.IllegalArgumentException("Step is zero.")
    }
}

/**
 * Returns the difference of [a] and [b] modulo [c], in `0 until c` for a positive [c].
 */
fun differenceModulo(a: kotlin.Int, b: kotlin.Int, c: kotlin.Int): kotlin.Int {
    // Both operands are reduced first, so the subtraction stays within (-c, c) and cannot overflow
    // for large a or b.
    return mod(mod(a, c) - mod(b, c), c)
}

/**
 * Returns the difference of [a] and [b] modulo [c], in `0 until c` for a positive [c].
 */
fun differenceModulo(a: kotlin.Long, b: kotlin.Long, c: kotlin.Long): kotlin.Long {
    return mod(mod(a, c) - mod(b, c), c)
}

/** Returns `a % b`, adding [b] when the remainder is negative. */
fun mod(a: kotlin.Int, b: kotlin.Int): kotlin.Int {
    val mod = a % b
    // Kotlin's % keeps the dividend's sign, so mod(-1, 3) is -1 + 3 = 2.
    return if (mod < 0) mod + b else mod
}

/** Returns `a % b`, adding [b] when the remainder is negative. */
fun mod(a: kotlin.Long, b: kotlin.Long): kotlin.Long {
    val mod = a % b
    return if (mod < 0L) mod + b else mod
}
