/*
 * Drives a state machine from an Rx action stream, replacing the current state with its transition
 * result for each action.
 */
package sous.apps.cats.app.observers

import android.util.Log
import rx.Observer
import sous.apps.cats.app.Action
import sous.apps.cats.app.states.State

class StateActionObserver(
        var state: State
) : Observer<Action> {
    override fun onCompleted() {

    }

    override fun onNext(event: Action?) {
        val old = state
        Log.d("EVENT_RECEIVED", event.toString())
        state = state.transition(event!!)
        // Returning an equal state skips both hooks; otherwise the old state leaves before the new
        // one enters.
        if (old != state) {
            Log.d("STATE", "Leaving "+old)
            old.leave()
            Log.d("STATE", "Entering "+state)
            state.enter()
        }
    }

    override fun onError(e: Throwable?) {
        Log.d("ERROR", e?.message ?: "")
    }
}
