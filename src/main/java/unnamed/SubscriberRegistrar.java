/*
 * Adds one new CustomBlockFactory to the markdown parser builder's block list each time configure
 * runs.
 */
package unnamed;

public final class SubscriberRegistrar implements MarkdownParser.Configurer, ParserExtension {
    @Override
    public final void configure(MarkdownParser.Builder builder) {
        CustomBlockFactory factory = new CustomBlockFactory();
        builder.blocks.add(factory);
    }
}
