package app.model

/** represents an error processing a payment */
data class ProcessingError(
    val message: String,
    val retryAction: ViewEvent
)
