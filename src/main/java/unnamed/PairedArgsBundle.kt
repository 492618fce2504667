/*
 * Passes its name and its key and value descriptors straight to KeyValueDescriptor.
 */
package unnamed

class PairedArgsBundle(name: String, key: ElementDescriptor, value: ElementDescriptor) :
    KeyValueDescriptor(name, key, value)
