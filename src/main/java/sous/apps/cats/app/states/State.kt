/*
 * States pick a successor per action and hook entry and exit.
 */
package sous.apps.cats.app.states

import sous.apps.cats.app.Action

interface State {
    fun transition(event: Action): State
    fun enter()
    fun leave()
}
