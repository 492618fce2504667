/*
 * Calls one of three composable rows again with a captured item, flag and callback. Kind 0 renders
 * a SectionItem through Collector.render, kind 1 a GroupCard, and any other kind an OptionRow.
 * Each call passes updateChangedFlags(1) as its changed value.
 */
package unnamed;

public final class SwitchFunction22 implements SuspendFunction2 {

    public final byte kind;
    public final Object item;
    public final boolean flag;
    public final LambdaFunction callback;

    public SwitchFunction22(Object item, boolean flag, LambdaFunction callback, int changedFlags, byte kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                SectionItem sectionItem = (SectionItem) this.item;
                OneArgFunction oneArgFunction = (OneArgFunction) this.callback;
                int changedInstance = ComposeChangedFlags.updateChangedFlags(1);
                Collector.render(sectionItem, this.flag, oneArgFunction, (Composer2) composer, changedInstance);
                return UnitValue.INSTANCE;
            case 1:
                OrganizationGroupsKt.GroupCard((GroupItem) this.item, this.flag, (OneArgFunction) this.callback, (Composer2) composer, ComposeChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                // The default branch expects a no-argument callback, while the other two branches
                // expect a one-argument callback.
                OptionItem optionItem = (OptionItem) this.item;
                NoArgFunction noArgFunction = (NoArgFunction) this.callback;
                int changedInstance2 = ComposeChangedFlags.updateChangedFlags(1);
                OptionRowKt.OptionRow(optionItem, this.flag, noArgFunction, (Composer2) composer, changedInstance2);
                return UnitValue.INSTANCE;
        }
    }
}
