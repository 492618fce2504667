/*
 * Models grid entries as either an emoji Cell or a titled Header, with equality and hashing based
 * on the single string field.
 */
package unnamed

sealed interface GridItem {

    class Cell(val emoji: String) : GridItem {

        /**
         * Two Cells are equal only when their emoji strings match, and a Header with the same text
         * never equals a Cell.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is Cell) {
                return false
            }
            return this.emoji == o.emoji
        }

        /**
         * Hashing on emoji alone keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            return emoji.hashCode()
        }

        override fun toString(): String {
            return "Cell(emoji=$emoji)"
        }
    }


    class Header(val title: String) : GridItem {

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is Header) {
                return false
            }
            return this.title == o.title
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "Header(title=$title)"
        }
    }
}
