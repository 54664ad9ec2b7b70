package app.model

/**
 * Loading carries the message to show; Idle carries nothing.
 */
sealed class LoadingState {
    data class Loading(val message: String) : LoadingState()
    object Idle : LoadingState()
}
