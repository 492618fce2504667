/*
 * Holds three shared Level values, constructed with 0, 1 and 2.
 */
package unnamed

interface LevelConstants {
    object Levels {
        val LEVEL_0: Level = Level(0)
        val LEVEL_1: Level = Level(1)
        val LEVEL_2: Level = Level(2)
    }
}
