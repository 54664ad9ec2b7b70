package app.model

/**
 * IsLoading carries the message to show; Idle carries nothing.
 */
internal sealed class LoadingState {
    data class IsLoading(val message: String) : LoadingState()
    object Idle : LoadingState()
}
