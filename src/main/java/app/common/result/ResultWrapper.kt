package app.common.result

// A generic class that holds a value with its state
open class ResultWrapper<T : Any?> constructor(
    val state: ResultState,
    val value: T? = null,
    val message: String = "generalError",
    val timestamp: Long = 0L
)
