/*
 * Start and end signals, one pair per sound the app plays.
 */
package sous.apps.cats.app

enum class Action {
    SOUND_START,
    SOUND_END,
    SCREAM_START,
    SCREAM_END,
    RONRON_START,
    RONRON_END
}
