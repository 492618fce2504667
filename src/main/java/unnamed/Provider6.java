/*
 * Declares one accessor that returns a TreeNode2 from whatever implements it.
 */
package unnamed;

public interface Provider6 {
    TreeNode2 getProvided();
}
