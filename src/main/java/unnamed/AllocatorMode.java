/*
 * Lists two allocator modes, each bound to an integer code, and checks a raw integer against those
 * codes, throwing IllegalArgumentException when no mode has it.
 */
package unnamed;

public enum AllocatorMode {
        GWP_ASAN(0),
        SCUDO(1);

        private final int value;

        AllocatorMode(int value) {
            this.value = value;
        }

        public static void checkValid(int option) {
            for (AllocatorMode mode : values()) {
                if (mode.value == option) {
                    return;
                }
            }
            throw new IllegalArgumentException("Invalid allocator mode: " + option);
        }
    }
