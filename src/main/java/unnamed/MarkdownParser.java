/*
 * Assembles a Markdown parser configuration from a Builder. Block parsers are ordered with custom
 * ones ahead of those for the enabled core block types. The builder's processors and delimiters
 * are kept, and the emphasis delimiters and the inline matchers are registered, keyed by their
 * trigger character. Configurer extensions receive the Builder to add their own parsers,
 * processors and delimiters before the parser is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MarkdownParser {
    public final ArrayList blockParsers;
    public final InlineParserSource inlineParserSource;
    public final ArrayList processors;
    public final ArrayList delimiters;

    public interface Configurer extends MarkdownExtension {
        void configure(Builder builder);
    }

    public static final class Builder {
        public final ArrayList blockParsers = new ArrayList();
        public final ArrayList delimiters = new ArrayList();
        public final ArrayList processors = new ArrayList();
        /**
         * Starts as the shared CoreBlockTypes.DEFAULT_TYPES object itself, not a copy, so adding
         * to or removing from it changes the default set seen by every builder.
         */
        public final LinkedHashSet enabledTypes = CoreBlockTypes.DEFAULT_TYPES;
    }

    public MarkdownParser(Builder builder) {
        ArrayList customParsers = builder.blockParsers;
        Set enabledTypes = builder.enabledTypes;
        LinkedHashSet defaultTypes = CoreBlockTypes.DEFAULT_TYPES;
        ArrayList parsers = new ArrayList();
        // Custom parsers go first, then one factory per enabled type in the set's iteration order.
        parsers.addAll(customParsers);
        for (Class type : (Set<Class>) enabledTypes) {
            parsers.add(CoreBlockTypes.FACTORIES.get(type));
        }
        this.blockParsers = parsers;
        this.inlineParserSource = new InlineParserSource();
        // The builder's lists are kept as they are, so later changes to the builder's processors
        // or delimiters show up in this parser.
        this.processors = builder.processors;
        this.delimiters = builder.delimiters;
        new LinkedHashMap();
        // The special character set below is built but not kept.
        HashMap delimiterMap = new HashMap();
        DelimiterRegistry.addAll(Arrays.asList(new DelimiterHandler[]{new AsteriskDelimiter('*'), new UnderscoreDelimiter('_')}), delimiterMap);
        DelimiterRegistry.addAll(this.delimiters, delimiterMap);
        HashMap matcherMap = new HashMap();
        matcherMap.put('\\', Collections.singletonList(new BackslashMatcher()));
        matcherMap.put('`', Collections.singletonList(new BacktickMatcher()));
        matcherMap.put('&', Collections.singletonList(new EntityMatcher()));
        // '<' has two matchers in a list, the angle link matcher before the angle tag matcher.
        matcherMap.put('<', Arrays.asList(new InlineMatcher[]{new AngleLinkMatcher(), new AngleTagMatcher()}));
        Set delimiterChars = delimiterMap.keySet();
        Set matcherChars = matcherMap.keySet();
        BitSet specialChars = new BitSet();
        for (Character character : (Set<Character>) delimiterChars) {
            specialChars.set(character.charValue());
        }
        for (Character character : (Set<Character>) matcherChars) {
            specialChars.set(character.charValue());
        }
        specialChars.set(91);
        specialChars.set(93);
        specialChars.set(33);
        specialChars.set(10);
    }
}
