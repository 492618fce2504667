package unnamed;

/**
 * The fragment component implements it: HiltFragmentWithComponent injects its DesignerFragment
 * through onResult. (Its other method, for a screen that exists nowhere, is kept in
 * FragmentComponentAbsentTargets.)
 */
public interface ResultCallback3 {
    void onResult(DesignerFragment designerFragment);
}
