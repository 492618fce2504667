// Written from its callers (LoadDetailCoroutine): the kind of form page a workflow app input goes to.
package unnamed

enum class ItemKind { Text, ListText, MultiText, Parameter, VoicePicker, Image, MultiImage, Other }
