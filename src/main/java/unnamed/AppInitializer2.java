package unnamed;

import com.daltarel.freepik.FreepikApplication;

// Initializer that receives the application instance
public interface AppInitializer2 {
    /**
     * Receives the concrete application type, so implementers use its members without casting.
     */
    void initialize(FreepikApplication application);
}
