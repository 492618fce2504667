/*
 * Lists the icon color choices, each pairing a label with a filter string; code outside the enum
 * can read only the filter.
 */
package unnamed

enum class IconColor(private val label: String, private val filter: String) {
    /**
     * GRADIENT is the only constant whose label differs from its filter, and every other constant
     * uses one string for both.
     */
    GRADIENT("icons_category_gradient", "gradient"),
    SOLID_BLACK("solid-black", "solid-black"),
    MULTICOLOR("multicolor", "multicolor"),
    AZURE("azure", "azure"),
    BLACK("black", "black"),
    BLUE("blue", "blue"),
    CHARTREUSE("chartreuse", "chartreuse"),
    CYAN("cyan", "cyan"),
    GRAY("gray", "gray"),
    GREEN("green", "green"),
    MAGENTA("magenta", "magenta"),
    ORANGE("orange", "orange"),
    RED("red", "red"),
    ROSE("rose", "rose"),
    SPRING_GREEN("spring-green", "spring-green"),
    VIOLET("violet", "violet"),
    WHITE("white", "white"),
    YELLOW("yellow", "yellow");

    /**
     * Returns the filter passed for this constant, so SPRING_GREEN gives spring-green.
     */
    fun getFilter(): String = filter
}
