/*
 * Holds the payment AppState and advances it through a reducer that returns a new state plus an
 * optional task. Events run one at a time on a single background thread. A changed state is stored
 * there, and observers are told on the main thread. Any task is queued on the same executor behind
 * events already waiting. Building the store dispatches Start.
 */
package app.payment2

import android.os.Handler
import android.os.Looper
import app.model.AppState
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StateStore(paymentInfo: IswPaymentInfo, private val reducer: (AppState, ViewEvent) -> Pair<AppState, (() -> Unit)?>) {
    internal var state: AppState = AppState(paymentInfo)
    internal val observers by lazy(ObserverListFactory)
    private val mainHandler by lazy(MainHandlerFactory)
    internal val executor by lazy(ExecutorFactory)

    init {
        dispatch(ViewEvent.Start)
    }

    private fun getExecutor() = executor

    private fun getObservers() = observers

    fun addObserver(observer: StatusListener) {
        getObservers().add(observer)
        // A new observer gets the current state at once, on the caller's thread.
        observer.onStatusChanged(state)
    }

    fun dispatch(action: ViewEvent) {
        getExecutor().execute { processAction(action) }
    }

    private fun processAction(action: ViewEvent) {
        val (newState, task) = reducer(state, action)
        // announce state change
        if (newState != state) setState(newState)
        // run any tasks involved with the state change in background
        task?.let {
            // The task runs after events already queued, not inline with this one.
            if (!getExecutor().isTerminated) getExecutor().execute { invokeTask(it) }
        }
    }

    private fun invokeTask(task: () -> Unit) {
        task()
    }

    private fun setState(newState: AppState) {
        if (state == newState) return
        state = newState
        // Observers read state when the post runs, so two quick changes can give two notifications
        // of the later state.
        mainHandler.post { notifyObservers() }
    }

    private fun notifyObservers() {
        getObservers().forEach {
            if (it.isActive()) it.onStatusChanged(state)
        }
    }

    private object ObserverListFactory : Function0<MutableList<StatusListener>> {
        override fun invoke(): MutableList<StatusListener> = ArrayList()
    }

    private object MainHandlerFactory : Function0<@JvmSuppressWildcards Handler> {
        override fun invoke(): @JvmSuppressWildcards Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    private object ExecutorFactory : Function0<@JvmSuppressWildcards ExecutorService> {
        override fun invoke(): @JvmSuppressWildcards ExecutorService {
            return Executors.newSingleThreadExecutor()
        }
    }
}
