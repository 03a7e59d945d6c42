/*
 * Turns a touch stream already grouped by action type into RxJava streams of Action values. The
 * group key selects a pipeline: each down event maps to SOUND_START, bursts of up events yield
 * SCREAM_START, and long runs of moves yield RONRON_START. Any other key gets an immediate error
 * stream.
 */
package sous.apps.cats.app.behaviors

import android.util.Log
import org.andengine.input.touch.TouchEvent
import rx.Observable
import rx.observables.GroupedObservable
import sous.apps.cats.app.Action
import java.util.concurrent.TimeUnit

/**
 * Transform a stream of [TouchEvent] into a [Action]
 *
 * Each event within the stream must have the same type.
 */
class BehaviorsToAction {

    /**
     * Must be called once per group; the returned stream ends or fails with its source.
     */
    fun toAction(source: GroupedObservable<Int, TouchEvent>): Observable<Action> {
        return when (source.key) {
            TouchEvent.ACTION_DOWN -> source
                    .map { Action.SOUND_START }
                    .doOnNext { e -> Log.d("DEBUG", "Event DOWN -> " + e.toString()) }
                    .doOnError { e -> Log.d("DEBUG", "Error ? -> " + e.toString()) }
                    .doOnCompleted { Log.d("DEBUG", "onCompleted ?") }
            // A sliding window of the last five ups, advancing by one, so every up from the fifth
            // onward is tested.
            TouchEvent.ACTION_UP -> source
                    .doOnNext { e -> Log.d("DEBUG", "Event UP -> " + e.toString()) }
                    .timestamp()
                    .buffer(5, 1)
                    .filter { it.size >= 5 }
                    .filter {
                        // The size check drops the short lists buffer flushes on completion.
                        // Example: ups at 0, 200, 400, 600 and 900 ms give a span of 900, so one
                        // SCREAM_START is emitted.
                        val milliDifferences = it.last().timestampMillis - it.first().timestampMillis
                        milliDifferences <= 1000
                    }
                    .doOnNext { Log.d("WINDOW", "Catch a scream") }
                    .map { Action.SCREAM_START }
                    .doOnError { e -> Log.d("DEBUG", "Error ? -> " + e.toString()) }
                    .doOnCompleted { Log.d("DEBUG", "onCompleted ?") }
            TouchEvent.ACTION_MOVE -> source
                    .doOnNext { e -> Log.d("DEBUG", "Event MOVE -> " + e.toString()) }
                    .timestamp()
                    .buffer(2L, TimeUnit.SECONDS)
                    .filter {
                        // The time buffer emits every two seconds, even if empty. Example: moves
                        // at 100 and 1800 ms span 1700, so RONRON_START is emitted.
                        if (it.isNotEmpty()) {
                            (it.last().timestampMillis - it.first().timestampMillis) >= 1500
                        } else {
                            false
                        }
                    }
                    .doOnNext { Log.d("WINDOW", "RonnRoonn") }
                    .map { Action.RONRON_START }
                    .doOnError { e -> Log.d("DEBUG", "Error ? -> " + e.toString()) }
                    .doOnCompleted { Log.d("DEBUG", "onCompleted ?") }
            else ->
                return Observable.error(RuntimeException("not expected"))
        }
    }
}
