/*
 * Lists the panels an edit screen can show: either a collapsed tool bar tied to one EditJobType,
 * or one of the fixed panels. Each fixed panel is a singleton object with its own toString label.
 * Because the interface is sealed, a when over it can be exhaustive.
 */
package unnamed

sealed interface EditPanel {

    /**
     * The only variant that carries data; two bars are equal when their tools are equal.
     */
    data class CollapsedToolBar(val tool: EditJobType) : EditPanel

    data object MenuPanel : EditPanel {
        /**
         * This label is "Menu", while the other objects return their own names.
         */
        override fun toString(): String {
            return "Menu"
        }
    }

    data object UpscalePanel : EditPanel {
        override fun toString(): String {
            return "UpscalePanel"
        }
    }

    data object SkinEnhancerPanel : EditPanel {
        override fun toString(): String {
            return "SkinEnhancerPanel"
        }
    }


    data object ResizePanel : EditPanel {

        override fun toString(): String {
            return "ResizePanel"
        }
    }

    data object AdjustPanel : EditPanel {
        override fun toString(): String {
            return "AdjustPanel"
        }
    }

    data object RestylePanel : EditPanel {
        override fun toString(): String {
            return "RestylePanel"
        }
    }

    data object ChangeCameraPanel : EditPanel {
        override fun toString(): String {
            return "ChangeCameraPanel"
        }
    }



    data object PromptPanel : EditPanel {
        override fun toString(): String {
            return "PromptPanel"
        }
    }

    data object BackgroundPanel : EditPanel {
        override fun toString(): String {
            return "BackgroundPanel"
        }
    }
    data object RelightPanel : EditPanel {

        override fun toString(): String {
            return "RelightPanel"
        }
    }
    data object RetouchPanel : EditPanel {

        override fun toString(): String {
            return "RetouchPanel"
        }
    }
}
